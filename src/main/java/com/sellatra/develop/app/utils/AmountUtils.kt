/*
 * Formats money values to exactly two decimals, rounding half up through BigDecimal, and either
 * returns the text or writes it into a TextView, optionally after the currency prefix from
 * resources.
 */
package com.sellatra.develop.app.utils

import android.widget.TextView
import com.sellatra.develop.app.R
import com.vmloft.develop.library.tools.utils.VMStr
import java.math.BigDecimal

/**
 * @Description 两位金额小数处理
 **/
object AmountUtils {

    fun getAmountStr(amount: Double? = 0.toDouble()):String{
        // Going through toString keeps the decimal form, so 2.675 becomes 2.68 rather than
        // following the binary value; a null amount counts as 0.
        val amountBigDe = BigDecimal((amount ?: 0.toDouble()).toString()).setScale(2,BigDecimal.ROUND_HALF_UP)
        return amountBigDe.toString()
    }

    /**
     * Same rounding as getAmountStr with the prefix in front; for example, 3.0 gives the prefix
     * followed by 3.00.
     */
    fun getAmountStrWithRmb(amount: Double? = 0.toDouble()):String{
        val amountHead = VMStr.byRes(R.string.account_rmb)
        val amountBigDe = BigDecimal((amount ?: 0.toDouble()).toString()).setScale(2,BigDecimal.ROUND_HALF_UP)
        return amountHead+amountBigDe
    }

    fun setAmount(amount: Double? = 0.toDouble(),amountTv:TextView){
        // A null amount leaves the TextView untouched, unlike the getters, which print 0.00 for
        // null.
        amount?.let {
            val amountBigDe = BigDecimal(amount.toString()).setScale(2,BigDecimal.ROUND_HALF_UP)
            amountTv.text = amountBigDe.toString()
        }
    }

    fun setAmountWithRmb(amount: Double? = 0.toDouble(),amountTv: TextView){
        amount?.let {
            val amountHead = VMStr.byRes(R.string.account_rmb)
            val amountBigDe = BigDecimal(amount.toString()).setScale(2,BigDecimal.ROUND_HALF_UP)
            amountTv.text = amountHead+amountBigDe
        }
    }

    /**
     * Parses the text directly, so "12.5" shows as the prefix plus 12.50, while text that is not a
     * number throws NumberFormatException.
     */
    fun setAmountStrWithRmb(amount: String? = "0",amountTv: TextView){
        amount?.let {
            val amountHead = VMStr.byRes(R.string.account_rmb)
            val amountBigDe = BigDecimal(amount).setScale(2,BigDecimal.ROUND_HALF_UP)
            amountTv.text = amountHead+amountBigDe
        }
    }


}
