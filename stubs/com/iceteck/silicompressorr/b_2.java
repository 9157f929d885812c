// Stand-in for SiliCompressor's video compressor (com.iceteck.silicompressorr) under the short
// names that the decompiled app also calls it by: b is compress, a is cancel, a_2 the listener.
// It hands on to VideoCompressor.
package com.iceteck.silicompressorr;

public class b_2 {
    public interface a_2 extends VideoCompressor.CompressListener {
    }

    public static void b(String quality, String srcPath, String destPath, a_2 listener) {
        VideoCompressor.compress(quality, srcPath, destPath, listener);
    }

    public static void a() {
        VideoCompressor.cancel();
    }
}
