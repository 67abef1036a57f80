// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// signalling between users (call invitations): invite, accept, reject, cancel, timeout. Invitations
// travel through IMStandIn to the invitees' listeners; answers come back to the inviter's.
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMSignalingManager {
    final List<V2TIMSignalingListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    /** Invites one user; timeout in seconds (0 = a one-shot notice that takes no answer). Returns the invite id. */
    public String invite(String invitee, String data, int timeout, V2TIMCallback callback) {
        return inviteInGroup(null, Collections.singletonList(invitee), data, timeout, callback);
    }

    /** Invites several users at once, optionally within a group. Returns the invite id. */
    public String inviteInGroup(String groupID, List<String> inviteeList, String data, int timeout, V2TIMCallback callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return null;
        if (inviteeList == null || inviteeList.isEmpty()) {
            V2TIMManager.fail(callback, IMStandIn.ERR_INVALID_PARAMETERS);
            return null;
        }
        String id = IMStandIn.invite(me, inviteeList, groupID, data, timeout);
        V2TIMManager.ok(callback);
        return id;
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        V2TIMManager.result(callback, IMStandIn.accept(me, inviteID, data));
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        V2TIMManager.result(callback, IMStandIn.reject(me, inviteID, data));
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        V2TIMManager.result(callback, IMStandIn.cancel(me, inviteID, data));
    }
}
