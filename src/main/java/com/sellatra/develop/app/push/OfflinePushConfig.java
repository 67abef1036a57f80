package com.sellatra.develop.app.push;

import android.text.TextUtils;

import com.sellatra.develop.app.app.App;
import com.sellatra.develop.app.utils.SystemUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

import f.k.a.h.a;
import f.k.c.a.c_2;
import f.k.c.a.f_2;
import f.k.d.g.b_2;
import f.s.c.a.m_2;

/**
 * @Description: 第三方推送启动配置
 */
public class OfflinePushConfig {

    public static String TAG = "zjun";

    public static void init(){
        if(SystemUtils.INSTANCE.isXiaomi()){//小米推送
            //初始化小米推送
            m_2.I(App.app,"YOUR_XIAOMI_APP_ID","YOUR_XIAOMI_APP_KEY");
        }else if(SystemUtils.INSTANCE.isHonor() ||  SystemUtils.INSTANCE.isHuaWei()){
            //华为推送
            b_2.b(App.app).c().a(new c_2<Void>() {
                @Override
                public void onComplete(f_2<Void> task) {
                    if (task.h()) {
                    } else {
                        String result = "huawei turnOnPush failed: ret=" + task.d().getMessage();
                    }
                }
            });

            // The token is fetched on a background thread, since the call is made off the main
            // thread here.
            new Thread() {
                @Override
                public void run() {
                    try {
                        String appId = a.c(App.app).getString("client/app_id");
                        String token = f.k.d.a.a.f(App.app).g(appId, "HCM");
                        String message = "huawei get token:" + token;
                        // An empty token is ignored so no empty config is sent.
                        if (!TextUtils.isEmpty(token)) {
                          setOfflinePushConfig(token);
                        }
                    } catch (Exception e) {
                        String message = "huawei get token failed, " + e;
                    }
                }
            }.start();
        }
    }

    /**
     *  设置消息同步
     */
    private static void setMsgSync(){
        // Both calls run only after a successful config, so the push manager is notified of the
        // app state once a token is set.
        V2TIMManager.getOfflinePushManager().doBackground(100, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onError(int code, String desc) {
                String message = "doBackground err = " + code + ", desc = " + desc;
            }
        });
        V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onError(int code, String desc) {
                String message = "doForeground err = " + code + ", desc = " + desc;
            }
        });
    }

    /**
     *   第三方 token设置
     */
    public static void setOfflinePushConfig(String token){
        // The numeric first argument identifies the push certificate in the IM console; every
        // token uses the same one.
        V2TIMOfflinePushConfig v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(27327L, token);
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(v2TIMOfflinePushConfig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Sync is started only after the token is accepted.
                setMsgSync();
            }

            @Override
            public void onError(int code, String desc) {
                String message = "setOfflinePushToken err code = " + code;
            }
        });
    }
}
