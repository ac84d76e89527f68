/*
 * Two Robolectric shadows replace Android behaviour for the tests. Assets rewrites the static
 * native asset listing after calling the inherited one. Wallpaper records bitmaps instead of
 * setting a wallpaper. Its map is static, so every WallpaperManager shares it, and nothing here
 * empties it.
 */
package com.melvetor.andi;

import android.app.WallpaperManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Where Robolectric 4.18.1 at SDK 35 differs from Android, these shadows give Android's answer.
 */
public class HostShadows {
    /**
     * Robolectric lists every file below a zipped asset folder, where Android lists only the
     * folder's own entries; this trims each name to its first part.
     */
    @Implements(AssetManager.class)
    public static class Assets extends ShadowArscAssetManager14 {
        @Implementation
        protected static String[] nativeList(long ptr, String path) throws IOException {
            // LinkedHashSet drops repeats and keeps first-seen order: a/1.png, a/2.png and b.png
            // give a and b.
            Set<String> names = new LinkedHashSet<>();
            for (String name : ShadowArscAssetManager14.nativeList(ptr, path)) {
                names.add(name.split("/")[0]);
            }
            return names.toArray(new String[0]);
        }
    }

    /**
     * Robolectric's own wallpaper shadow names a class of SDK 36 and fails to load at SDK 35; this
     * one keeps the bitmap set for each flag.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        static Map<Integer, Bitmap> bitmaps = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            // A later bitmap for the same flag replaces the earlier one.
            bitmaps.put(which, bitmap);
            return 1;
        }
    }
}
