/*
 * Keeps one value per subclass in memory and persists it in the user pickle under the subclass's
 * key. get loads from storage the first time the memory copy is null. save and set update memory
 * first and then subscribe to an asynchronous write, and clear empties both. Callers in this code
 * wrap each call in synchronized on the cache instance.
 */
package com.tool.common.user

import android.util.Log
import com.norvozo.util_base_module.func.Objects
import com.norvozo.util_base_module.guava.Preconditions
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.storage.pickle.Jsons

/**
 * 内存中缓存单个对象，并持久化到用户 Pickle
 */
abstract class CacheModel<T : Any?> {
    abstract fun getTag(): String
    abstract fun getKey(): String
    @Volatile
    private var model: T? = null

    fun clear() {
        if (GlobalContext.isDebug()) {
            Log.d(getTag() + "-model-clear=", Jsons.toJson(model))
        }
        model = null
        UserPickles.getUserPickle().delete(getKey())
    }

    fun get(classOfT: Class<T>): T? {
        // While the memory copy is null, every call reads storage again.
        if (model == null) {
            try {
                model = UserPickles.getUserPickle()[getKey(), classOfT]
                if (GlobalContext.isDebug()) {
                    Log.d(getTag() + "-model-get=", Jsons.toJson(model))
                }
            } catch (e: Exception) {
                // Outside debug builds a failed read is swallowed and the null memory copy is
                // returned.
                if (GlobalContext.isDebug()) {
                    throw RuntimeException("impossible", e)
                }
            }
        }
        return model
    }

    fun save(model: T?) {
        if (GlobalContext.isDebug()) {
            Log.d(getTag() + "-model-save=", Jsons.toJson(model))
        }
        if (GlobalContext.isDebug()) {
            Preconditions.checkNotNull(model)
        }
        // Outside debug builds a null model is ignored, leaving memory and storage unchanged.
        if (null != model) {
            this.model = model
            UserPickles.getUserPickle().putAsync(getKey(), model).subscribe()
        }
    }

    fun set(model: T) {
        if (GlobalContext.isDebug()) {
            Log.d(getTag() + "-model-set=", Jsons.toJson(model))
        }
        if (GlobalContext.isDebug()) {
            Preconditions.checkNotNull(model)
        }
        // Unlike save, set skips the write when the value equals the cached one, so passing back
        // the cached object after mutating it stores nothing.
        if (Objects.equals(model, this.model)) {
            return
        }
        this.model = model
        UserPickles.getUserPickle().putAsync(getKey(), this.model!!).subscribe()
    }
}
