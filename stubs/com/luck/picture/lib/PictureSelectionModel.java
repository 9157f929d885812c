// Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose class names the served 3.x lacks:
// the 2.x options of a gallery or camera request; forResult hands them on to the served 3.x
// selector, with Glide loading the pictures and Luban compressing them. The result comes back
// to onActivityResult under the request code, as before. A request that asks for cropping is
// cropped by the app's crop engine (ImageFileCropEngine) at its aspect ratio, so the media come
// back with their cut path. The theme and the click sound have no 3.x counterpart set here.
package com.luck.picture.lib;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.tool.common.pictureselect.ImageFileCropEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class PictureSelectionModel {
    private final PictureSelector mSelector;
    private final int mChooseMode;
    private final boolean mCamera;
    private int mMaxSelectNum = 9;
    private int mMinSelectNum;
    private int mImageSpanCount = 4;
    private int mSelectionMode = 2;
    private boolean mPreviewImage = true;
    private boolean mPreviewVideo = true;
    private boolean mPreviewAudio = true;
    private boolean mDisplayCamera = true;
    private boolean mZoomAnim = true;
    private boolean mGif;
    private boolean mCompress;
    private int mMinimumCompressSize = 100;
    private int mVideoMaxSecond;
    private int mVideoMinSecond;
    private int mRecordVideoSecond;
    private int mVideoQuality = 1;
    private boolean mCrop;
    private int mRatioX;
    private int mRatioY;
    private List<LocalMedia> mSelected = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        mSelector = selector;
        mChooseMode = chooseMode;
        mCamera = camera;
    }

    /** The 2.x theme; the served selector keeps its own look. */
    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mMinSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        mImageSpanCount = imageSpanCount;
        return this;
    }

    /** 1 picks one item, 2 several. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        mPreviewImage = enable;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        mPreviewVideo = enable;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        mPreviewAudio = enable;
        return this;
    }

    /** Whether the gallery offers a camera tile. */
    public PictureSelectionModel isCamera(boolean enable) {
        mDisplayCamera = enable;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        mZoomAnim = enable;
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        mGif = enable;
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        mCompress = enable;
        return this;
    }

    /** Pictures up to this many KB are left uncompressed. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        mMinimumCompressSize = kb;
        return this;
    }

    /**
     * PictureSelector 2.x uses this flag to run compression synchronously or asynchronously; this
     * stub ignores it.
     */
    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    /**
     * PictureSelector 2.x sizes the grid's Glide loads with this width and height; this stub
     * ignores both.
     */
    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        mCrop = enable;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        mRatioX = x;
        mRatioY = y;
        return this;
    }

    /**
     * PictureSelector 2.x hands this and the crop options that follow, from freeStyleCropEnabled
     * to scaleEnabled, to its uCrop screen; this stub drops them all, and only the aspect ratio
     * from withAspectRatio reaches ImageFileCropEngine.
     */
    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean enable) {
        return this;
    }

    /**
     * PictureSelector 2.x saves camera pictures with this file suffix; this stub ignores it.
     */
    public PictureSelectionModel imageFormat(String suffix) {
        return this;
    }

    /** Options of a customised 2.x build; the served selector has none of them. */
    public PictureSelectionModel isArtwork_Master(boolean enable) {
        return this;
    }

    public PictureSelectionModel isDynamic_Master(boolean enable) {
        return this;
    }

    /** The media shown as already picked. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        mSelected = selected != null ? selected : new ArrayList<>();
        return this;
    }

    /** Videos longer than this many seconds are not listed. */
    public PictureSelectionModel videoMaxSecond(int seconds) {
        mVideoMaxSecond = seconds;
        return this;
    }

    /** Videos shorter than this many seconds are not listed. */
    public PictureSelectionModel videoMinSecond(int seconds) {
        mVideoMinSecond = seconds;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        mRecordVideoSecond = seconds;
        return this;
    }

    public PictureSelectionModel videoQuality(int quality) {
        mVideoQuality = quality;
        return this;
    }

    /** Opens the served selector; its result comes to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        if (mCamera) {
            PictureSelectionCameraModel camera = mSelector.toServed().openCamera(mChooseMode)
                    .setSelectedData(mSelected)
                    .setVideoQuality(mVideoQuality);
            if (mRecordVideoSecond > 0) {
                camera.setRecordVideoMaxSecond(mRecordVideoSecond);
            }
            if (mCompress) {
                camera.setCompressEngine(new LubanEngine(mMinimumCompressSize));
            }
            if (mCrop) {
                camera.setCropEngine(new ImageFileCropEngine(mRatioX, mRatioY));
            }
            camera.forResultActivity(requestCode);
            return;
        }
        com.luck.picture.lib.basic.PictureSelectionModel gallery = mSelector.toServed().openGallery(mChooseMode)
                .setImageEngine(new GlideEngine())
                .setMaxSelectNum(mMaxSelectNum)
                .setMinSelectNum(mMinSelectNum)
                .setImageSpanCount(mImageSpanCount)
                .setSelectionMode(mSelectionMode)
                .isPreviewImage(mPreviewImage)
                .isPreviewVideo(mPreviewVideo)
                .isPreviewAudio(mPreviewAudio)
                .isDisplayCamera(mDisplayCamera)
                .isSelectZoomAnim(mZoomAnim)
                .isGif(mGif)
                .setVideoQuality(mVideoQuality)
                .setSelectedData(mSelected);
        if (mVideoMaxSecond > 0) {
            gallery.setFilterVideoMaxSecond(mVideoMaxSecond);
        }
        if (mVideoMinSecond > 0) {
            gallery.setFilterVideoMinSecond(mVideoMinSecond);
        }
        if (mRecordVideoSecond > 0) {
            gallery.setRecordVideoMaxSecond(mRecordVideoSecond);
        }
        if (mCompress) {
            gallery.setCompressEngine(new LubanEngine(mMinimumCompressSize));
        }
        if (mCrop) {
            gallery.setCropEngine(new ImageFileCropEngine(mRatioX, mRatioY));
        }
        gallery.forResult(requestCode);
    }

    /** Loads the selector's pictures with Glide. */
    static final class GlideEngine implements ImageEngine {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }

    /** Compresses the picked pictures with Luban, leaving those up to ignoreKb as they are. */
    private static final class LubanEngine implements CompressFileEngine {
        private final int mIgnoreKb;

        LubanEngine(int ignoreKb) {
            mIgnoreKb = ignoreKb;
        }

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            Luban.with(context).load(source).ignoreBy(mIgnoreKb).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    if (call != null) {
                        call.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    if (call != null) {
                        call.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }
}
