// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// friends, the friend check and the blacklist of the logged-in user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    volatile V2TIMFriendshipListener listener;

    V2TIMFriendshipManager() {
    }

    /** Only one listener is kept; a later call replaces it. */
    public void setFriendListener(V2TIMFriendshipListener listener) {
        this.listener = listener;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        V2TIMManager.ok(callback, IMStandIn.friendList(me));
    }

    /** resultType: 0 none, 1 in my list only, 2 in theirs only, 3 both ways (SINGLE checks only my list: 0 or 1). */
    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        List<V2TIMFriendCheckResult> out = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMFriendCheckResult r = new V2TIMFriendCheckResult();
            r.userID = id;
            int relation = IMStandIn.relation(me, id);
            if (checkType == V2TIMFriendCheckInfo.V2TIM_FRIEND_CHECK_TYPE_SINGLE) {
                relation = relation == V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY
                        || relation == V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST
                        ? V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST
                        : V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE;
            }
            r.resultType = relation;
            out.add(r);
        }
        V2TIMManager.ok(callback, out);
    }

    /** V2TIM_FRIEND_TYPE_BOTH also takes me out of the other user's list. */
    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        V2TIMManager.ok(callback, IMStandIn.deleteFriends(me, userIDList, deleteType));
    }

    /** Users in my blacklist cannot send me messages. */
    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        V2TIMManager.ok(callback, IMStandIn.black(me, userIDList, true));
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        V2TIMManager.ok(callback, IMStandIn.black(me, userIDList, false));
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        V2TIMManager.ok(callback, IMStandIn.blackList(me));
    }

    void dispatchAdded(List<V2TIMFriendInfo> users) {
        V2TIMFriendshipListener l = listener;
        if (l != null) l.onFriendListAdded(users);
    }

    void dispatchDeleted(List<String> users) {
        V2TIMFriendshipListener l = listener;
        if (l != null) l.onFriendListDeleted(users);
    }
}
