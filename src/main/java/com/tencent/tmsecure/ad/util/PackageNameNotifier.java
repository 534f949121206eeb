/*
 * Process-wide singleton that passes a package name to one listener. getInstance creates it lazily
 * under a double-checked lock, setListener replaces any earlier listener, and notifyPackage calls
 * the listener, dropping the name when none is set.
 */
package com.tencent.tmsecure.ad.util;

public class PackageNameNotifier {

    private static PackageNameNotifier instance;

    private PackageNameNotifier() {
    }

    public static PackageNameNotifier getInstance() {
        if (instance == null) {
            synchronized (PackageNameNotifier.class) {
                if (instance == null) {
                    instance = new PackageNameNotifier();
                }
            }
        }
        return instance;
    }

    private OnPackageListener listener;

    public interface OnPackageListener {

        void onPackage(String pkg);
    }

    public void notifyPackage(String pkg) {
        if (listener != null) {
            listener.onPackage(pkg);
        }
    }

    public void setListener(OnPackageListener listener) {
        this.listener = listener;
    }
}
