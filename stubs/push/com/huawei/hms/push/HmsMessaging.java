// Stand-in for Huawei's HmsMessaging (com.huawei.hms.push, not served here; push is a service):
// turning push on is kept in SharedPreferences and answers success.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {

    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    /**
     * This always answers a successful task, while HMS's turnOnPush task can also fail.
     */
    public Task<Void> turnOnPush() {
        context.getSharedPreferences("hms_stand_in", Context.MODE_PRIVATE).edit().putBoolean("pushOn", true).apply();
        return Task.success(null);
    }
}
