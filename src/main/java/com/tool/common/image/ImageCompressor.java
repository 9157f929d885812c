package com.tool.common.image;

/**
 * Scales a picture down into a new file; the work is ImageCompressUtil's (sampled decoding, then
 * JPEG).
 */
public final class ImageCompressor {

    private ImageCompressor() {
    }

    /**
     * Writes to desPath a copy of the picture at srcPath made to fit maxWidth by maxHeight pixels.
     */
    public static void compress(String srcPath, String desPath, int maxWidth, int maxHeight) {
        ImageCompressUtil.compressPicture(srcPath, desPath, maxWidth, maxHeight);
    }
}
