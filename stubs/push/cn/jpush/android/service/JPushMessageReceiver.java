// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service, not served here): the app's
// receiver subclasses it. The stand-in JPushInterface (and JPushSideDoor) send their answers and
// messages as a broadcast to the app's receiver, as JPush does; onReceive hands each to its callback.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String op = intent.getStringExtra(JPushInterface.EXTRA_OP);
        if (op == null) return;
        Object payload = intent.getSerializableExtra(JPushInterface.EXTRA_PAYLOAD);
        // This switch never calls onCheckTagOperatorResult, onMobileNumberOperatorResult,
        // onNotificationSettingsCheck, onCommandResult or onMultiActionClicked, so subclass code
        // in those callbacks never runs here, though JPush delivers results to them.
        switch (op) {
            case JPushInterface.OP_REGISTER:
                onRegister(context, (String) payload);
                break;
            case JPushInterface.OP_CONNECTED:
                onConnected(context, Boolean.TRUE.equals(payload));
                break;
            case JPushInterface.OP_ALIAS:
                onAliasOperatorResult(context, (JPushMessage) payload);
                break;
            case JPushInterface.OP_TAG:
                onTagOperatorResult(context, (JPushMessage) payload);
                break;
            case JPushInterface.OP_MESSAGE:
                onMessage(context, (CustomMessage) payload);
                break;
            case JPushInterface.OP_NOTIFY_ARRIVED:
                onNotifyMessageArrived(context, (NotificationMessage) payload);
                break;
            case JPushInterface.OP_NOTIFY_OPENED:
                onNotifyMessageOpened(context, (NotificationMessage) payload);
                break;
            case JPushInterface.OP_NOTIFY_DISMISS:
                onNotifyMessageDismiss(context, (NotificationMessage) payload);
                break;
            default:
                break;
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
