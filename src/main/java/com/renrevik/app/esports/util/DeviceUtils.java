package com.renrevik.app.esports.util;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Tells an emulator from a real phone.
 */
public class DeviceUtils {

    /**
     * True when the Build fields name an emulator: a generic or SDK build (fingerprint, model,
     * brand and device, product), an emulator board (goldfish, ranchu, vbox86) or an emulator
     * maker (Genymotion).
     */
    public static boolean isSimulator(Context context) {
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String brand = lower(Build.BRAND);
        String device = lower(Build.DEVICE);
        String product = lower(Build.PRODUCT);
        String hardware = lower(Build.HARDWARE);
        String manufacturer = lower(Build.MANUFACTURER);

        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || model.contains("google_sdk")
                || model.contains("emulator")
                || model.contains("android sdk built for")
                || manufacturer.contains("genymotion")
                || brand.startsWith("generic") && device.startsWith("generic")
                || product.equals("sdk")
                || product.equals("google_sdk")
                || product.startsWith("sdk_")
                || product.contains("vbox86p")
                || hardware.equals("goldfish")
                || hardware.equals("ranchu")
                || hardware.contains("vbox86");
    }

    private static String lower(String value) {
        return value == null ? "" : value.toLowerCase(Locale.US);
    }
}
