package com.dravelin.ivs.alg;

/**
 * Turns camera frames into the packed RGB the detector reads.
 */
class ImageTranslator {

    /**
     * Converts an NV21 frame (width x height) to packed RGB, turned clockwise by rotation (0, 90,
     * 180 or 270 degrees) and mirrored left to right when asked. With 90 or 270 the picture is
     * height x width.
     */
    static void yuv2rgb(byte[] yuv, byte[] rgb, int width, int height, int rotation, boolean mirror) {
        boolean swap = rotation == 90 || rotation == 270;
        int outWidth = swap ? height : width;
        int outHeight = swap ? width : height;
        int frameSize = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = (yuv[y * width + x] & 0xff) - 16;
                int uvIndex = frameSize + (y >> 1) * width + (x & ~1);
                int v = (yuv[uvIndex] & 0xff) - 128;
                int u = (yuv[uvIndex + 1] & 0xff) - 128;
                int c = Math.max(luma, 0) * 1192;
                int r = clamp((c + 1634 * v) >> 10);
                int g = clamp((c - 833 * v - 400 * u) >> 10);
                int b = clamp((c + 2066 * u) >> 10);
                int ox;
                int oy;
                switch (rotation) {
                    case 90:
                        ox = height - 1 - y;
                        oy = x;
                        break;
                    case 180:
                        ox = width - 1 - x;
                        oy = height - 1 - y;
                        break;
                    case 270:
                        ox = y;
                        oy = width - 1 - x;
                        break;
                    default:
                        ox = x;
                        oy = y;
                }
                if (mirror) {
                    ox = outWidth - 1 - ox;
                }
                int out = (oy * outWidth + ox) * 3;
                rgb[out] = (byte) r;
                rgb[out + 1] = (byte) g;
                rgb[out + 2] = (byte) b;
            }
        }
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
