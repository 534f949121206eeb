// Stand-in for RxPermissions (not served by any registry): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks Android for permissions and emits the answers. Granted permissions are emitted at once;
 * the others are requested through a headless fragment and emitted when the result arrives.
 * Subscribe on the main thread.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissionsFragment";
    private final FragmentManager fragmentManager;

    public RxPermissions(@NonNull FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    /** Emits one Permission per name, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                PermissionsFragment fragment = fragment();
                List<String> pending = new ArrayList<>();
                for (String name : permissions) {
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), name) == PackageManager.PERMISSION_GRANTED) {
                        emitter.onNext(new Permission(name, true, false));
                    } else {
                        pending.add(name);
                    }
                }
                if (pending.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                fragment.request(pending.toArray(new String[0]), new PermissionsFragment.Callback() {
                    @Override
                    public void onResult(List<Permission> results) {
                        for (Permission p : results) emitter.onNext(p);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    private PermissionsFragment fragment() {
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
