// Stand-in for the TRTC call demo's profile manager (com.tencent.liteav.login, module source not
// served): the logged-in user and other users' profiles, read from the IM stand-in.
package com.tencent.liteav.login;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.Collections;
import java.util.List;

public class ProfileManager {
    public interface GetUserInfoCallback {
        void onSuccess(UserModel model);

        void onFailed(int code, String msg);
    }

    private static final ProfileManager instance = new ProfileManager();

    public static ProfileManager getInstance() {
        return instance;
    }

    /** The logged-in user (userId null when nobody is). */
    public UserModel getUserModel() {
        UserModel model = new UserModel();
        model.userId = V2TIMManager.getInstance().getLoginUser();
        GeneralConfig general = TUIKitConfigs.getConfigs().getGeneralConfig();
        model.userSig = general == null ? null : general.getUserSig();
        model.phone = "";
        if (model.userId != null) {
            getUserInfoByUserId(model.userId, new GetUserInfoCallback() {
                @Override
                public void onSuccess(UserModel found) {
                    model.userName = found.userName;
                    model.userAvatar = found.userAvatar;
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
        return model;
    }

    public void getUserInfoByUserId(String userId, GetUserInfoCallback callback) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                V2TIMUserFullInfo info = infos.get(0);
                UserModel model = new UserModel();
                model.userId = info.getUserID();
                model.userName = !info.getNickName().isEmpty() ? info.getNickName() : info.getUserID();
                model.userAvatar = info.getFaceUrl();
                model.phone = "";
                callback.onSuccess(model);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onFailed(code, desc);
            }
        });
    }
}
