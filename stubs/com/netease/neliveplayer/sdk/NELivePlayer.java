// Stand-in for the NetEase live player (com.netease.neliveplayer.sdk), which no registry serves. The
// app only declares a field of this type and never creates one, so it has no members.
package com.netease.neliveplayer.sdk;

public abstract class NELivePlayer {
}
