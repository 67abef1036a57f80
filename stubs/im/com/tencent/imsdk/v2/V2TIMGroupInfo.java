// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// a group's profile.
package com.tencent.imsdk.v2;

/**
 * Carries six group fields, with setters only for id, type and name; the SDK's class also has
 * introduction, notification and face URL.
 */
public class V2TIMGroupInfo {
    String groupID;
    String groupType;
    String groupName;
    String owner;
    int memberCount;
    long createTime;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    V2TIMGroupInfo copy() {
        V2TIMGroupInfo c = new V2TIMGroupInfo();
        c.groupID = groupID;
        c.groupType = groupType;
        c.groupName = groupName;
        c.owner = owner;
        c.memberCount = memberCount;
        c.createTime = createTime;
        return c;
    }
}
