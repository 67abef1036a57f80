/*
 * Builds the consent text once in the constructor and turns its two bracketed document titles into
 * accent-coloured links without underlines. It then gives the text to the content view with
 * LinkMovementMethod so that taps reach the spans. Each link is a CustomURLSpan whose click sends
 * an in-app path to AppRouter instead of opening a browser. The layout, the confirm and positive
 * views, and both dismiss flags reach BaseDialog through the overrides, and both flags return
 * false.
 */
package com.sellatra.develop.app.ui.widget

import android.content.Context
import android.text.Spanned
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import com.sellatra.develop.app.R
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.library.common.base.BaseDialog
import com.vmloft.develop.library.tools.utils.VMColor

import kotlinx.android.synthetic.main.widget_agreement_dialog.*

/**
 * 用户协议和隐私政策
 */
class AgreementDialog(context: Context) : BaseDialog(context) {

    // Both titles below must occur verbatim in this text. Their indexOf result becomes the span
    // start, and a missing title would give -1, which setSpan rejects.
    val agreementStr =
        "欢迎来到回首\n1.为了向您提供功能服务，我们会根据您使用服务的具体需要，收集必要的信息；\n2.未经您授权，我们不会与第三方共享或对外提供您的信息；\n3.您可以访问、更正、删除您的个人信息，我们也将提供注销和更正方式。\n请您阅读完整版回首《用户服务协议》和《隐私政策》，点击「同意」即表示您已阅读并同意全部条款。"
    val userAgreement = "《用户服务协议》"
    val privateAgreement = "《隐私政策》"

    init {
        val mSS = SpannableString(agreementStr)

        // 设置用户协议点击
        var start = agreementStr.indexOf(userAgreement)
        // The range covers the whole title, including its book-title marks. 《用户服务协议》 is 8
        // characters, so end = start + 8.
        var end = start + userAgreement.length
        mSS.setSpan(
            CustomURLSpan("/App/UserAgreement"),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A separate ForegroundColorSpan paints the same range in the accent colour.
        // SPAN_EXCLUSIVE_INCLUSIVE would also colour text inserted at the end, but this text is
        // never edited.
        mSS.setSpan(
            ForegroundColorSpan(VMColor.byRes(R.color.app_accent)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // 设置隐私协议点击
        start = agreementStr.indexOf(privateAgreement)
        // 《隐私政策》 is 6 characters, so this link spans start to start + 6.
        end = start + privateAgreement.length
        mSS.setSpan(
            CustomURLSpan("/App/PrivateAgreement"),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mSS.setSpan(
            ForegroundColorSpan(VMColor.byRes(R.color.app_accent)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // The synthetic view lookup needs the layout from layoutId() to be set before this init
        // block runs.
        dialogContentTV.text = mSS
        // Without LinkMovementMethod the TextView does not pass touches to the spans, and the
        // links would not react.
        dialogContentTV.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * 获取确定按钮
     */
    override fun getConfirmTV(): TextView {
        return dialogConfirmTV
    }

    /**
     * 获取取消按钮
     */
    override fun getPositiveTV(): TextView {
        return dialogPositiveTV
    }

    /**
     * 获取布局 ID
     */
    override fun layoutId(): Int {
        return R.layout.widget_agreement_dialog
    }

    /**
     * 功能点击外部是否可取消
     */
    override fun touchDismiss(): Boolean {
        return false
    }

    /**
     * 功能回退键是否可取消
     */
    override fun backDismiss(): Boolean {
        return false
    }

    /**
     * 自定义 Span
     */
    class CustomURLSpan(private val url: String) : URLSpan(url) {
        /**
         * Replaces URLSpan's default, which opens the url through an intent, and sends the path to
         * AppRouter instead. Setting the highlight colour to transparent means the pressed link
         * shows no highlight box.
         */
        override fun onClick(widget: View) {
            (widget as? TextView)?.highlightColor = VMColor.byRes(R.color.vm_transparent)
            AppRouter.go(url)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // This runs after super, so the underline that URLSpan turns on is removed again.
            ds.isUnderlineText = false
        }
    }
}
