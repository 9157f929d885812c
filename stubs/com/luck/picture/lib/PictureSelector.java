// Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose class names the served 3.x lacks:
// the 2.x entry point; what it opens is handed on to the served 3.x selector.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /** Picks from the media of the given kind (0 all, 1 images, 2 videos, 3 audio). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    /** Takes a new picture, video or recording of the given kind. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    /** The 2.x preview theme; the served preview keeps its own look. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** Shows the media full screen, starting at position, in the served preview. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        toServed().openPreview().setImageEngine(new PictureSelectionModel.GlideEngine())
                .startActivityPreview(position, false, new ArrayList<>(medias));
    }

    /** Plays the video at path in the served preview. */
    public void externalPictureVideo(String path) {
        ArrayList<LocalMedia> video = new ArrayList<>();
        video.add(LocalMedia.generateLocalMedia(path, "video/mp4"));
        toServed().openPreview().setImageEngine(new PictureSelectionModel.GlideEngine())
                .startActivityPreview(0, false, video);
    }

    /** The media a selector returned in onActivityResult; empty for no result. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        ArrayList<LocalMedia> result = com.luck.picture.lib.basic.PictureSelector.obtainSelectorList(data);
        return result != null ? result : new ArrayList<>();
    }

    com.luck.picture.lib.basic.PictureSelector toServed() {
        return mFragment != null ? com.luck.picture.lib.basic.PictureSelector.create(mFragment)
                : com.luck.picture.lib.basic.PictureSelector.create(mActivity);
    }
}
