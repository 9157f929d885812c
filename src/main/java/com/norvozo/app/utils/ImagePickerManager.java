/*
 * Starts the PictureSelector picker from an activity, for pictures (optionally cropped), videos or
 * audio, taken from the gallery or the camera. The class keeps no state, and every path ends in
 * forResult with the same request code, so the result arrives under one code whatever kind was
 * picked.
 */
package com.norvozo.app.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

/**
 * Opens the picture selector for the web and article pages; what the user picks comes back to
 * the screen's onActivityResult with request code 188.
 */
public final class ImagePickerManager {

    private static final ImagePickerManager INSTANCE = new ImagePickerManager();

    public static ImagePickerManager getInstance() {
        return INSTANCE;
    }

    /** Up to {@code count} pictures, from the camera when {@code camera}, cropped to w:h when {@code crop}. */
    public void chooseImage(Activity activity, int count, boolean camera, boolean crop, int w, int h) {
        // A count above 1 selects multiple mode with that maximum, e.g. 9 allows up to 9 picks; a
        // count of 1 or less gives single selection. The w:h ratio sets the crop frame.
        PictureSelector selector = PictureSelector.create(activity);
        (camera ? selector.openCamera(SelectMimeType.ofImage()) : selector.openGallery(SelectMimeType.ofImage()))
                .maxSelectNum(count)
                .selectionMode(count > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .enableCrop(crop)
                .withAspectRatio(w, h)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void pickImages(Activity a, int count, boolean camera, boolean crop, int w, int h) {
        chooseImage(a, count, camera, crop, w, h);
    }

    public void pickImage(Activity a, int count, boolean multiple, boolean camera) {
        // Never crops; the 1:1 ratio only fills the arguments chooseImage takes.
        chooseImage(a, count, camera, false, 1, 1);
    }

    public void openGallery(Activity a) {
        // One gallery picture, cropped to a square.
        chooseImage(a, 1, false, true, 1, 1);
    }

    private void pick(Activity activity, int kind, int count, boolean camera) {
        // Shared by video and audio picks. It uses the same single or multiple rule from count,
        // with no crop or ratio settings.
        PictureSelector selector = PictureSelector.create(activity);
        (camera ? selector.openCamera(kind) : selector.openGallery(kind))
                .maxSelectNum(count)
                .selectionMode(count > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void chooseVideo(Activity a, int count, boolean camera) {
        pick(a, SelectMimeType.ofVideo(), count, camera);
    }

    public void pickVideo(Activity a, int count, boolean camera) {
        chooseVideo(a, count, camera);
    }

    public void pickAudio(Activity a, int count, boolean camera) {
        pick(a, SelectMimeType.ofAudio(), count, camera);
    }
}
