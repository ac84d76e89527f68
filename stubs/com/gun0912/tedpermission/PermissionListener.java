// Stand-in for the TedPermission library (not served for androidx): answers from the permissions the app holds.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
