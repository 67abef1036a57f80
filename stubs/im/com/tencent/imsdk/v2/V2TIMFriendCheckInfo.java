// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// the kinds of friend check.
package com.tencent.imsdk.v2;

public class V2TIMFriendCheckInfo {
    /** Only whether the other user is in my friend list. */
    public static final int V2TIM_FRIEND_CHECK_TYPE_SINGLE = 1;
    /** Both directions: see V2TIMFriendCheckResult.getResultType(). */
    public static final int V2TIM_FRIEND_CHECK_TYPE_BOTH = 2;
}
