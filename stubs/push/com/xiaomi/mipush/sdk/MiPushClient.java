// Stand-in for Xiaomi push's MiPushClient (com.xiaomi.mipush.sdk, not served here; push is a
// service): registering makes a registration id for the device (kept in SharedPreferences) and sends
// the "register" result to the app's PushMessageReceiver as a broadcast, as Xiaomi push does.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_OP = "com.xiaomi.mipush.stand_in.OP";
    static final String EXTRA_PAYLOAD = "com.xiaomi.mipush.stand_in.PAYLOAD";

    private MiPushClient() {
    }

    /**
     * appToken is ignored, and appID is stored only along with the first registration id.
     * Registration never fails here, since the result code is always 0.
     */
    public static void registerPush(Context context, String appID, String appToken) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE);
        String regId = prefs.getString("regId", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("regId", regId).putString("appId", appID).apply();
        }
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(app.getPackageName());
        intent.putExtra(EXTRA_OP, COMMAND_REGISTER);
        intent.putExtra(EXTRA_PAYLOAD, new MiPushCommandMessage(COMMAND_REGISTER, Collections.singletonList(regId), 0L, null));
        app.sendBroadcast(intent);
    }
}
