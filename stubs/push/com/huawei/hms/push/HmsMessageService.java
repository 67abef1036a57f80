// Stand-in for Huawei's HmsMessageService (com.huawei.hms.push, not served here; push is a service):
// the app's service subclasses it. An intent started to the service (action
// com.huawei.push.action.MESSAGING_EVENT, extra "message_type": new_token / received_message /
// delivery / sent) goes through doMsgReceived to the matching callback.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) doMsgReceived(intent);
        return START_NOT_STICKY;
    }

    public void doMsgReceived(Intent intent) {
        String type = intent.getStringExtra("message_type");
        if (type == null) return;
        Bundle extras = intent.getExtras();
        switch (type) {
            case "new_token":
                onNewToken(intent.getStringExtra("device_token"), extras);
                break;
            case "received_message":
                onMessageReceived(new RemoteMessage(extras));
                break;
            case "delivery":
                onMessageDelivered(intent.getStringExtra("message_id"), null);
                break;
            case "sent":
                onMessageSent(intent.getStringExtra("message_id"));
                break;
            default:
                break;
        }
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageDelivered(String msgId, Exception exception) {
    }

    public void onMessageSent(String msgId) {
    }
}
