package com.tool.common.storage.config;

import com.tool.common.storage.pickle.Pickle;

/**
 * The app's pickles: the default one, and the one of the signed-in user, which is cleared
 * key by key when the user's data goes.
 */
public final class Pickles {

    private static final Pickle DEFAULT = new Pickle("pickle_default");
    private static final Pickle USER = new Pickle("pickle_user");

    private Pickles() {
    }

    public static Pickle getDefaultPickle() {
        return DEFAULT;
    }

    public static Pickle getUserPickle() {
        return USER;
    }
}
