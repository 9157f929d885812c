package com.norvozo.app.business.video;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norvozo.app.business.video.contract.IVideoPlayView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * The video pages' controller: it draws nothing itself; it hands the shared player's control to
 * the item view bound to it, and tells that view of the player's state and progress.
 */
public class NormalController extends BaseVideoController {

    private IVideoPlayView itemView;

    public NormalController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public void bindItemView(IVideoPlayView view) {
        itemView = view;
        if (mControlWrapper != null) {
            view.setController(mControlWrapper);
        }
    }

    /** Only the view bound last is let go; another one is left bound. */
    public void unbindItemView(IVideoPlayView view) {
        if (itemView == view) {
            itemView = null;
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        if (itemView != null) {
            itemView.onPlayStateChanged(playState);
        }
    }

    @Override
    protected void setProgress(int duration, int position) {
        super.setProgress(duration, position);
        if (itemView != null) {
            itemView.updateProgress(duration, position);
        }
    }
}
