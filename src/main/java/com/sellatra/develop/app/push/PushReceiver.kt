/*
 * Receives JPush callbacks and logs each one through VMLog. Alias and tag operation results go to
 * the shared PushManager, which confirms or retries the pending request. Each custom message goes
 * through processCustomMessage and then posts eventNotifyCount. Opening a notification routes to
 * the main screen through AppRouter. A click on a notification button picks a log line from the
 * action extra it carries.
 */
package com.sellatra.develop.app.push

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.library.common.event.LDEventBus
import com.vmloft.develop.library.tools.utils.logger.VMLog

/**
 * Desc   推送回调器
 */
class PushReceiver : JPushMessageReceiver() {

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        VMLog.d("[onAliasOperatorResult] $jPushMessage")
        // PushManager updates its bookkeeping before the superclass sees the result.
        PushManager.instance.checkAliasResult(jPushMessage)

        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        // Only logged: PushManager's pending tags change only through onTagOperatorResult.
        VMLog.d("[onCheckTagOperatorResult] $jPushMessage")

        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
        VMLog.d("[onCommandResult] $cmdMessage")
    }

    override fun onConnected(context: Context, connected: Boolean) {
        VMLog.d("[onConnected] $connected")
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        VMLog.d("[onMessage] $customMessage")
        // The count event below is posted after processCustomMessage returns, once for every
        // custom message.
        processCustomMessage(context, customMessage)
        // 自定义消息到来后通知刷新消息数量
        LDEventBus.post("eventNotifyCount", "notify")
    }

    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {
        VMLog.d("[onMobileNumberOperatorResult] $jPushMessage")

        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onMultiActionClicked(context: Context, intent: Intent) {
        VMLog.d("[onMultiActionClicked] 用户点击了通知栏按钮")
        // The intent must carry an extras bundle; if it is null, the !! throws.
        val nActionExtra = intent.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            VMLog.d("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
            return
        }
        // Matching is by exact string; any other non-null value falls through to the undefined
        // branch.
        if (nActionExtra == "my_extra1") {
            VMLog.d("[onMultiActionClicked] 用户点击通知栏按钮一")
        } else if (nActionExtra == "my_extra2") {
            VMLog.d("[onMultiActionClicked] 用户点击通知栏按钮二")
        } else if (nActionExtra == "my_extra3") {
            VMLog.d("[onMultiActionClicked] 用户点击通知栏按钮三")
        } else {
            VMLog.d("[onMultiActionClicked] 用户点击通知栏按钮未定义")
        }
    }

    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        // The superclass handler runs before the state is logged.
        super.onNotificationSettingsCheck(context, isOn, source)
        VMLog.d("[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        VMLog.d("[onNotifyMessageArrived] $message")
    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
        VMLog.d("[onNotifyMessageDismiss] $message")
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        VMLog.d("[onNotifyMessageOpened] $message")
        // 点击通知消息后跳转至主界面
        AppRouter.goMain()
    }

    override fun onRegister(context: Context, registrationId: String) {
        // The registration id is only logged, not stored.
        VMLog.d("[onRegister] $registrationId")
    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        VMLog.d("[onTagOperatorResult] $jPushMessage")

        // checkTagsResult ignores sequences not pending in PushManager's tag map.
        PushManager.instance.checkTagsResult(jPushMessage)

        super.onTagOperatorResult(context, jPushMessage)
    }

    /**
     * 处理自定制消息
     */
    private fun processCustomMessage(context: Context, message: CustomMessage) {
    }
}
