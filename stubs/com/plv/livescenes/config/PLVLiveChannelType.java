// Stand-in for the Polyv live SDK (com.plv.*), which no registry serves. There is no live service
// behind it: logins report the service as unavailable, so no stream reaches the app.
package com.plv.livescenes.config;

/** Kinds of live channel: pure video (ALONE) or video with slides (PPT). */
public enum PLVLiveChannelType {
    ALONE, PPT
}
