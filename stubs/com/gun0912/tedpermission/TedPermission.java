// Stand-in for the TedPermission library (not served for androidx): answers from the permissions the app holds.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class TedPermission {
    public Context context;
    public PermissionListener listener;
    public String[] permissions = {};

    public static TedPermission with(Context context) {
        TedPermission tedPermission = new TedPermission();
        tedPermission.context = context;
        return tedPermission;
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Only reports the permissions already held and never asks the user, unlike TedPermission,
     * which requests the missing ones before calling the listener.
     */
    public void check() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
    }
}
