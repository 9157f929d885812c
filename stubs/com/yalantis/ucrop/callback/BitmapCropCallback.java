// Stand-in for uCrop, in the API of its PictureSelector fork (com.yalantis.ucrop), which no registry serves:
// told where the cropped image was written, and its place and size in the source.
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
