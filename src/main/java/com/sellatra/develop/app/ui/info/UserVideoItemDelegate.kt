/*
 * Binds a Media item into a list row. The row shows a selection checkbox in edit mode, and
 * otherwise shows a "more" button when the delegate is editable. A touch listener records where
 * the press landed on screen. The click handler then passes that position, the item and the view
 * to onMore, but only if the listener is a MediaItemListener.
 */
package com.sellatra.develop.app.ui.info

import android.view.MotionEvent
import android.view.View

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.UserVideoItemDelegateBinding
import com.sellatra.develop.app.request.bean.Media
import com.sellatra.develop.library.common.base.BItemDelegate

class UserVideoItemDelegate : BItemDelegate<Media, UserVideoItemDelegateBinding> {

    /**
     * These are shared by every row this delegate binds, and each press overwrites them.
     */
    private var touchX: Int = 0
    private var touchY: Int = 0
    private var isEditable: Boolean = false

    /**
     * With a plain BItemPListener, clicks on the more button call nothing, because the cast in the
     * click handler fails.
     */
    constructor(
        listener: BItemPListener<Media>,
        isEditable: Boolean = false
    ) : super(listener) {
        this.isEditable = isEditable
    }

    constructor(
        listener: MediaItemListener,
        isEditable: Boolean = false
    ) : super(listener) {
        this.isEditable = isEditable
    }

    override fun layoutId(): Int {
        return R.layout.user_video_item_delegate
    }

    override fun onBindView(
        holder: BItemHolder<UserVideoItemDelegateBinding>,
        item: Media
    ) {
        holder.binding.data = item
        holder.binding.mediaCB.visibility = if (item.isEdit) View.VISIBLE else View.GONE
        // The button shows only when isEdit is false and isEditable is true.
        holder.binding.mediaMoreIV.visibility =
            if (item.isEdit || !isEditable) View.GONE else View.VISIBLE
        // Remember the press position so the "more" popup can be anchored there
        holder.binding.mediaMoreIV.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchX = event.rawX.toInt()
                touchY = event.rawY.toInt()
            }
            // Returning false leaves the event unconsumed, so the click listener still fires.
            false
        }
        holder.binding.mediaMoreIV.setOnClickListener {
            (mItemPListener as? MediaItemListener)?.onMore(
                item,
                it,
                touchX,
                touchY
            )
        }
        holder.binding.mediaCB.isActivated = item.isSelect
        holder.binding.executePendingBindings()
    }

    interface MediaItemListener : BItemPListener<Media> {
        fun onMore(media: Media, view: View, x: Int, y: Int)
    }
}
