// Stand-in for Walle's channel reader (com.meituan.android.walle), which no registry serves. Walle
// writes the distribution channel into the APK's signing block as a JSON value ({"channel": ...})
// under the pair id 0x71777777; this reads it back from the installed APK, or gives the default
// when the APK has none (or there is no APK, as under a test runner).
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";

    public static String getChannel(Context context, String defaultChannel) {
        String apk = context == null ? null : context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return defaultChannel;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            String json = readChannelBlock(file);
            String channel = json == null ? null : new JSONObject(json).optString("channel", null);
            return channel == null ? defaultChannel : channel;
        } catch (IOException | JSONException | RuntimeException e) {
            return defaultChannel;
        }
    }

    /** The UTF-8 value stored under CHANNEL_BLOCK_ID in the APK signing block, or null. */
    private static String readChannelBlock(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_MIN_SIZE) {
            return null;
        }
        // The end of central directory record sits at the end, after a comment of up to 64 KiB.
        int tailSize = (int) Math.min(length, EOCD_MIN_SIZE + 0xFFFF);
        ByteBuffer tail = read(file, length - tailSize, tailSize);
        int eocd = -1;
        for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long centralDirectory = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
        if (centralDirectory < 24) {
            return null;
        }
        // The signing block ends right before the central directory: its size, then the magic.
        ByteBuffer footer = read(file, centralDirectory - 24, 24);
        byte[] magic = new byte[16];
        footer.position(8);
        footer.get(magic);
        if (!SIGNING_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) {
            return null;
        }
        long blockSize = footer.getLong(0);
        long pairsStart = centralDirectory - blockSize;
        long pairsSize = blockSize - 24;
        if (pairsStart < 0 || pairsSize < 0 || pairsSize > Integer.MAX_VALUE) {
            return null;
        }
        ByteBuffer pairs = read(file, pairsStart, (int) pairsSize);
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            if (pairLength < 4 || pairLength > pairs.remaining()) {
                return null;
            }
            int id = pairs.getInt();
            byte[] value = new byte[(int) pairLength - 4];
            pairs.get(value);
            if (id == CHANNEL_BLOCK_ID) {
                return new String(value, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
