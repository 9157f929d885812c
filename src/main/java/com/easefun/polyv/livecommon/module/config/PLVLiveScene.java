package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;

/**
 * The live scenes of the app and the channel types each can show.
 */
public class PLVLiveScene {

    /** The e-commerce watch scene shows pure video channels only. */
    public static boolean isLiveEcommerceSceneSupportType(PLVLiveChannelType channelType) {
        return channelType == PLVLiveChannelType.ALONE;
    }
}
