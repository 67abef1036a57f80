/*
 * Builds a PopupWindow whose content is a RecyclerView created in code, listing three SelectType
 * rows through a MultiTypeAdapter. Tapping a row dismisses the popup and passes that row's index
 * in types to the caller's callback, so the value is 0, 1 or 2 in the labels' order.
 */
package com.sellatra.develop.app.ui.main.forum

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.request.bean.SelectType
import com.sellatra.develop.library.common.base.BItemDelegate
import com.vmloft.develop.library.tools.utils.VMColor

/**
 * 结伴广场的性别筛选弹窗：全部 / 男 / 女，回调所选的位置
 */
class ForumFilterPopup(activity: Activity, callBack: CommonCallBack<Int>) : PopupWindow(activity) {

    private val types = listOf(SelectType(0, "全部"), SelectType(1, "男"), SelectType(2, "女"))

    init {
        val adapter = MultiTypeAdapter()
        adapter.items = types
        adapter.register(SelectType::class.java, SelectTypeDelegate(object : BItemDelegate.BItemListener<SelectType> {
            override fun onClick(item: SelectType) {
                dismiss()
                // indexOf finds the tapped item by equals, so tapping 男 reports 1.
                callBack.callBack(types.indexOf(item))
            }
        }))
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        contentView = recyclerView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable, with a background drawable set, lets a touch outside the popup or the
        // back key dismiss it.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(VMColor.byRes(R.color.app_bg)))
    }

    /** 在锚点视图下方展示 */
    fun showPopupWindow(anchor: View) {
        showAsDropDown(anchor)
    }
}
