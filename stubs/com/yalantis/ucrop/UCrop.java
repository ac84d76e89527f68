// Stand-in for the uCrop library (not served for androidx): UCropActivity centre-crops the source
// to the aspect ratio and writes it to the output Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public Intent intent = new Intent();

    public static UCrop of(Uri source, Uri destination) {
        UCrop uCrop = new UCrop();
        uCrop.intent.setData(source).putExtra("output", destination);
        return uCrop;
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra("ratio", x / y);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    public static Uri getOutput(Intent data) {
        return data.getParcelableExtra("output");
    }

    public static Throwable getError(Intent data) {
        return (Throwable) data.getSerializableExtra("error");
    }
}
