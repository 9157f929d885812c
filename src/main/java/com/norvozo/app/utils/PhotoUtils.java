/*
 * Starts the system camera with an output Uri, so the picture is written to that place. The result
 * comes back to the activity's onActivityResult under the request code.
 */
package com.norvozo.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Opens the camera to take a picture into the given place.
 */
public final class PhotoUtils {

    private PhotoUtils() {
    }

    public static void takePhoto(Activity activity, Uri output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Grants the camera app write access to the output Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
