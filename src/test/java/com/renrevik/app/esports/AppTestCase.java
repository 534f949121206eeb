package com.renrevik.app.esports;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import standin.StandInServer;

/**
 * Robolectric makes a new Application for each test but keeps static state; the app installs its
 * EventBus once per process, so each test ends by clearing it, and by stopping the stand-in server
 * so that the next test starts with its seed state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @After
    public void clearProcessState() throws Exception {
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        // Navigator drops every open for 500 ms after one; the main looper's reset drops the
        // message that ends it, so it ends here
        Field navigating = com.renrevik.app.esports.util.Navigator.class.getDeclaredField("navigating");
        navigating.setAccessible(true);
        navigating.set(null, false);
        // NetClient is made once per process with the first test's OkHttpClient: the driver, which waits for the current app's calls, would not wait for its calls
        Field netClient = com.renrevik.app.esports.net.NetClient.class.getDeclaredField("instance"); netClient.setAccessible(true); netClient.set(null, null);
        StandInServer.stop();
    }
}
