// Stand-in for JPush's JPushInterface (cn.jpush.android.api, not served here; the real SDK needs its
// native libraries and JPush's servers). Push is a service: this plain stand-in keeps the device's
// registration id, alias and tags in SharedPreferences and answers each alias / tag operation with a
// JPushMessage sent as a broadcast to the app's JPushMessageReceiver (action RECEIVE_MESSAGE,
// category = the package), as JPush does, so the app's result handling (and retry) runs.
// JPushSideDoor lets a test make operations fail and deliver messages.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OP = "cn.jpush.android.stand_in.OP";
    public static final String EXTRA_PAYLOAD = "cn.jpush.android.stand_in.PAYLOAD";
    public static final String OP_REGISTER = "register";
    public static final String OP_CONNECTED = "connected";
    public static final String OP_ALIAS = "alias";
    public static final String OP_TAG = "tag";
    public static final String OP_MESSAGE = "message";
    public static final String OP_NOTIFY_ARRIVED = "notify_arrived";
    public static final String OP_NOTIFY_OPENED = "notify_opened";
    public static final String OP_NOTIFY_DISMISS = "notify_dismiss";

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_stand_in";
    static final Deque<Integer> FAILURES = new ArrayDeque<>();
    private static boolean debug;
    private static Context appContext;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** Registers this device (once the user's consent is given with JCollectionAuth) and reports the registration id. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        if (!cn.jiguang.api.utils.JCollectionAuth.isAuth(appContext)) {
            log("init waits for JCollectionAuth.setAuth(context, true)");
            return;
        }
        String regId = prefs(appContext).getString("registrationId", null);
        if (regId == null) {
            // The registration id is made locally from the first 18 hex characters of a random
            // UUID and kept in SharedPreferences, whereas JPush's servers issue it.
            regId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs(appContext).edit().putString("registrationId", regId).apply();
        }
        send(appContext, OP_REGISTER, regId);
        send(appContext, OP_CONNECTED, Boolean.TRUE);
    }

    /** Called by JCollectionAuth when consent arrives after init. */
    public static void onAuthGranted(Context context) {
        if (appContext != null) init(appContext);
    }

    /**
     * The alias gets no format check here, so the call succeeds unless a failure code is queued in
     * FAILURES; JPush rejects a malformed alias with an error code.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        int code = nextCode();
        if (code == 0) prefs(context).edit().putString("alias", alias).apply();
        send(context, OP_ALIAS, new JPushMessage(sequence, code, alias, null));
    }

    public static void deleteAlias(Context context, int sequence) {
        int code = nextCode();
        if (code == 0) prefs(context).edit().remove("alias").apply();
        send(context, OP_ALIAS, new JPushMessage(sequence, code, null, null));
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        int code = nextCode();
        Set<String> copy = tags == null ? Collections.emptySet() : new HashSet<>(tags);
        if (code == 0) prefs(context).edit().putStringSet("tags", copy).apply();
        send(context, OP_TAG, new JPushMessage(sequence, code, null, copy));
    }

    public static void cleanTags(Context context, int sequence) {
        int code = nextCode();
        if (code == 0) prefs(context).edit().remove("tags").apply();
        send(context, OP_TAG, new JPushMessage(sequence, code, null, Collections.emptySet()));
    }

    private static synchronized int nextCode() {
        Integer code = FAILURES.poll();
        return code == null ? 0 : code;
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Broadcasts {@code payload} to the app's JPushMessageReceiver. */
    static void send(Context context, String op, Serializable payload) {
        String pkg = context.getPackageName();
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.addCategory(pkg);
        intent.setPackage(pkg);
        intent.putExtra(EXTRA_OP, op);
        intent.putExtra(EXTRA_PAYLOAD, payload);
        log("send " + op + " " + payload);
        context.getApplicationContext().sendBroadcast(intent);
    }

    private static void log(String msg) {
        if (debug) Log.d(TAG, msg);
    }
}
