/*
 * Lays out a stack of at most three cards centered in the RecyclerView, position 0 on top, each
 * lower card scaled down and shifted down by a fixed step per position. It never scrolls, so the
 * stack changes only when the adapter's data changes and this layout runs again. The top card's
 * touch listener hands it to touchHelper, which is expected to be the ItemTouchHelper using
 * CardItemTouchHelperCallback.
 */
package com.sellatra.develop.library.common.widget.swipecard

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

/**
 * 卡片堆叠布局：数据的第一项在最上面，最多叠放 [MAX_SHOW_COUNT] 张，下面的卡片依次缩小下移
 * 最上面的卡片按下时交给 [touchHelper] 滑动
 */
class CardLayoutManager(
    private val recyclerView: RecyclerView,
    private val touchHelper: ItemTouchHelper,
) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every pass rebuilds the stack from scratch, so a swiped card's view is scrapped and
        // reused with fresh transforms.
        detachAndScrapAttachedViews(recycler)
        val count = min(itemCount, MAX_SHOW_COUNT)
        // 从最下面一张开始添加，第一项最后添加，显示在最上面
        for (position in count - 1 downTo 0) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val widthSpace = width - getDecoratedMeasuredWidth(view)
            val heightSpace = height - getDecoratedMeasuredHeight(view)
            layoutDecoratedWithMargins(
                view, widthSpace / 2, heightSpace / 2,
                widthSpace / 2 + getDecoratedMeasuredWidth(view),
                heightSpace / 2 + getDecoratedMeasuredHeight(view)
            )
            // A reused view may still carry the tilt of a swipe.
            view.rotation = 0f
            // Example: position 2 is scaled to 0.9 and moved down by 6% of its measured height.
            view.scaleX = 1 - SCALE_GAP * position
            view.scaleY = 1 - SCALE_GAP * position
            view.translationY = position * view.measuredHeight * TRANS_Y_GAP
            if (position == 0) {
                // 按下最上面的卡片即交给 touchHelper 开始滑动；不移动直接抬起仍是点击
                view.setOnTouchListener { v, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        touchHelper.startSwipe(recyclerView.getChildViewHolder(v))
                    }
                    false
                }
            } else {
                view.setOnTouchListener(null)
            }
        }
    }

    companion object {
        const val MAX_SHOW_COUNT = 3
        const val SCALE_GAP = 0.05f
        const val TRANS_Y_GAP = 0.03f
        const val MAX_ROTATION = 15f
    }
}
