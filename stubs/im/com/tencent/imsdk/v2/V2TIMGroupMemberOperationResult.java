// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// the outcome of inviting one user into a group.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberOperationResult {
    /**
     * The public SDK also has PENDING (3) and OVERLIMIT (4) results.
     */
    public static final int OPERATION_RESULT_FAIL = 0;
    public static final int OPERATION_RESULT_SUCC = 1;
    /** The user is already a member. */
    public static final int OPERATION_RESULT_INVALID = 2;

    String memberID;
    int result;

    V2TIMGroupMemberOperationResult(String memberID, int result) {
        this.memberID = memberID;
        this.result = result;
    }

    public String getMemberID() {
        return memberID;
    }

    public int getResult() {
        return result;
    }
}
