package com.sellatra.develop.library.common.widget.swipecard

import androidx.recyclerview.widget.RecyclerView

/**
 * 卡片滑动监听
 */
interface OnSwipeListener<T> {

    /**
     * 滑动中
     * @param ratio 滑动比例，-1 到 1，负数向左
     * @param direction 方向 [CardItemTouchHelperCallback.SWIPING_LEFT] / [CardItemTouchHelperCallback.SWIPING_RIGHT] / [CardItemTouchHelperCallback.SWIPING_NONE]
     */
    fun onSwiping(viewHolder: RecyclerView.ViewHolder, ratio: Float, direction: Int)

    /**
     * 卡片划出，在卡片从数据中移除之前回调
     * @param direction [CardItemTouchHelperCallback.SWIPED_LEFT] / [CardItemTouchHelperCallback.SWIPED_RIGHT]
     */
    fun onSwiped(viewHolder: RecyclerView.ViewHolder, t: T, direction: Int)

    /** 卡片全部划完 */
    fun onSwipedClear()
}
