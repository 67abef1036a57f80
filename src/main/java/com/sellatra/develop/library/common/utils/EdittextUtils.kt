/*
 * Attaches TextWatchers to EditText fields: one shows a clear button only while the field has
 * text, and the others clamp typed numbers to a ceiling and pass the resulting text to a callback.
 * The ceilings are object-level fields, so every input set up with setMaxInt reads the same
 * mMaxInt and every setMaxDouble input reads the same mMaxDouble. A later setup or update call
 * changes the limit for the earlier inputs as well.
 */
package com.sellatra.develop.library.common.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * 处理输入框的工具类
 */
object EdittextUtils {

    /**
     * 通用清除输入框内容方法
     * @param input 输入框
     * @param view 清除按钮
     * @param callback 回调输入框数据改变
     */
    fun bindClear(input: EditText, view: View?, callback: ((String) -> Unit)?) {
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Runs after every edit, including the clearing setText below, so the button hides
                // itself whenever the field becomes empty.
                view?.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                callback?.invoke(s.toString())
            }
        })
        view?.setOnClickListener {
            input.setText("")
            view.visibility = View.GONE
        }
    }

    var mMaxInt: Int = 0
    /**
     * 通用设置过滤输入框最大数值
     * @param input 输入框
     * @param maxInt 最大输入的最大数值
     * @param callback 回调输入框数据改变
     */
    fun setMaxInt(input: EditText, maxInt: Int = 0, callback: ((String) -> Unit)?) {
        mMaxInt = maxInt
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The text must parse as an Int; e.g. with max 100, typing "150" resets the field
                // to "100", and setText runs this watcher again with the clamped text.
                if (s.toString().isNotEmpty() && s.toString().toInt() > mMaxInt) {
                    input.setText("$mMaxInt")
                }
                callback?.invoke(if (s.toString().isNotEmpty() && s.toString().toInt() > mMaxInt) {
                    "$mMaxInt"
                } else {
                    s.toString()
                })
            }
        })
    }

    var mMaxDouble: Double = 0.0
    /**
     * 通用设置过滤输入框最大数值
     * 并过滤输入框最多2位小数 回调处理过后的数值
     * @param input 输入框
     * @param maxDouble 最大输入的最大数值
     * @param callback 回调输入框数据改变
     */
    fun setMaxDouble(input: EditText, maxDouble: Double, callback: ((String) -> Unit)?) {
        mMaxDouble = maxDouble
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    // A lone decimal point is reported as "0.00", while the field still shows ".".
                    if (s.toString() == ".") {
                        callback?.invoke("0.00")
                        return
                    }

                    // The ceiling check runs before decimal trimming, and the field gets the
                    // Double's string form; e.g. max 100.0 shows "100.0".
                    if (s.toString().toDouble() > mMaxDouble) {
                        input.setText("$mMaxDouble")
                        callback?.invoke("$mMaxDouble")
                        return
                    }

                    // Counts the digits after the point; e.g. "12.345" gives 6 - 1 - 2 = 3, so it
                    // is cut to "12.34" and the cursor moves to the end.
                    if (s.toString().contains(".") &&
                        s.toString().length - 1 - s.toString().indexOf(".") > 2
                    ) {
                        val sub = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                        input.setText(sub)
                        input.setSelection(sub.length)
                        callback?.invoke("$sub")
                        return
                    }
                }
                // Empty text also reaches this line and is passed on as an empty string.
                callback?.invoke(if (s.toString() == ".") "0.00" else s.toString())
            }
        })
    }

    /**更新最大Int值*/
    fun updateMaxInt(maxInt: Int) {
        mMaxInt = maxInt
    }
    /**更新最大Double值*/
    fun updateMaxDouble(maxDouble: Double) {
        mMaxDouble = maxDouble
    }
}
