/*
 * Starts a vendor push channel chosen by device checks and hands the resulting token to the V2TIM
 * offline push manager. When isXiaomi is true, MiPush registration starts and the id arrives later
 * in XiaoMiMessageReceiver; when isHonor or isHuaWei is true, HMS push is turned on and a token is
 * fetched on a new thread. Each token ends in setOfflinePushConfig, and setMsgSync runs only after
 * that call succeeds. When none of the checks match, init does nothing.
 */
package com.sellatra.develop.app.push;

import android.text.TextUtils;

import com.sellatra.develop.app.app.App;
import com.sellatra.develop.app.utils.SystemUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * @Description: 第三方推送启动配置
 */
public class OfflinePushConfig {

    public static String TAG = "zjun";

    public static void init(){
        // The checks run in order, so a device for which isXiaomi is true never reaches the HMS
        // branch.
        if(SystemUtils.INSTANCE.isXiaomi()){//小米推送
            //初始化小米推送
            MiPushClient.registerPush(App.app,"YOUR_XIAOMI_APP_ID","YOUR_XIAOMI_APP_KEY");
        }else if(SystemUtils.INSTANCE.isHonor() ||  SystemUtils.INSTANCE.isHuaWei()){
            //华为推送
            HmsMessaging.getInstance(App.app).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                    } else {
                        String result = "huawei turnOnPush failed: ret=" + task.getException().getMessage();
                    }
                }
            });

            // HMS getToken blocks on a service call and may not run on the main thread, hence the
            // separate thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        String appId = AGConnectServicesConfig.fromContext(App.app).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(App.app).getToken(appId, "HCM");
                        String message = "huawei get token:" + token;
                        // An empty or null token is not forwarded.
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
        // Both calls are issued back to back, each with its own callback; neither waits for the
        // other to finish.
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
        // Pairs the token with a fixed numeric id to form the offline push configuration.
        V2TIMOfflinePushConfig v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(27327L, token);
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(v2TIMOfflinePushConfig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Message sync is set up only once the token has been accepted by the offline push
                // manager.
                setMsgSync();
            }

            @Override
            public void onError(int code, String desc) {
                String message = "setOfflinePushToken err code = " + code;
            }
        });
    }
}
