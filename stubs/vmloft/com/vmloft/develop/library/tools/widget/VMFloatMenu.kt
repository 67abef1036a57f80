// Stand-in for the vmloft tools library (not served here): VMFloatMenu, a floating popup menu of
// icon + title items shown at a point; a click dismisses it and reports the item's id.
package com.vmloft.develop.library.tools.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

class VMFloatMenu(private val mContext: Context) : PopupWindow(mContext) {

    interface IItemClickListener {
        fun onItemClick(id: Int)
    }

    /**
     * A menu item. The icon may be given under any of the names icon, res, iconId or icRes (the
     * callers use all four); the first non-zero one is shown.
     */
    class ItemBean(
        val id: Int = 0,
        val title: String = "",
        val icon: Int = 0,
        val res: Int = 0,
        val iconId: Int = 0,
        val icRes: Int = 0
    ) {
        val iconRes: Int
            get() = intArrayOf(icon, res, iconId, icRes).firstOrNull { it != 0 } ?: 0
    }

    private val containerLL = LinearLayout(mContext).apply { orientation = LinearLayout.VERTICAL }

    var itemClickListener: IItemClickListener? = null
        @JvmName("setItemClickListenerProp") set

    init {
        contentView = containerLL
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
    }

    fun setItemClickListener(listener: IItemClickListener) {
        itemClickListener = listener
    }

    fun setMenuBackground(resId: Int) {
        containerLL.setBackgroundResource(resId)
    }

    fun addItem(item: ItemBean) {
        containerLL.addView(createItemView(item))
    }

    fun clearAllItem() {
        containerLL.removeAllViews()
    }

    /** Shows the menu with its top-left corner at ([x], [y]) in the window of [anchor]. */
    fun showAtLocation(anchor: View, x: Int, y: Int) {
        showAtLocation(anchor, Gravity.START or Gravity.TOP, x, y)
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), mContext.resources.displayMetrics).toInt()

    private fun createItemView(item: ItemBean): View = TextView(mContext).apply {
        text = item.title
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER_VERTICAL
        minHeight = dp(44)
        setPadding(dp(16), dp(8), dp(20), dp(8))
        if (item.iconRes != 0) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
            compoundDrawablePadding = dp(10)
        }
        val outValue = TypedValue()
        if (mContext.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
            setBackgroundResource(outValue.resourceId)
        }
        setOnClickListener {
            dismiss()
            itemClickListener?.onItemClick(item.id)
        }
    }
}
