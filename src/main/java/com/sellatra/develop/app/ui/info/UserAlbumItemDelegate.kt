/*
 * Binds one Media to an album grid cell. The checkbox shows only in edit mode, and its activated
 * state follows isSelect. The more button shows only when the delegate is editable and the item is
 * not in edit mode. A touch listener records the raw screen point where the more button was
 * pressed, and the click hands that point to onMore so the menu opens there. touchX and touchY
 * belong to the delegate, so all cells share them.
 */
package com.sellatra.develop.app.ui.info

import android.view.MotionEvent
import android.view.View

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.UserAlbumItemDelegateBinding
import com.sellatra.develop.app.request.bean.Media
import com.sellatra.develop.library.common.base.BItemDelegate

class UserAlbumItemDelegate : BItemDelegate<Media, UserAlbumItemDelegateBinding> {

    /**
     * When false, every cell hides the more button.
     */
    private var isEditable = false

    constructor(listener: BItemDelegate.BItemPListener<Media>, isEditable: Boolean = false) : super(listener) {
        this.isEditable = isEditable
    }

    constructor(listener: MediaItemListener, isEditable: Boolean = false) : super(listener) {
        this.isEditable = isEditable
    }

    interface MediaItemListener : BItemDelegate.BItemPListener<Media> {
        fun onMore(item: Media, anchor: View, touchX: Int, touchY: Int)
    }

    override fun layoutId(): Int {
        return R.layout.user_album_item_delegate
    }

    override fun onBindView(
            holder: BItemDelegate.BItemHolder<UserAlbumItemDelegateBinding>,
            item: Media
    ) {
        holder.binding.data = item

        holder.binding.mediaCB.visibility = if (item.isEdit) View.VISIBLE else View.GONE
        holder.binding.mediaMoreIV.visibility = if (item.isEdit || !isEditable) View.GONE else View.VISIBLE
        // Returning false from onTouch keeps the click firing after the ACTION_DOWN point is
        // recorded.
        holder.binding.mediaMoreIV.setOnTouchListener { _, event ->
            onTouch(event)
        }

        // A listener that was passed through the first constructor is not a MediaItemListener, so
        // onMore is skipped.
        holder.binding.mediaMoreIV.setOnClickListener {
            (mItemPListener as? MediaItemListener)?.onMore(item, it, touchX, touchY)
        }
        holder.binding.mediaCB.isActivated = item.isSelect

        // Applies the binding now, so a recycled cell does not briefly show the previous item.
        holder.binding.executePendingBindings()
    }

    private var touchX: Int = 0
    private var touchY: Int = 0

    private fun onTouch(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchX = event.rawX.toInt()
            touchY = event.rawY.toInt()
        }
        return false
    }
}
