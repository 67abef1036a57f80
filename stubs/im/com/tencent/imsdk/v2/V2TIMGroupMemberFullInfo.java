// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// a group member with its role and join time.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    /**
     * The public SDK also has V2TIM_GROUP_MEMBER_ROLE_ADMIN, 300.
     */
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;

    int role;
    long joinTime;

    public int getRole() {
        return role;
    }

    public long getJoinTime() {
        return joinTime;
    }
}
