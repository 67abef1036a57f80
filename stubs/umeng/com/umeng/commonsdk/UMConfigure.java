// Stand-in for Umeng's UMConfigure (com.umeng.commonsdk). The served com.umeng.umsdk:common:9.4.4 does
// not load under Robolectric (its classes fail bytecode verification once instrumented), and
// analytics is a service: this plain stand-in keeps the start-up state MobclickAgent's stand-in needs.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean preInited;
    private static boolean inited;
    private static boolean processEvent;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Before the user's consent: events are kept but not yet sent. */
    public static void preInit(Context context, String appkey, String channel) {
        preInited = true;
        log("preInit channel=" + channel);
    }

    /** After the user's consent: events may be sent. */
    public static void init(Context context, int deviceType, String pushSecret) {
        inited = true;
        log("init deviceType=" + deviceType);
    }

    public static void setProcessEvent(boolean enable) {
        processEvent = enable;
    }

    public static boolean isInit() {
        return inited;
    }

    static void log(String msg) {
        if (logEnabled) Log.i("UMConfigure", msg);
    }
}
