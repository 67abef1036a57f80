/*
 * Receives the WeChat payment result intent and hands it to the SDK, which calls back onResp with
 * the outcome. onResp then reports success or failure on the event bus. The activity finishes
 * after every response, so it shows no screen of its own.
 */
package com.sellatra.develop.app.wxapi

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import com.sellatra.develop.library.common.event.LDEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
        if (api == null) {
            return
        }
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}
    override fun onResp(resp: BaseResp?) {
        // Only errCode 0 counts as a completed payment; a null response or any other code posts
        // false and shows a failure toast.
        if (resp != null && resp.errCode == 0) {   //会回调到这个方法里面。
            LDEventBus.post("payWalletEvent", true)

        } else {
            LDEventBus.post("payWalletEvent", false)
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show()
        }
        finish()
    }
}
