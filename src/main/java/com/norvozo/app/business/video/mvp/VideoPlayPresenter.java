package com.norvozo.app.business.video.mvp;

/**
 * Loads the video list page by page: a tab's recommended videos (by source key), a member's
 * videos, the user's collected ones or a single video; changes a video's visibility and deletes.
 */
public interface VideoPlayPresenter {

    boolean hasMore();

    /** The page reached and whether more follow (1) or not (0), when the list starts from cache. */
    void setPageInfo(int pageNum, int more);

    void loadRecommend(int sourceKey);

    void loadMoreRecommend(int sourceKey);

    void loadPersonal(String memberId);

    void loadMorePersonal(String memberId);

    void loadCollections();

    void loadMoreCollections();

    void loadById(long videoId);

    void setOpenScope(long positionId, int openScope);

    void deleteVideo(long positionId, int index);
}
