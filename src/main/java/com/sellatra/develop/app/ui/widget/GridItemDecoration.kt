/*
 * Item spacing for a RecyclerView grid. Every item gets space on top, and whether an item counts
 * as first in its row decides whether the wide margin goes on its left or its right.
 */
package com.sellatra.develop.app.ui.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Grid item 间隔
 */
class GridItemDecoration(private val space: Int, private val column: Int = 2) : RecyclerView.ItemDecoration() {

    /**
     * 设置偏移间隔
     */
    private fun setSpace(
        view: View,
        outRect: Rect
    ) {
        // This uses spanIndex rather than position. The cast throws ClassCastException unless the
        // item's layout params come from StaggeredGridLayoutManager.
        val layoutParams: StaggeredGridLayoutManager.LayoutParams =
            view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        outRect.top = this.space
        if (layoutParams.spanIndex % column == 0) {
            outRect.left = this.space * 2
            outRect.right = this.space / 2
        } else {
            outRect.left = this.space / 2
            outRect.right = this.space * 2
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = this.space
        // Uses the layout position modulo column. With space 8 and column 2, position 0 gets left
        // 16 and right 4, and position 1 gets left 4 and right 16. That leaves 8 between the
        // columns and 16 at the outer edges. With more than two columns, every non-first item gets
        // the right-edge pattern.
        if (parent.getChildLayoutPosition(view) % column == 0) {
            outRect.left = this.space * 2
            outRect.right = this.space / 2
        } else {
            outRect.left = this.space / 2
            outRect.right = this.space * 2
        }
    }
}
