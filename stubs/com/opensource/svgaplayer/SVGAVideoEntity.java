// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves:
// a fetched SVGA animation file, held as its bytes (the animation is not decoded).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] mBytes;

    SVGAVideoEntity(byte[] bytes) {
        mBytes = bytes;
    }

    public byte[] getBytes() {
        return mBytes;
    }
}
