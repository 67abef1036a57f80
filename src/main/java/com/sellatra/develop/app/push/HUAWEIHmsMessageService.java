/*
 * Receives HMS push callbacks, logs most of them, and forwards each new push token to
 * OfflinePushConfig so the V2TIM offline push manager can deliver through this channel. Every
 * override calls the parent implementation first.
 */
package com.sellatra.develop.app.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

/**
 * @Description: 消息接收类
 */
public class HUAWEIHmsMessageService extends HmsMessageService {

    private static final String TAG = "zjun";

    @Override
    public void doMsgReceived(Intent intent) {
        super.doMsgReceived(intent);
        Log.e(TAG, "doMsgReceived");
    }

    @Override
    public void onNewToken(String s, Bundle bundle) {
        super.onNewToken(s, bundle);
        // This Bundle variant skips an empty token; the one-argument variant below forwards the
        // token without that check.
        if(!TextUtils.isEmpty(s)){
            OfflinePushConfig.setOfflinePushConfig(s);
        }
        Log.e(TAG, "onNewToken");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e(TAG, "onMessageReceived");
    }

    @Override
    public void onMessageDelivered(String s, Exception e) {
        super.onMessageDelivered(s, e);
        Log.e(TAG, "onMessageDelivered");
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        String message = "onMessageSent msgId=" + s;
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        OfflinePushConfig.setOfflinePushConfig(s);
    }
}
