// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// offline push: records the vendor token and whether the app is in the background. No push is sent
// from here (push is a device service).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private volatile boolean background;
    private volatile int backgroundUnread;

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        if (config == null || config.getToken() == null || config.getToken().isEmpty()) {
            V2TIMManager.fail(callback, IMStandIn.ERR_INVALID_PARAMETERS);
            return;
        }
        synchronized (IMStandIn.class) {
            IMStandIn.pushConfigs.put(me, config);
        }
        V2TIMManager.ok(callback);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        if (V2TIMManager.me(callback) == null) return;
        background = true;
        backgroundUnread = unreadCount;
        V2TIMManager.ok(callback);
    }

    public void doForeground(V2TIMCallback callback) {
        if (V2TIMManager.me(callback) == null) return;
        background = false;
        V2TIMManager.ok(callback);
    }

    public boolean isBackground() {
        return background;
    }

    public int getBackgroundUnread() {
        return backgroundUnread;
    }
}
