/*
 * Builds, shows and wires the app's ticket, VIP, WeChat and cover dialogs, and sizes wheel pickers
 * to their data. Each dialog method creates a dialog, sets its texts and shows it. It then
 * attaches button listeners that report a code through CommonCallBack and dismiss the dialog. The
 * VIP dialogs first post a load event when no experience ticket has been fetched. They put the
 * CConstants.experienceTicket count in the bottom tip.
 */
package com.sellatra.develop.app.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.aigestudio.wheelpicker.WheelPicker
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.ui.widget.FirstDialog
import com.sellatra.develop.library.common.common.CConstants
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.widget.CommonLackTicketDialog
import com.sellatra.develop.library.common.widget.CommonUseTicketDialog
import com.sellatra.develop.library.common.widget.CommonVipDialog
import com.sellatra.develop.library.common.widget.CommonWechatDialog
import com.sellatra.develop.library.common.base.BaseDialog
import com.vmloft.develop.library.tools.utils.VMStr
import android.widget.TextView

// The dialogs give their buttons as getConfirmTV()/getPositiveTV(); read here as properties.
private val BaseDialog.confirmTV: TextView? get() = getConfirmTV()
/**
 * Both buttons may be null, so every use below goes through ?. and quietly does nothing when a
 * button is absent.
 */
private val BaseDialog.positiveTV: TextView? get() = getPositiveTV()

object CommonPickerUtils {
    // Callback codes: in each method taking CommonCallBack<Int>, the positiveTV button reports
    // this value (1) and the confirmTV button reports positive (2).
    val negative = 1
    val positive = 2

    fun showFirstDialog(i: Int, activity: Activity){
        FirstDialog(activity).apply {
            setFirstCover(i)
            show()
        }
    }

    fun showCommonPicker(wheelPicker: WheelPicker, listData:MutableList<String>){
        // Only a strictly longer item replaces the current one, so the first longest wins: for
        // [ab, abcd, wxyz] it stays abcd, and an empty list leaves it empty.
        var longestStr = ""
        for (item in listData){
            if (item.length > longestStr.length){
                longestStr = item
            }
        }
        // The picker measures its width from this text, so the fixed suffix leaves room beyond the
        // longest item.
        wheelPicker.setMaximumWidthText("${longestStr}测试长度")
        wheelPicker.data = listData
    }

    fun showUseTicketDialog(title: String = "", content: String = "", activity: Activity, commonCallBack: CommonCallBack<Boolean>){
        val dialog = CommonUseTicketDialog(activity)
        dialog.setContent(content)
        dialog.setTitle(title)
        // Only a confirm click reaches the callback, and always with true; touching outside
        // dismisses without calling it.
        dialog.confirmTV?.setOnClickListener {
            dialog.dismiss()
            commonCallBack.callBack(true)
        }
        dialog.show()
        dialog.setCanceledOnTouchOutside(true)
    }

    fun showWXDialog(title: String? = "微信号", wechatNumber: String = "", activity: Activity){
        val dialog = CommonWechatDialog(activity)
        dialog.setContent(wechatNumber)
        dialog.setTitle(title)
        dialog.setConfirm("确定")
        dialog.confirmTV?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showBecomeVipDialog(activity: Context,cancel:String? = VMStr.byRes(R.string.to_become_common), clickCallBack: CommonCallBack<Int>): CommonVipDialog{
        // The event is posted before the dialog is built, so the tip below shows whatever
        // experienceTicket holds at this moment.
        if (!CConstants.isGetExperienceTicket) {
            LDEventBus.post("loadExperienceVipEvent", true)
        }
        val dialog = CommonVipDialog(activity)
        dialog.setContent("")
        dialog.setTitle(cancel ?: "")
        dialog.setBottomTip("${CConstants.experienceTicket}张机票可兑换体验VIP")
        dialog.positiveTV?.text = "成为VIP"
        dialog.confirmTV?.text = "获得免费机票"
        dialog.show()
        dialog.positiveTV?.setOnClickListener {
            clickCallBack.callBack(negative)
            dialog.dismiss()
        }
        dialog.confirmTV?.setOnClickListener {
            clickCallBack.callBack(positive)
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    // Same layout as showBecomeVipDialog with fixed labels on both buttons, but it never calls
    // setCanceledOnTouchOutside, so outside touches behave as CommonVipDialog sets by default.
    fun showCostTicket(activity: Context, title: String, clickCallBack: CommonCallBack<Int>): CommonVipDialog{
        if (!CConstants.isGetExperienceTicket) {
            LDEventBus.post("loadExperienceVipEvent", true)
        }
        val dialog = CommonVipDialog(activity)
        dialog.setContent("")
        dialog.setTitle(title)
        dialog.positiveTV?.text = "取消"
        dialog.confirmTV?.text = "确定"
        dialog.setBottomTip("${CConstants.experienceTicket}张机票可兑换体验VIP")
        dialog.show()
        dialog.positiveTV?.setOnClickListener {
            clickCallBack.callBack(negative)
            dialog.dismiss()
        }
        dialog.confirmTV?.setOnClickListener {
            clickCallBack.callBack(positive)
            dialog.dismiss()
        }

        return dialog
    }

    // The cancel text goes on the positiveTV button (code 1) and the confirm text on confirmTV
    // (code 2); every text has a default.
    fun showLackTicketDialog(title: String = "机票不足", content: String = VMStr.byRes(R.string.lack_ticket), confirm:String = "获得免费机票", cancel:String = "充值机票", activity: Context, hideCancel: Boolean = false, clickCallBack: CommonCallBack<Int>): CommonLackTicketDialog{
        val dialog = CommonLackTicketDialog(activity)
        dialog.setContent(content)
        dialog.setTitle(title)
        dialog.positiveTV?.text = cancel
        dialog.confirmTV?.text = confirm
        dialog.show()
        dialog.positiveTV?.setOnClickListener {
            clickCallBack.callBack(negative)
            dialog.dismiss()
        }
        dialog.confirmTV?.setOnClickListener {
            clickCallBack.callBack(positive)
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)

        // This runs after show() and after the listeners are set; GONE also removes the button's
        // layout space, while the confirm button stays.
        if (hideCancel){
            dialog.positiveTV?.visibility = View.GONE
        }

        return dialog
    }

    fun showOnlyVipDialog(activity: Context, clickCallBack: CommonCallBack<Int>): CommonVipDialog {
        if (!CConstants.isGetExperienceTicket) {
            LDEventBus.post("loadExperienceVipEvent", true)
        }
        val dialog = CommonVipDialog(activity)
        dialog.setTitle("“我请”付费方式仅限VIP用户可以\n选择，是否立即成为VIP？")
        dialog.setContent("")
        dialog.setBottomTip("${CConstants.experienceTicket}张机票可兑换体验VIP")
        // Here the button labels are set after show(), so they replace whatever the dialog first
        // displayed.
        dialog.show()
        dialog.positiveTV?.text = "立即成为VIP"
        dialog.confirmTV?.text = "获得免费机票"
        dialog.positiveTV?.setOnClickListener {
            clickCallBack.callBack(negative)
            dialog.dismiss()
        }
        dialog.confirmTV?.setOnClickListener {
            clickCallBack.callBack(positive)
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    // i selects the cover through setFirstCover, exactly as in showFirstDialog.
    fun showOpenNotifyDialog(i: Int, activity: Activity){
        FirstDialog(activity).apply {
            setFirstCover(i)
            show()
        }
    }
}
