package com.renrevik.app.esports;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Paths;

import standin.StandInServer;
import standin.StartEndpoints;

/**
 * The start command (see README): starts the app and plays the steps of the file named by
 * -Dsteps, printing the screen after each. The stand-in server's settings come from
 * -Dserver.version, -Dserver.force, -Dserver.review and -Dserver.splash (image, ad or none).
 * A text toast has its view, as Android gives it to this app (targeting SDK 28).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowTextToast.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start();
        StartEndpoints.latestVersion = System.getProperty("server.version", StartEndpoints.latestVersion);
        StartEndpoints.forceUpdate = Integer.getInteger("server.force", StartEndpoints.forceUpdate);
        StartEndpoints.examineStatus = Integer.getInteger("server.review", StartEndpoints.examineStatus);
        String splash = System.getProperty("server.splash", "image");
        for (com.google.gson.JsonObject record : server.state.seed("ad_splash")) {
            int advertType = record.get("advertType").getAsInt(); // 0: the server's image, 1: the ad SDK's
            record.addProperty("status", splash.equals(advertType == 0 ? "image" : "ad") ? 1 : 0);
        }
        AppDriver driver = AppDriver.start();
        driver.realTime = true;
        String steps = System.getProperty("steps");
        if (steps == null || steps.isEmpty()) {
            System.out.println(driver.screen());
        } else {
            driver.runFile(Paths.get(steps));
        }
    }
}
