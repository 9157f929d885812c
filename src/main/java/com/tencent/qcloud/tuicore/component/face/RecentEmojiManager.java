/*
 * Stores Java collections as Base64 text in the "recentFace" preferences file through SPUtils,
 * using one shared instance. putCollection serializes a collection with ObjectOutputStream,
 * Base64-encodes the bytes and saves the string under a key. getCollection reads that string back
 * and reverses both steps.
 */
package com.tencent.qcloud.tuicore.component.face;

import android.text.TextUtils;
import android.util.Base64;

import com.tencent.qcloud.tuicore.util.SPUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;

/**
 * Saves and reads recently used emojis in shared preferences.
 */
public class RecentEmojiManager {
    public static final String PREFERENCE_NAME = "recentFace";
    /**
     * Created eagerly; the private constructor makes this the only instance.
     */
    private static final RecentEmojiManager instance = new RecentEmojiManager();

    private RecentEmojiManager(){

    }

    public static RecentEmojiManager getInstance() {
        return instance;
    }


    /**
     * Returns null when the stored value is absent, empty or only whitespace. Otherwise it returns
     * whatever object was written, cast to Collection.
     */
    public Collection getCollection(String arrayName) throws IOException, ClassNotFoundException {
        String arrayStr = getString(arrayName);
        if (TextUtils.isEmpty(arrayStr) || TextUtils.isEmpty(arrayStr.trim())) {
            return null;
        }
        byte[] base64Bytes = Base64.decode(arrayStr.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        Collection collection = (Collection) ois.readObject();
        ois.close();
        return collection;
    }

    public RecentEmojiManager putCollection(String arrayName, Collection set)
            throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(set);
        // Base64.DEFAULT wraps the output into lines, and the DEFAULT decode in getCollection
        // accepts those line breaks.
        String setStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        oos.close();
        return putString(arrayName, setStr);
    }

    /**
     * Returns this so that puts can be chained.
     */
    public RecentEmojiManager putString(String key, String value) {
        SPUtils.getInstance(PREFERENCE_NAME).put(key, value);
        return this;
    }

    public String getString(String key) {
        return SPUtils.getInstance(PREFERENCE_NAME).getString(key);
    }
}
