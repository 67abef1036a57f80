// Stand-in for ShareSDK's Platform (cn.sharesdk.framework, not served here). Sign-in and share are
// services: signing in (showUser) answers as an authorised account whose id this stand-in makes once
// for the device and platform and keeps in SharedPreferences; a share answers complete. Answers come
// on the main thread, through the PlatformActionListener, once MobSDK's privacy policy is granted.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener platformActionListener;
    private boolean ssoDisabled;
    private PlatformDb db;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    /** true: authorise through the web page rather than the installed client (no difference here). */
    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public PlatformDb getDb() {
        if (db == null) db = new PlatformDb(prefs(), name);
        return db;
    }

    /**
     * removeCookie is ignored, and only the stored account is cleared; ShareSDK also clears the
     * web sign-in cookies when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        getDb().removeAccount();
    }

    /** Signs in (if needed) and answers the account's info: openid, unionid, nickname. */
    public void showUser(String account) {
        // The account argument is ignored, so the answer is always this device's own account;
        // ShareSDK's showUser answers the named user's info when an account is given.
        answer(ACTION_USER_INFOR, () -> {
            SharedPreferences prefs = prefs();
            String key = name + "/deviceAccount";
            String id = prefs.getString(key, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(key, id).apply();
            }
            String nickname = name + "_" + id.substring(0, 6);
            if (!getDb().isValid()) getDb().put(id, nickname, UUID.randomUUID().toString().replace("-", ""));
            HashMap<String, Object> res = new HashMap<>();
            res.put("openid", id);
            res.put("unionid", id);
            res.put("nickname", nickname);
            return res;
        });
    }

    public void share(ShareParams params) {
        // A share here always completes and never reaches onError or onCancel, while ShareSDK's
        // share can fail or be cancelled.
        answer(ACTION_SHARE, () -> {
            ShareSDK.recordShare(name, params);
            return new HashMap<>();
        });
    }

    private SharedPreferences prefs() {
        Context context = MobSDK.getContext();
        return context.getSharedPreferences("sharesdk_stand_in", Context.MODE_PRIVATE);
    }

    private interface Work {
        HashMap<String, Object> run();
    }

    private void answer(int action, Work work) {
        new Handler(Looper.getMainLooper()).post(() -> {
            PlatformActionListener listener = platformActionListener;
            if (!MobSDK.isPolicyGranted()) {
                if (listener != null) listener.onError(this, action, new IllegalStateException("Mob privacy policy not granted"));
                return;
            }
            HashMap<String, Object> res = work.run();
            if (listener != null) listener.onComplete(this, action, res);
        });
    }

    /** What to share. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private Bitmap imageData;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
