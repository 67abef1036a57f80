// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare, not served here): with a platform
// set, it shares straight to it (as OnekeyShare does; the platform chooser is not needed by the app).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private PlatformActionListener callback;
    private boolean ssoDisabled;

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setImageData(Bitmap bitmap) {
        params.setImageData(bitmap);
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform p = ShareSDK.getPlatform(platform);
        // With no platform set, or a name getPlatform does not know, this returns without sharing
        // or calling the callback, and the context is never used; OnekeyShare instead opens its
        // platform chooser.
        if (p == null) return;
        p.SSOSetting(ssoDisabled);
        p.setPlatformActionListener(callback);
        p.share(params);
    }
}
