/*
 * Receives MiPush callbacks; its main job is to capture the registration id from a successful
 * register command and pass it to OfflinePushConfig. Notification arrival and pass-through
 * messages are ignored, and a clicked notification only has its "ext" extra read.
 */
package com.sellatra.develop.app.push;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * @Description: 接收小米推送平台通知消息
 */
public class XiaoMiMessageReceiver extends PushMessageReceiver {

    private String mRegId;
    private static final String TAG = "zjun";

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String regId = "onReceiveRegisterResult is called. " + message.toString();
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Takes the first command argument, or null when there is none; for a register command
        // this argument is the registration id.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String status = "cmd: " + command + " | arg: " + cmdArg1 + " | result: " + message.getResultCode() + " | reason: " + message.getReason();

        // Result code 0 marks success; for any other command or result, mRegId keeps its earlier
        // value on this instance, and that value is still forwarded below.
        if ("register".equals(command)  && message.getResultCode() == 0L) {
            mRegId = cmdArg1;
        }
        regId = "regId: " + mRegId;
        OfflinePushConfig.setOfflinePushConfig(mRegId);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        String message = ("onNotificationMessageClicked miPushMessage " + miPushMessage.toString());
        // Reads the "ext" extra; an empty or absent value returns at once.
        String content = (String) miPushMessage.getExtra().get("ext");
        if (TextUtils.isEmpty(content)) {
            return;
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
    }
}
