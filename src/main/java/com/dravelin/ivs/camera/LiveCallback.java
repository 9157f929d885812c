package com.dravelin.ivs.camera;

import com.dravelin.ivs.alg.FaceLive;

/**
 * Told of the liveness check that a LiveCamera runs.
 */
public interface LiveCallback extends FaceLive.LiveListener {
}
