// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// message creation, sending, history, deletion, local insertion and read marks.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Builds, sends and stores messages through IMStandIn; its sendMessage takes no priority,
 * online-only flag or offline push info and returns nothing, unlike the SDK's, which takes those
 * and returns the message id.
 */
public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> advancedListeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !advancedListeners.contains(listener)) advancedListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        advancedListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = IMStandIn.newMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem();
        m.textElem.text = text;
        m.sender = V2TIMManager.getInstance().getLoginUser();
        m.self = true;
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = IMStandIn.newMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem();
        m.customElem.data = data;
        m.sender = V2TIMManager.getInstance().getLoginUser();
        m.self = true;
        return m;
    }

    /**
     * Sends to the user {@code receiver}, or to the group {@code groupID} when it is given. The message
     * object becomes the sender's stored copy (status, ids and time filled in).
     */
    public void sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        int code = groupID != null && !groupID.isEmpty()
                ? IMStandIn.sendGroup(me, groupID, message)
                : IMStandIn.sendC2C(me, receiver, message);
        if (code == 0) V2TIMManager.ok(callback, message);
        else V2TIMManager.fail(callback, code);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        V2TIMManager.ok(callback, IMStandIn.history(me, IMStandIn.c2cID(userID), count, lastMsg));
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        V2TIMManager.ok(callback, IMStandIn.history(me, IMStandIn.groupConvID(groupID), count, lastMsg));
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        IMStandIn.deleteMessages(me, messages);
        V2TIMManager.ok(callback);
    }

    /** Stores a message in the one-to-one chat with {@code userID} on this device only; returns its id. */
    public String insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return null;
        String id = IMStandIn.insertLocal(me, userID, sender, msg);
        V2TIMManager.ok(callback, msg);
        return id;
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        IMStandIn.markRead(me, IMStandIn.c2cID(userID));
        V2TIMManager.ok(callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        IMStandIn.markRead(me, IMStandIn.groupConvID(groupID));
        V2TIMManager.ok(callback);
    }

    void dispatchNewMessage(V2TIMMessage msg) {
        for (V2TIMAdvancedMsgListener l : advancedListeners) l.onRecvNewMessage(msg);
        V2TIMManager.getInstance().dispatchSimple(msg);
    }
}
