package com.norvozo.ui_base_module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An item of a list that shows several kinds of rows: its kind (itemType picks the render, see
 * BaseMultiItemAdapter) and its data.
 */
public class BaseMultiItemEntity<T> implements MultiItemEntity {

    private final int itemType;
    private final T data;

    public BaseMultiItemEntity(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public T getData() {
        return data;
    }
}
