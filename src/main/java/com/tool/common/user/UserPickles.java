package com.tool.common.user;

import com.tool.common.storage.config.Pickles;
import com.tool.common.storage.pickle.Pickle;

/**
 * The pickle that keeps the signed-in user's cached models (see CacheModel).
 */
public final class UserPickles {

    private UserPickles() {
    }

    public static Pickle getUserPickle() {
        return Pickles.getUserPickle();
    }
}
