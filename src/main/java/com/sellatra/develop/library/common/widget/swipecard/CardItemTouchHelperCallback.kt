/*
 * Drives the card stack laid out by CardLayoutManager: only the card at position 0 may be swiped,
 * and while it moves it tilts and the cards beneath grow and rise toward the next slot. A finished
 * swipe reports the item to the listener, removes it from dataList and relayouts the adapter.
 * dataList must be the adapter's own backing list, because that removal is what makes the next
 * card the top one.
 */
package com.sellatra.develop.library.common.widget.swipecard

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * 卡片左右划出：只有最上面的卡片可以滑动，划出后从数据中移除，下面的卡片随滑动逐渐放大上移
 */
class CardItemTouchHelperCallback<T>(
    private val adapter: RecyclerView.Adapter<*>,
    private val dataList: MutableList<T>,
) : ItemTouchHelper.Callback() {

    private var mListener: OnSwipeListener<T>? = null

    fun setOnSwipedListener(listener: OnSwipeListener<T>?) {
        mListener = listener
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Drag flags are 0, so cards never reorder and onMove only returns false.
        val swipeFlags = if (viewHolder.layoutPosition == 0) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0
        return makeMovementFlags(0, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The swiped view loses the listener that starts swipes; the relayout gives the new top
        // card a fresh one.
        viewHolder.itemView.setOnTouchListener(null)
        val position = viewHolder.layoutPosition
        // A stale position outside the list ends the call without notifying or removing anything.
        if (position < 0 || position >= dataList.size) return
        val item = dataList[position]
        mListener?.onSwiped(viewHolder, item, if (direction == ItemTouchHelper.LEFT) SWIPED_LEFT else SWIPED_RIGHT)
        // Removes the first equal element; since only position 0 can be swiped, that is the swiped
        // card even when items repeat.
        dataList.remove(item)
        // A full change makes CardLayoutManager lay out the stack again, resetting the scale and
        // offset of the remaining cards.
        adapter.notifyDataSetChanged()
        if (dataList.isEmpty()) mListener?.onSwipedClear()
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = SWIPE_THRESHOLD

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return
        val itemView = viewHolder.itemView
        val threshold = recyclerView.width * SWIPE_THRESHOLD
        // Example: a 1000 px wide list has a 300 px threshold, so dX of 150 gives ratio 0.5 and a
        // 7.5 degree tilt; past the threshold the ratio is clamped to ±1.
        var ratio = if (threshold > 0) dX / threshold else 0f
        ratio = ratio.coerceIn(-1f, 1f)
        itemView.rotation = ratio * CardLayoutManager.MAX_ROTATION
        // 下面的卡片向上一层的位置靠拢
        val count = recyclerView.childCount
        for (i in 0 until count) {
            val child = recyclerView.getChildAt(i)
            // Children are added bottom first, so the last child is the top card at level 0 and is
            // skipped; level 1 at ratio 0.5 gets scale 1 - 0.05 + 0.025 = 0.975 and half its
            // resting offset, reaching scale 1 and offset 0 at full progress.
            val level = count - i - 1
            if (level <= 0) continue
            val shownLevel = min(level, CardLayoutManager.MAX_SHOW_COUNT - 1)
            val progress = abs(ratio)
            child.scaleX = 1 - CardLayoutManager.SCALE_GAP * shownLevel + CardLayoutManager.SCALE_GAP * progress
            child.scaleY = child.scaleX
            child.translationY = (shownLevel - progress) * child.measuredHeight * CardLayoutManager.TRANS_Y_GAP
        }
        val swiping = when {
            ratio < 0 -> SWIPING_LEFT
            ratio > 0 -> SWIPING_RIGHT
            else -> SWIPING_NONE
        }
        mListener?.onSwiping(viewHolder, ratio, swiping)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // The tilt set in onChildDraw is cleared here when the card is released or springs back.
        viewHolder.itemView.rotation = 0f
    }

    companion object {
        const val SWIPING_NONE = 0
        const val SWIPING_LEFT = 1
        const val SWIPING_RIGHT = 4
        const val SWIPED_LEFT = 1
        const val SWIPED_RIGHT = 4

        private const val SWIPE_THRESHOLD = 0.3f
    }
}
