// Stand-in for the Alipay SDK's PayTask (billing). The served SDK reaches Alipay's own hosts from payV2,
// which no run here may call; this stand-in answers every payment as cancelled by the user, unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers as Alipay does when the user leaves the cashier without paying: resultStatus 6001. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Ignores orderInfo and showLoading; Alipay's payV2 opens its cashier with them.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
