// Stand-in for RxPermissions (not served by any registry): only the members this app calls.
package com.tbruyelle.rxpermissions2;

/** The answer for one permission. */
public class Permission {
    public final String name;
    public final boolean granted;
    /** True when refused but the app may still ask again (the user did not tick "don't ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
