package com.norvozo.app.fragment;

/**
 * The videos the user has bought (AlbumActivity's second tab): the purchased list. Bought videos
 * can't be removed, so editing changes nothing here.
 */
public class MemberBuyFragment extends PurchasedVideoListFragment {

    public MemberBuyFragment setMemberId(String memberId) {
        return this;
    }

    public void startEdit() {
    }

    public void cancelEdit() {
    }
}
