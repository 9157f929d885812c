package com.norvozo.app.business.video.mvp;

import androidx.annotation.Nullable;

import com.norvozo.app.beans.VideoResultBean;

import java.util.List;

/** The video list page, told what its presenter loaded or changed. */
public interface VideoPlayView {

    /** A first page: replaces the list (nothing happens for null or empty). */
    void replaceData(@Nullable List<VideoResultBean.DataDTO.ListDTO> data);

    /** A next page: appended (null or empty means there is no more). */
    void appendData(@Nullable List<VideoResultBean.DataDTO.ListDTO> data);

    /** The current video's visibility was changed. */
    void setItemOpenScope(int openScope);

    /** The video at this pager position was deleted. */
    void deleteItem(int index);
}
