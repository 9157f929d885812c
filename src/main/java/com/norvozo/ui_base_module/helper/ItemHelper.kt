/*
 * Looks up the first matching item in a model list, either by predicate or by item type, and can
 * pass that item with its index to a consumer. The update methods reuse the index lookup and
 * return early when nothing matches, so a consumer is only called with a found item.
 */
package com.norvozo.ui_base_module.helper

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvozo.util_base_module.func.Consumer2
import com.norvozo.util_base_module.utils.LList

class ItemHelper {

    /**
     * Declared as a fun interface, so callers can pass a lambda instead of an object expression.
     */
    fun interface ICondition<T> {
        fun getCondition(t: T): Boolean
    }

    companion object {

        fun <T> getItemModelIndexByCondition(
            modelList: List<T>,
            condition: ICondition<T>
        ): Int {
            // Returns -1 when LList.getCount reports zero items, the same value used for no match.
            if (LList.getCount(modelList) == 0) {
                return -1
            }
            for (item in modelList) {
                // Null elements are skipped, so the condition is never given null.
                if (item != null && condition.getCondition(item)) {
                    // The index comes from indexOf, which gives the first element equal to the
                    // matched item.
                    return modelList.indexOf(item)
                }
            }
            return -1
        }

        fun <T : MultiItemEntity> getItemModelIndexByItemType(
            itemType: Int,
            modelList: List<T>
        ): Int {
            // Returns the index of the first model with the given itemType; with types [1,2,2] and
            // itemType 2 it returns 1.
            return getItemModelIndexByCondition(modelList, object : ICondition<T> {
                override fun getCondition(t: T): Boolean {
                    return t.itemType == itemType
                }
            })
        }

        fun <T : MultiItemEntity> updateItemModel(
            itemType: Int,
            modelList: List<T>,
            consumer: Consumer2<Int, T>?
        ) {
            val index = getItemModelIndexByItemType(itemType, modelList)
            if (index < 0) {
                return
            }
            val target: T? = LList.getElement(modelList, index)
            // A null consumer turns this call into a lookup whose result is discarded.
            consumer?.accept(index, target)
        }

        fun <T> updateItemModelByCondition(
            modelList: List<T>,
            condition: ICondition<T>,
            consumer: Consumer2<Int, T>?
        ) {
            val index = getItemModelIndexByCondition(modelList, condition)
            if (index < 0) {
                return
            }
            val target: T? = LList.getElement(modelList, index)
            consumer?.accept(index, target)
        }
    }

}
