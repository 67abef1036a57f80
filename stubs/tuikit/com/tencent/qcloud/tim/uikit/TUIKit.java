// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified fork that is not served):
// the entry: starts the IM stand-in, logs in, forwards new messages to IMEventListeners, and starts
// the call service when GeneralConfig.supportAVCall is set.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.AVCallManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final String MODULE = "TUIKit";
    private static Context appContext;
    private static final List<IMEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Only new messages reach IMEventListeners in this stub, while TUIKit also passes on the SDK's
     * kick-offline, expired-signature and connection events.
     */
    private static final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMEventListener l : listeners) l.onNewMessage(msg);
        }
    };

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        V2TIMManager.getInstance().initSDK(appContext, sdkAppID, configs.getSdkConfig());
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        GeneralConfig general = configs.getGeneralConfig();
        if (general != null && general.getSupportAVCall()) {
            AVCallManager.getInstance().init(appContext);
        }
    }

    public static void unInit() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        AVCallManager.getInstance().unInit();
        V2TIMManager.getInstance().unInitSDK();
        listeners.clear();
        TUIKitConfigs configs = TUIKitConfigs.getConfigs();
        configs.setGeneralConfig(null);
        configs.setSdkConfig(null);
        configs.setCustomFaceConfig(null);
    }

    public static void login(String userID, String userSig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userID, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitConfigs configs = TUIKitConfigs.getConfigs();
                if (configs.getGeneralConfig() == null) configs.setGeneralConfig(new GeneralConfig());
                configs.getGeneralConfig().setUserId(userID);
                configs.getGeneralConfig().setUserSig(userSig);
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(MODULE, code, desc);
            }
        });
    }

    public static void logout(IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                GeneralConfig general = TUIKitConfigs.getConfigs().getGeneralConfig();
                if (general != null) {
                    general.setUserId(null);
                    general.setUserSig(null);
                }
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(MODULE, code, desc);
            }
        });
    }

    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
