// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// a user's full profile. Only the fields set on an instance are changed by setSelfInfo.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;

    int gender;
    boolean nickNameSet;
    boolean faceUrlSet;
    boolean genderSet;

    public String getNickname() {
        return getNickName();
    }

    public void setNickname(String nickname) {
        nickName = nickname;
        nickNameSet = true;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        faceUrlSet = true;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
        genderSet = true;
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID;
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        c.gender = gender;
        return c;
    }
}
