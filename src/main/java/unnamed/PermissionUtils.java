/*
 * Static storage helpers. isGranted checks a permission and remembers it, with its activity, so
 * that a later request() asks for the same one. initStorage prepares the cache folder used for
 * crops, and initSettings creates the theme preferences singleton early.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

public class PermissionUtils {
    public static String lastPermission;
    public static Activity lastActivity;

    /**
     * Checks the permission, or with null the storage permission of this API level, and keeps it
     * for request().
     */
    public static boolean isGranted(String permission, Activity activity) {
        if (permission == null) {
            // e.g. API 28 uses WRITE_EXTERNAL_STORAGE, API 30 uses READ_EXTERNAL_STORAGE, and API
            // 33 and up use READ_MEDIA_IMAGES.
            permission = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? Manifest.permission.WRITE_EXTERNAL_STORAGE
                    : Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_EXTERNAL_STORAGE
                    : Manifest.permission.READ_MEDIA_IMAGES;
        }
        lastPermission = permission;
        lastActivity = activity;
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void request() {
        // Needs isGranted to have run first, since both statics start as null; the answer reaches
        // the activity's permission result callback with request code 1.
        ActivityCompat.requestPermissions(lastActivity, new String[]{lastPermission}, 1);
    }

    public static void initSettings(Context context) {
        ThemePreferences.getInstance(context);
    }

    /**
     * Creates the folder that crops are written to, and returns it.
     */
    public static File initStorage(Context context) {
        File folder = new File(context.getCacheDir(), "crop");
        // The result is ignored, so a folder that already exists is fine; the app's own cache dir
        // needs no permission.
        folder.mkdirs();
        return folder;
    }
}
