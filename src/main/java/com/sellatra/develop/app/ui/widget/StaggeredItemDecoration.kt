/*
 * Sets spacing for items in a StaggeredGridLayoutManager. Every spaced item gets space on top.
 * Items in span 0 get a wide left gap and a narrow right gap, and other spans get the reverse.
 * Items before startCount get no spacing.
 */
package com.sellatra.develop.app.ui.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * desc   : 瀑布样式的item边界
 */
class StaggeredItemDecoration(
    val space: Int,
    val column: Int = 2,
    val startCount: Int = 0 // 空白cell数量
) : RecyclerView.ItemDecoration() {

    /**
     * Example with space 10: spanIndex 0 gets left 20, right 5; spanIndex 1 with column 2 gets
     * left 5, right 20. The cast needs StaggeredGridLayoutManager params.
     */
    private fun setSpace(view: View, rect: Rect) {
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        //设置top的offset
        rect.top = space
        //设置left、right的间隔
        // 第一列，
        when (layoutParams.spanIndex % column == 0) {
            true -> {
                rect.left = space.times(2)
                rect.right = space.div(2)
            }
            false -> {
                rect.left = space.div(2)
                rect.right = space.times(2)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With startCount above 0, items at layout positions below it keep the offsets from super.
        when (startCount) {
            0 -> setSpace(view, outRect)
            else -> if (parent.getChildLayoutPosition(view) >= startCount) {
                setSpace(view, outRect)
            }
        }
    }
}
