// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework, not served here): the signed-in account of
// one platform, kept in SharedPreferences.
package cn.sharesdk.framework;

import android.content.SharedPreferences;

public class PlatformDb {

    private final SharedPreferences prefs;
    private final String platform;

    PlatformDb(SharedPreferences prefs, String platform) {
        this.prefs = prefs;
        this.platform = platform;
    }

    /** The account's id (WeChat's openid), or null when not signed in. */
    public String getUserId() {
        return prefs.getString(platform + "/userId", null);
    }

    public String getUserName() {
        return prefs.getString(platform + "/userName", null);
    }

    public String getToken() {
        return prefs.getString(platform + "/token", null);
    }

    public boolean isValid() {
        return getToken() != null;
    }

    void put(String userId, String userName, String token) {
        prefs.edit().putString(platform + "/userId", userId).putString(platform + "/userName", userName)
                .putString(platform + "/token", token).apply();
    }

    void removeAccount() {
        prefs.edit().remove(platform + "/userId").remove(platform + "/userName").remove(platform + "/token").apply();
    }
}
