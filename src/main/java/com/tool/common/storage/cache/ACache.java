package com.tool.common.storage.cache;

import android.content.Context;

import com.norvozo.util_base_module.utils.GlobalContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * A small disk cache in the app's cache folder: strings and serializable objects by key, each
 * with an optional lifetime in seconds, after which it reads as absent and is deleted.
 */
public class ACache {

    private static final String DIR_NAME = "ACache";
    private static final int HEADER = 9;
    private static final byte KIND_STRING = 1;
    private static final byte KIND_OBJECT = 2;

    private static volatile ACache instance;

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get() {
        return get(GlobalContext.getAppContext());
    }

    public static ACache get(Context context) {
        if (instance == null) {
            synchronized (ACache.class) {
                if (instance == null) {
                    instance = new ACache(new File(context.getApplicationContext().getCacheDir(), DIR_NAME));
                }
            }
        }
        return instance;
    }

    public void put(String key, String value) {
        put(key, value, 0);
    }

    /**
     * Keeps the text for saveTime seconds; 0 or less keeps it until removed.
     */
    public void put(String key, String value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        write(key, KIND_STRING, value.getBytes(StandardCharsets.UTF_8), saveTime);
    }

    public void put(String key, Serializable value) {
        put(key, value, 0);
    }

    /**
     * Keeps the object for saveTime seconds; 0 or less keeps it until removed.
     */
    public void put(String key, Serializable value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        write(key, KIND_OBJECT, bytes.toByteArray(), saveTime);
    }

    /**
     * The text kept under the key; null when there is none or it has expired.
     */
    public String getAsString(String key) {
        byte[] payload = read(key, KIND_STRING);
        return payload == null ? null : new String(payload, StandardCharsets.UTF_8);
    }

    /**
     * The object kept under the key; null when there is none, it has expired or it no longer
     * reads.
     */
    public Object getAsObject(String key) {
        byte[] payload = read(key, KIND_OBJECT);
        if (payload == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(payload))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            remove(key);
            return null;
        }
    }

    public boolean remove(String key) {
        return fileOf(key).delete();
    }

    /**
     * Removes the entries of the keys.
     */
    public void clear(List<String> keys) {
        if (keys == null) {
            return;
        }
        for (String key : keys) {
            remove(key);
        }
    }

    /**
     * The file of a key: the hex MD5 of the key, so any key makes a valid file name.
     */
    private File fileOf(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(dir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void write(String key, byte kind, byte[] payload, int saveTime) {
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        long expiry = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0L;
        ByteBuffer buffer = ByteBuffer.allocate(HEADER + payload.length);
        buffer.put(kind).putLong(expiry).put(payload);
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(buffer.array());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized byte[] read(String key, byte kind) {
        File file = fileOf(key);
        if (!file.isFile() || file.length() < HEADER) {
            return null;
        }
        byte[] all = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < all.length) {
                int n = in.read(all, off, all.length - off);
                if (n < 0) {
                    return null;
                }
                off += n;
            }
        } catch (IOException e) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(all);
        byte storedKind = buffer.get();
        long expiry = buffer.getLong();
        if (expiry > 0 && System.currentTimeMillis() > expiry) {
            file.delete();
            return null;
        }
        if (storedKind != kind) {
            return null;
        }
        byte[] payload = new byte[all.length - HEADER];
        buffer.get(payload);
        return payload;
    }
}
