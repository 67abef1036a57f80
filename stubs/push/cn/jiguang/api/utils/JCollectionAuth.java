// Stand-in for JCore's JCollectionAuth (cn.jiguang.api.utils, not served here): records whether the
// user agreed to the push SDK's data collection; the JPush stand-in registers only once it is given.
package cn.jiguang.api.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JCollectionAuth {

    private static final String PREFS = "jpush_stand_in";

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
        boolean before = isAuth(context);
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("auth", auth).apply();
        if (auth && !before) JPushInterface.onAuthGranted(context);
    }

    public static boolean isAuth(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("auth", false);
    }
}
