// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified fork that is not served):
// general settings; TUIKit.login records the user id and sig here.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private boolean showRead;
    private boolean supportAVCall;
    private String userId;
    private String userSig;

    public boolean getShowRead() {
        return showRead;
    }

    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }

    /** Starts the call service (AVCallManager) at TUIKit.init, so call invitations reach the app. */
    public boolean getSupportAVCall() {
        return supportAVCall;
    }

    public void setSupportAVCall(boolean supportAVCall) {
        this.supportAVCall = supportAVCall;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
