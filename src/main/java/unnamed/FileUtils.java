/*
 * Asset helpers that swallow IOException: a failed listing returns null, and a failed image load
 * is logged and leaves the view unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    /**
     * The names under an asset folder, or null when it can't be listed.
     */
    public static String[] listAssets(Context context, String path) {
        try {
            return context.getAssets().list(path);
        } catch (IOException e) {
            return null;
        }
    }

    public static void showAsset(ImageView imageView, String path) {
        // Try-with-resources closes the stream once decoding ends; the decode runs on the caller's
        // thread.
        try (InputStream stream = imageView.getContext().getAssets().open(path)) {
            imageView.setImageDrawable(Drawable.createFromStream(stream, path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
