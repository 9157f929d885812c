/*
 * Provides one process-wide MapDataManager that keeps the current PositionData in a lazily created
 * MapCache. Every read and write of the cache is synchronized on that cache object. GaodeMapUtil
 * reads the stored position, updates its fields and writes it back through savePos.
 */
package com.tool.common.map

import com.tool.common.user.CacheModel

class MapDataManager private constructor(){


    companion object {
        val ins : MapDataManager
            get() {
                return SingletonHolder.holder.getInstance()
            }

        /** The same instance, for callers that ask for it in the getter's form. */
        @JvmName("insByCall")
        fun getIns(): MapDataManager = ins
    }

    /**
     * The cache object is built on first access, and that same object is the monitor for all
     * synchronized blocks.
     */
    private val posInfo: Lazy<MapCache> = lazy { MapCache() }
    private val cache : MapCache
        get() = posInfo.value

    fun clearPos() {
        synchronized(cache) {
            cache.clear()
        }
    }

    fun getPos(): PositionData?{
        synchronized(cache) {
            return cache.get(PositionData::class.java)
        }
    }

    /** The same position, for callers that read it as a property. */
    val pos: PositionData?
        @JvmName("posValue") get() = getPos()

    /**
     * A null position is ignored; setPos below follows the same rule but calls the cache's set
     * instead of save.
     */
    fun savePos(pos : PositionData?) {
        pos ?: return
        synchronized(cache) {
            cache.save(pos)
        }
    }

    fun setPos(pos : PositionData?) {
        pos ?: return
        synchronized(cache) {
            cache.set(pos)
        }
    }

    /**
     * The holder's companion builds the single instance when the holder class is first used, which
     * happens through the ins getter.
     */
    private class SingletonHolder {
        companion object {
            val holder = SingletonHolder()
        }
        private val instance = MapDataManager()
        fun getInstance() = instance
    }

    internal class MapCache :
        CacheModel<PositionData>() {
        override fun getKey(): String {
            return "gao-de-map"
        }
        override fun getTag(): String {
            return "gao-de-map-cache"
        }
    }
}
