/*
 * Binds a User to one match card in a list. The avatar is loaded through IMGLoader, and the
 * country and city names become two chips inflated into cityLayout. The question answers are
 * joined into the description text. Both chips come from the same item_home_city_country layout
 * and differ only in text color and background.
 */
package com.sellatra.develop.app.ui.main.home

import android.view.LayoutInflater
import android.widget.TextView
import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.HomeMatchItemDelegateBinding
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.image.IMGLoader
import com.vmloft.develop.library.tools.utils.VMColor
import com.vmloft.develop.library.tools.utils.VMStr

class MatchItemDelegate(listener: BItemListener<User>) : BItemDelegate<User, HomeMatchItemDelegateBinding>(listener) {

    override fun layoutId(): Int = R.layout.home_match_item_delegate

    override fun onBindView(holder: BItemHolder<HomeMatchItemDelegateBinding>, item: User) {
        holder.binding.data = item
        // Holders are reused, so the chips of the previous item are removed first; otherwise each
        // bind would add two more to the row.
        holder.binding.cityLayout.removeAllViews()
        IMGLoader.loadCover(holder.binding.matchAvatarIV, item.info.avatar, true, 40, false,R.drawable.shape_con40_grac)
        val country = item.countries
        val countryList = ArrayList<String>()
        for (ct in country) countryList.add(ct.countryName)
        val countryOrigin = "" + VMStr.listToStr(countryList, " / ")
        // Inflated with attachToRoot false so the layout params of cityLayout apply, then added by
        // hand with addView.
        val countryItem = LayoutInflater.from(mContext).inflate(R.layout.item_home_city_country, holder.binding.cityLayout, false)
        countryItem.findViewById<TextView>(R.id.cityTv).setTextColor(VMColor.byRes(R.color.blue_8c))
        countryItem.findViewById<TextView>(R.id.cityTv).text = countryOrigin
        countryItem.findViewById<TextView>(R.id.cityTv).setBackgroundResource(R.drawable.shape_con9_blue_8c_10)
        holder.binding.cityLayout.addView(countryItem)
        // The city chip is added even when the list is empty, so every card always holds exactly
        // two chips.
        val city = item.cities
        val cityList = ArrayList<String>()
        for (ct in city) cityList.add(ct.cityName)
        val cityOrigin = "" + VMStr.listToStr(cityList, " / ")
        val cityItem = LayoutInflater.from(mContext).inflate(R.layout.item_home_city_country, holder.binding.cityLayout, false)
        cityItem.findViewById<TextView>(R.id.cityTv).setTextColor(VMColor.byRes(R.color.orange_e8))
        cityItem.findViewById<TextView>(R.id.cityTv).setBackgroundResource(R.drawable.shape_con9_orange_eb_10)
        cityItem.findViewById<TextView>(R.id.cityTv).text = cityOrigin
        holder.binding.cityLayout.addView(cityItem)
        val answers = ArrayList<String>()
        for (ct in item.questions) answers.add(ct.answer)
        val questionsOrigin = VMStr.listToStr(answers, " / ")
        holder.binding.matchDescTV.text = questionsOrigin
        // Forces the bound data to apply now, so a recycled row does not briefly show the previous
        // user.
        holder.binding.executePendingBindings()
    }
}
