/*
 * Shows a user's countries and cities as two groups of read-only tags inside one full-span grid
 * row. On each bind it empties both containers. It then inflates one guide_state_city_select_item
 * per entry of item.user.countries and item.user.cities, hides the tag's close icon and sets its
 * name. StateCityItem only wraps the User so the adapter can route it to this delegate.
 */
package com.sellatra.develop.app.ui.info

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.UserDetailStateCityItemDelegateBinding
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.library.common.base.BItemDelegate

class UserDetailStateCityItemDelegate : BItemDelegate<UserDetailStateCityItemDelegate.StateCityItem, UserDetailStateCityItemDelegateBinding>() {

    override fun onBindView(holder: BItemHolder<UserDetailStateCityItemDelegateBinding>, item: StateCityItem) {
        holder.binding.data = item
        val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        params.isFullSpan = true
        holder.itemView.layoutParams = params
        // Holders are reused across binds, so without clearing, tags from the previous user would
        // stay and new ones would be appended after them. An empty countries or cities list leaves
        // its container empty.
        holder.binding.stateViewGroup.removeAllViews()
        item.user.countries.forEach {
            val view = LayoutInflater.from(mContext).inflate(R.layout.guide_state_city_select_item, null)
            val nameTV: TextView = view.findViewById(R.id.itemNameTV)
            val closeTV: ImageView = view.findViewById(R.id.itemCloseIV)
            // The remove icon is hidden so each tag only displays a name.
            closeTV.visibility = View.GONE
            nameTV.text = it.countryName
            holder.binding.stateViewGroup.addView(view)
        }
        holder.binding.cityViewGroup.removeAllViews()
        item.user.cities.forEach {
            val view = LayoutInflater.from(mContext).inflate(R.layout.guide_state_city_select_item, null)
            val nameTV: TextView = view.findViewById(R.id.itemNameTV)
            val closeTV: ImageView = view.findViewById(R.id.itemCloseIV)
            closeTV.visibility = View.GONE
            nameTV.text = it.cityName
            holder.binding.cityViewGroup.addView(view)
        }
        holder.binding.executePendingBindings()
    }

    override fun layoutId(): Int {
        return R.layout.user_detail_state_city_item_delegate
    }

    data class StateCityItem(
        val user: User,
    )
}
