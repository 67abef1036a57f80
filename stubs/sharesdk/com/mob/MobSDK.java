// Stand-in for MobSDK (com.mob, not served here; the real one comes from Mob's own repository). Keeps
// the user's answer to Mob's privacy policy (ShareSDK's stand-in works only once it is granted) and
// the application context, taken from the running application as MobSDK's own start-up does.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;
    private static boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        submitPolicyGrantResult(granted, null);
    }

    /**
     * MobSDK sends the answer to its servers and reports back when that ends, while this stub only
     * stores it on the device, calls onComplete at once and never calls onFailure.
     */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        Context c = getContext();
        if (c != null) {
            c.getSharedPreferences("mob_stand_in", Context.MODE_PRIVATE).edit().putBoolean("policyGranted", granted).apply();
        }
        if (callback != null) callback.onComplete(null);
    }

    public static boolean isPolicyGranted() {
        Context c = getContext();
        return policyGranted || (c != null && c.getSharedPreferences("mob_stand_in", Context.MODE_PRIVATE).getBoolean("policyGranted", false));
    }

    public static synchronized Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) context = ((Context) app).getApplicationContext();
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context;
    }
}
