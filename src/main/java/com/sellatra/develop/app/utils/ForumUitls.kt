/*
 * Holds the fixed option lists for forum posts and binds an option list into a selection view.
 * getTimeType turns a Dynamic's timeType code into a label from timeTypes. showSelectView reports
 * the tapped option's index through CommonCallBack.
 */
package com.sellatra.develop.app.utils

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.request.bean.Dynamic
import com.sellatra.develop.app.request.bean.SelectType
import com.sellatra.develop.app.ui.main.forum.SelectTypeDelegate
import com.sellatra.develop.library.common.base.BItemDelegate

fun getTimeType(dynamic: Dynamic): String{
    var timeType = ""
    // Code 3 returns planStartTime itself instead of a label. Other codes are matched against
    // timeTypes, so 2 gives that entry's title, and a null or unknown code gives an empty string.
    if ((dynamic.timeType ?: "") == "3") return dynamic.planStartTime
    timeTypes.forEach {
        if (dynamic.timeType == it.type.toString()) {
            timeType = it.title
        }
    }
    return timeType
}

val countryTypes = listOf(SelectType(1, "国内"), SelectType(2, "国外"))
val costTypes = listOf(SelectType(1, "你请"), SelectType(2, "AA"), SelectType(3, "我请"))
val tripTypes = listOf(SelectType(1, "自驾"), SelectType(2, "跟团"), SelectType(3, "自由行"), SelectType(4, "不限"))
val timeTypes = listOf(SelectType(1, "近期出发"), SelectType(2, "某个周末"), SelectType(3, "具体日期"), SelectType(4, "可商议"), SelectType(5, "说走就走"))


fun showSelectView(selectTypeLv: LinearLayout, listType: List<SelectType>, callBack: CommonCallBack<Int>){
    val mAdapter = MultiTypeAdapter()
    mAdapter.items = listType
    mAdapter.register(SelectType::class.java, SelectTypeDelegate(object: BItemDelegate.BItemListener<SelectType> {
        override fun onClick(data: SelectType) {
            // Reports the position that indexOf finds in listType; a tap on cancel reports -1
            // instead.
            callBack.callBack(listType.indexOf(data))
        }
    }))
    // selectTypeLv must contain selectRecycle and selectCancel views, or the !! throws.
    selectTypeLv.findViewById<RecyclerView>(R.id.selectRecycle)!!.adapter = mAdapter
    selectTypeLv.findViewById<TextView>(R.id.selectCancel)!!.setOnClickListener {
        callBack.callBack(-1)
    }
}
