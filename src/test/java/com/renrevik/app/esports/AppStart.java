package com.renrevik.app.esports;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Paths;

/**
 * The start command (see README): starts the app and plays the steps of the file named by
 * -Dsteps, printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void run() throws Exception {
        AppDriver driver = AppDriver.start();
        String steps = System.getProperty("steps");
        if (steps == null || steps.isEmpty()) {
            System.out.println(driver.screen());
        } else {
            driver.runFile(Paths.get(steps));
        }
    }
}
