/*
 * Lays out the visible children in rows from left to right, and starts a new row when the next
 * child would pass the available width. onMeasure and onLayout apply the same wrapping test,
 * including child margins and both spacing fields, so the rows that are measured are the rows that
 * get placed. Changing either spacing requests a fresh layout. Children must carry
 * MarginLayoutParams, which the generateLayoutParams overrides supply and checkLayoutParams
 * enforces.
 */
package com.sellatra.develop.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 * desc   : 标签堆叠布局，子 view 从左到右依次排列，一行放不下时换到下一行（首页卡片的国家/城市标签）
 */
class ZPileLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    // 同一行相邻标签的间距
    var horizontalSpace = dp2px(6f)
        set(value) {
            // The new value is stored before requestLayout, so the next measure pass reads it.
            field = value
            requestLayout()
        }

    // 相邻两行的间距
    var verticalSpace = dp2px(6f)
        set(value) {
            field = value
            requestLayout()
        }

    private fun dp2px(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    /**
     * Each row's width is summed and the row's height is its tallest child. The result is the
     * widest row and the sum of the row heights with verticalSpace between rows, plus padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // 可用宽度，UNSPECIFIED 时不换行
        val maxLineWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight

        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var usedHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Both used sizes are passed as 0, so every child is measured against the full spec
            // and not against the room left in its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The lineWidth > 0 guard puts a child wider than the whole line on a row of its own
            // instead of leaving an empty row before it. Example with an available width of 100, a
            // spacing of 6 and children 40, 40 and 30: the rows run 40, then 40+6+40=86, and then
            // 86+6+30=122 > 100 wraps, so usedWidth is 86 and the new row starts at 30.
            if (lineWidth > 0 && lineWidth + horizontalSpace + childWidth > maxLineWidth) {
                // 换行
                usedWidth = maxOf(usedWidth, lineWidth)
                usedHeight += lineHeight + verticalSpace
                lineWidth = childWidth
                lineHeight = childHeight
            } else {
                lineWidth += if (lineWidth > 0) horizontalSpace + childWidth else childWidth
                lineHeight = maxOf(lineHeight, childHeight)
            }
        }
        // The last row never goes through the wrap branch, so its width and height are folded in
        // here.
        usedWidth = maxOf(usedWidth, lineWidth)
        usedHeight += lineHeight

        // resolveSize keeps an EXACTLY size as it is and caps the content size at an AT_MOST
        // limit.
        val width = resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(usedHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // x already carries the previous child plus horizontalSpace, so x + childWidth >
            // maxRight is the same test as in onMeasure, shifted by paddingLeft.
            if (x > paddingLeft && x + childWidth > maxRight) {
                x = paddingLeft
                y += lineHeight + verticalSpace
                lineHeight = 0
            }
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            // The spacing is added after every child, which is why the wrap test does not add it
            // again.
            x += childWidth + horizontalSpace
            lineHeight = maxOf(lineHeight, childHeight)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
