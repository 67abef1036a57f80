// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// groups: create (the creator becomes owner and member), profiles, members, invitations.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    /** Answers the group id (the given one, or a new one when none is given). */
    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        List<String> ids = new ArrayList<>();
        if (memberList != null) {
            for (V2TIMCreateGroupMemberInfo m : memberList) ids.add(m.userID);
        }
        String[] id = new String[1];
        int code = IMStandIn.createGroup(me, info, ids, id);
        if (code == 0) V2TIMManager.ok(callback, id[0]);
        else V2TIMManager.fail(callback, code);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        V2TIMManager.ok(callback, IMStandIn.groupsInfo(groupIDList));
    }

    /** All members in one page; filter and nextSeq are accepted as given. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
        int code = IMStandIn.members(groupID, result);
        if (code == 0) V2TIMManager.ok(callback, result);
        else V2TIMManager.fail(callback, code);
    }

    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        String me = V2TIMManager.me(callback);
        if (me == null) return;
        List<V2TIMGroupMemberOperationResult> out = new ArrayList<>();
        int code = IMStandIn.inviteToGroup(me, groupID, userList, out);
        if (code == 0) V2TIMManager.ok(callback, out);
        else V2TIMManager.fail(callback, code);
    }
}
