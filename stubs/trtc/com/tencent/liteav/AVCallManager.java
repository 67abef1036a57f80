// Stand-in for the TRTC call demo's call service (com.tencent.liteav, module source not served):
// started by TUIKit.init when GeneralConfig.supportAVCall is set, it opens the app's call screen when
// a call invitation arrives (friends both ways: "/App/Video", others: "/App/VideoVerify", with the
// caller as chatId and callType "called"; the caller is also recorded with CConstants.setCallId, which
// the app reads to show the call again when it comes back to the foreground), and derives the stream
// id both sides of a call share.
package com.tencent.liteav;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellatra.develop.library.common.common.CConstants;
import com.tencent.imsdk.v2.V2TIMFriendCheckInfo;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AVCallManager {
    private static final String TAG = "AVCallManager";
    private static final AVCallManager instance = new AVCallManager();

    private Context context;

    private final TRTCAVCallListener incomingCalls = new TRTCAVCallListener() {
        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
            V2TIMManager.getFriendshipManager().checkFriend(Collections.singletonList(sponsor), V2TIMFriendCheckInfo.V2TIM_FRIEND_CHECK_TYPE_BOTH,
                    new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
                        @Override
                        public void onSuccess(List<V2TIMFriendCheckResult> results) {
                            boolean friend = !results.isEmpty()
                                    && results.get(0).getResultType() == V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY;
                            openCallScreen(sponsor, friend);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            openCallScreen(sponsor, false);
                        }
                    });
        }

        @Override
        public void onError(int code, String msg) {
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {
        }

        @Override
        public void onUserEnter(String userId) {
        }

        @Override
        public void onUserLeave(String userId) {
        }

        @Override
        public void onReject(String userId) {
        }

        @Override
        public void onNoResp(String userId) {
        }

        @Override
        public void onLineBusy(String userId) {
        }

        @Override
        public void onCallingCancel() {
        }

        @Override
        public void onCallingTimeout() {
        }

        @Override
        public void onCallEnd() {
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        }
    };

    public static AVCallManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TRTCAVCallImpl.sharedInstance(this.context).addListener(incomingCalls);
    }

    public void unInit() {
        if (context != null) TRTCAVCallImpl.sharedInstance(context).removeListener(incomingCalls);
        context = null;
    }

    /** The stream id of the caller's camera in a call between the two users (the same on both sides). */
    public String generateStreamId(String callerId, String calleeId) {
        return V2TIMManager.getInstance().getSDKAppID() + "_" + callerId + "_" + calleeId + "_main";
    }

    private void openCallScreen(String sponsor, boolean friend) {
        CConstants.setCallId(sponsor, friend);
        try {
            ARouter.getInstance().build(friend ? "/App/Video" : "/App/VideoVerify")
                    .withString("chatId", sponsor)
                    .withString("callType", "called")
                    .navigation(context);
        } catch (RuntimeException e) {
            TUIKitLog.e(TAG, "cannot open the call screen: " + e);
        }
    }
}
