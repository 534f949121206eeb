// Stand-in for RxPermissions (not served by any registry): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/** A view-less fragment that makes permission requests and hands each result to its caller. */
public class PermissionsFragment extends Fragment {
    interface Callback {
        void onResult(List<Permission> results);
    }

    private final SparseArray<Callback> callbacks = new SparseArray<>();
    private int nextRequestCode = 42;

    public PermissionsFragment() {
        setRetainInstance(true);
    }

    void request(String[] permissions, Callback callback) {
        // Unlike RxPermissions, which always uses request code 42 and matches results by
        // permission name, each request here gets its own code, kept within the 8 bits the support
        // library allows.
        int code = nextRequestCode++ & 0xFF;
        callbacks.put(code, callback);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) return;
        callbacks.remove(requestCode);
        List<Permission> results = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            results.add(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
        }
        callback.onResult(results);
    }
}
