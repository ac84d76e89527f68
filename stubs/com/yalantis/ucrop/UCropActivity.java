// Stand-in for the uCrop library (not served for androidx): centre-crops the source to the aspect
// ratio, writes a PNG to the output Uri and returns it; RESULT_ERROR with the error on failure.
package com.yalantis.ucrop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri output = getIntent().getParcelableExtra("output");
        float ratio = getIntent().getFloatExtra("ratio", 1);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData());
             OutputStream out = getContentResolver().openOutputStream(output)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            int width = Math.min(source.getWidth(), Math.round(source.getHeight() * ratio));
            int height = Math.min(source.getHeight(), Math.round(width / ratio));
            // Crops at once with no editor shown and always writes PNG, whereas real uCrop lets
            // the user adjust the crop and saves JPEG by default.
            Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                    width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK, getIntent().putExtra("output", output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, getIntent().putExtra("error", e));
        }
        finish();
    }
}
