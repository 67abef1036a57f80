// Stand-in for the vmloft tools library (not served here): one permission to request, with the
// title and reason shown when VMPermission explains it.
package com.vmloft.develop.library.tools.permission;

public class VMPermissionBean {
    private final String permission;
    private final String title;
    private final String reason;

    public VMPermissionBean(String permission, String title, String reason) {
        this.permission = permission;
        this.title = title;
        this.reason = reason;
    }

    public String getPermission() {
        return permission;
    }

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
    }
}
