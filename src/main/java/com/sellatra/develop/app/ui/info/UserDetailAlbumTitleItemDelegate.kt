/*
 * Binds a plain string title into a grid row that spans every column of a staggered grid, using
 * the user_detail_album_title_item_delegate layout and data binding.
 */
package com.sellatra.develop.app.ui.info

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.UserDetailAlbumTitleItemDelegateBinding
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.library.common.base.BItemDelegate

class UserDetailAlbumTitleItemDelegate : BItemDelegate<String, UserDetailAlbumTitleItemDelegateBinding>() {

    override fun onBindView(holder: BItemHolder<UserDetailAlbumTitleItemDelegateBinding>, item: String) {
        holder.binding.data = item
        // The cast assumes the list uses StaggeredGridLayoutManager; any other manager makes it
        // throw ClassCastException. Reassigning the params asks for a new layout, so the full-span
        // flag takes effect.
        val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        params.isFullSpan = true
        holder.itemView.layoutParams = params
        holder.binding.executePendingBindings()
    }

    override fun layoutId(): Int {
        return R.layout.user_detail_album_title_item_delegate
    }

    data class StateCityItem(
        val user: User,
    )
}
