package com.norvozo.app.widget.banner;

import com.norvozo.app.beans.AdvertisingBean;

/**
 * A tap on a banner page: its advertisement and index.
 */
public interface OnBannerClickListener {
    void onBannerClick(AdvertisingBean bean, int position);
}
