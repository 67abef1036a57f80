// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// the logged-in user's conversations, with unread counts and drafts.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Conversations that hold messages, the most recent first. */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        // Takes no paging arguments and answers a plain list, unlike the public SDK, which pages
        // with nextSeq and count and answers a V2TIMConversationResult.
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        V2TIMManager.ok(callback, IMStandIn.conversationList(me));
    }

    /** "c2c_<userID>" or "group_<groupID>"; an unknown one is opened empty. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        if (conversationID == null || conversationID.isEmpty()) {
            V2TIMManager.fail(callback, IMStandIn.ERR_INVALID_PARAMETERS);
            return;
        }
        V2TIMManager.ok(callback, IMStandIn.conversationOf(me, conversationID));
    }

    /** Removes the conversation with its messages. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        IMStandIn.deleteConversation(me, conversationID);
        V2TIMManager.ok(callback);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        IMStandIn.setDraft(me, conversationID, draftText);
        V2TIMManager.ok(callback);
    }

    void dispatchChanged(List<V2TIMConversation> list) {
        for (V2TIMConversationListener l : listeners) l.onConversationChanged(list);
    }
}
