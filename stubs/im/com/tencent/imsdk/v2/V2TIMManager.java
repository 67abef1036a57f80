// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// the client: SDK start, login with a user sig (any non-empty sig is accepted, as issued by the app's
// backend, unless a test sets IMStandIn.setUserSigVerifier; the user id is recorded), profiles, group
// quit and dismiss, and the managers. The data lives in IMStandIn.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
    private static final V2TIMGroupManager groupManager = new V2TIMGroupManager();
    private static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();
    private static final V2TIMSignalingManager signalingManager = new V2TIMSignalingManager();

    private volatile boolean initialized;
    private volatile int sdkAppID;
    private volatile String loginUser;
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return groupManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return offlinePushManager;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return signalingManager;
    }

    /**
     * Context and config are ignored here, and true is always returned, unlike the SDK, which
     * applies the config (such as its log level) when it starts.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        this.sdkAppID = sdkAppID;
        initialized = true;
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        loginUser = null;
    }

    public int getSDKAppID() {
        return sdkAppID;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, IMStandIn.ERR_SDK_NOT_INITIALIZED);
        } else if (userID == null || userID.isEmpty()) {
            fail(callback, IMStandIn.ERR_INVALID_PARAMETERS);
        } else if (!IMStandIn.sigAccepted(userID, userSig)) {
            fail(callback, IMStandIn.ERR_USER_SIG_INVALID);
        } else {
            loginUser = userID;
            IMStandIn.profileCopy(userID);
            ok(callback);
        }
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        ok(callback);
    }

    /** The logged-in user id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) simpleMsgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (me(callback) == null) return;
        if (userIDList == null || userIDList.isEmpty()) {
            fail(callback, IMStandIn.ERR_INVALID_PARAMETERS);
            return;
        }
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        for (String id : userIDList) out.add(IMStandIn.profileCopy(id));
        ok(callback, out);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = me(callback);
        if (me == null) return;
        IMStandIn.updateProfile(me, info);
        ok(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String me = me(callback);
        if (me == null) return;
        result(callback, IMStandIn.quitGroup(me, groupID));
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        String me = me(callback);
        if (me == null) return;
        result(callback, IMStandIn.dismissGroup(me, groupID));
    }

    // ---------------------------------------------------------------- within the stand-in

    boolean isLoggedInAs(String userID) {
        String me = loginUser;
        return me != null && me.equals(userID);
    }

    void dispatchSimple(V2TIMMessage msg) {
        for (V2TIMSimpleMsgListener l : simpleMsgListeners) {
            if (msg.groupID == null) {
                V2TIMUserInfo sender = new V2TIMUserInfo();
                sender.userID = msg.sender;
                sender.nickName = msg.nickName;
                sender.faceUrl = msg.faceUrl;
                if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    l.onRecvC2CTextMessage(msg.msgID, sender, msg.textElem.text);
                } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    l.onRecvC2CCustomMessage(msg.msgID, sender, msg.customElem.data);
                }
            } else {
                V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
                sender.userID = msg.sender;
                sender.nickName = msg.nickName;
                sender.faceUrl = msg.faceUrl;
                if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    l.onRecvGroupTextMessage(msg.groupID, msg.msgID, sender, msg.textElem.text);
                } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    l.onRecvGroupCustomMessage(msg.groupID, msg.msgID, sender, msg.customElem.data);
                }
            }
        }
    }

    void reset() {
        loginUser = null;
        simpleMsgListeners.clear();
        messageManager.advancedListeners.clear();
        conversationManager.listeners.clear();
        friendshipManager.listener = null;
        signalingManager.listeners.clear();
    }

    /** The logged-in user, or null after failing the callback. */
    static String me(Object callback) {
        String me = instance.loginUser;
        if (me == null) {
            if (callback instanceof V2TIMCallback) fail((V2TIMCallback) callback, IMStandIn.ERR_SDK_NOT_LOGGED_IN);
            if (callback instanceof V2TIMValueCallback) fail((V2TIMValueCallback<?>) callback, IMStandIn.ERR_SDK_NOT_LOGGED_IN);
        }
        return me;
    }

    static String desc(int code) {
        switch (code) {
            case IMStandIn.ERR_INVALID_PARAMETERS: return "invalid parameters";
            case IMStandIn.ERR_SDK_NOT_INITIALIZED: return "sdk not initialized";
            case IMStandIn.ERR_SDK_NOT_LOGGED_IN: return "not logged in";
            case IMStandIn.ERR_USER_SIG_INVALID: return "invalid userSig";
            case IMStandIn.ERR_IN_PEER_BLACKLIST: return "the receiver has blocked the sender";
            case IMStandIn.ERR_NOT_GROUP_MEMBER: return "not a member of the group";
            case IMStandIn.ERR_GROUP_NOT_FOUND: return "group not found";
            case IMStandIn.ERR_NOT_GROUP_OWNER: return "only the group owner may do this";
            case IMStandIn.ERR_GROUP_ID_IN_USE: return "group id already in use";
            case IMStandIn.ERR_INVITE_NOT_FOUND: return "invitation not found";
            default: return "error " + code;
        }
    }

    static void ok(V2TIMCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    static <T> void ok(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) callback.onSuccess(value);
    }

    static void fail(V2TIMCallback callback, int code) {
        if (callback != null) callback.onError(code, desc(code));
    }

    static void fail(V2TIMValueCallback<?> callback, int code) {
        if (callback != null) callback.onError(code, desc(code));
    }

    static void result(V2TIMCallback callback, int code) {
        if (code == 0) ok(callback);
        else fail(callback, code);
    }
}
