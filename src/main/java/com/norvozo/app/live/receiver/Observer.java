/*
 * Serializable callback contract that hands each observed value of type T to onEvent.
 */
package com.norvozo.app.live.receiver;

import java.io.Serializable;

@SuppressWarnings("all")
public interface Observer<T> extends Serializable {
    /**
     * 回调方法
     *
     * @param t 被观察者观察的数据类型
     */
    void onEvent(T t);
}
