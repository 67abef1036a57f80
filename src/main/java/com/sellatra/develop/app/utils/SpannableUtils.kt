/*
 * Colors the first occurrence of a substring inside a TextView's text and sets a base color for
 * the rest.
 */
package com.sellatra.develop.app.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.sellatra.develop.app.R
import com.vmloft.develop.library.tools.utils.VMColor

object SpannableUtils {

    /**
     * textView：需要设置文字的TextView
     * content：textView中显示的内容
     * shareText：content中需要设置颜色的内容
     * commonColor：普通字体颜色
     * spanColor：设置颜色的字体颜色
     **/
    fun setCommissionSpannable(
        textView: TextView, content: String, shareText: String, commonColor: Int, spanColor: Int) {
        val spanString = SpannableString(content)  //  全部文字内容
        textView.setTextColor(VMColor.byRes(commonColor))
        // Example: content "abc123" with shareText "123" gives indexOf 3 and lastIndex 6, so the
        // span covers characters 3 to 5.
        val indexOf = content.indexOf(shareText)
        val lastIndex = indexOf + shareText.length
        // If shareText is absent the method returns with only the base color applied, and the
        // TextView's text is left unchanged.
        if (indexOf==-1) return
        spanString.setSpan(ForegroundColorSpan(VMColor.byRes(spanColor)), indexOf, lastIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // A transparent highlight hides the press highlight that LinkMovementMethod would
        // otherwise draw.
        textView.highlightColor = VMColor.byRes(R.color.transparent)
        textView.text = spanString
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
