// Stand-in for ShareSDK (cn.sharesdk.framework, not served here): the platforms the app names, and a
// record of what was shared (lastShare, for tests; not ShareSDK API).
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static String lastSharePlatform;
    private static Platform.ShareParams lastShareParams;

    private ShareSDK() {
    }

    /** The platform of that name, or null for one this app does not use. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) return new Wechat();
        if (WechatMoments.NAME.equals(name)) return new WechatMoments();
        if (QQ.NAME.equals(name)) return new QQ();
        if (QZone.NAME.equals(name)) return new QZone();
        return null;
    }

    static synchronized void recordShare(String platform, Platform.ShareParams params) {
        lastSharePlatform = platform;
        lastShareParams = params;
    }

    /** Not ShareSDK API: the platform name of the last completed share, or null. */
    public static synchronized String lastSharePlatform() {
        return lastSharePlatform;
    }

    /** Not ShareSDK API: the params of the last completed share, or null. */
    public static synchronized Platform.ShareParams lastShareParams() {
        return lastShareParams;
    }
}
