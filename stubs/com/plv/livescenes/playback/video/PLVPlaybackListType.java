// Stand-in for the Polyv live SDK (com.plv.*), which no registry serves. There is no live service
// behind it: logins report the service as unavailable, so no stream reaches the app.
package com.plv.livescenes.playback.video;

/** Where a recording is listed: the VOD list or the temporary store. */
public enum PLVPlaybackListType {
    VOD, TEMP_STORE
}
