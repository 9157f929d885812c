/*
 * Pairs the presenter's load and load-more requests with the view callbacks that receive built
 * rows.
 */
package com.norvozo.app.hall.home

interface HomeContract {

    interface IHallPresenter {
        fun reqData()

        fun reqMoreData()
    }

    interface IHallView {
        fun handleData(list: List<HallItem>?)
        fun handleMoreData(list: List<HallItem>?)
    }
}
