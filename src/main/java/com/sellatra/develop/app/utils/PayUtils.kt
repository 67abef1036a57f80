/*
 * Starts Alipay and WeChat payments and reports the Alipay outcome. alipay runs the blocking
 * PayTask call on a new thread and sends its result map to mHandler, which posts a payWalletEvent
 * boolean on LDEventBus and shows a toast. wxPay copies server-supplied fields into a PayReq and
 * sends it through the WeChat API, and its result does not come back through this object.
 */
package com.sellatra.develop.app.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.sellatra.develop.app.app.App
import com.sellatra.develop.app.request.bean.AlipayResult
import com.sellatra.develop.app.request.bean.WxPayParam
import com.sellatra.develop.library.common.event.LDEventBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PayUtils {

    var api: IWXAPI? = null

    /**
     * Feature type codes that isHasAble compares against.
     */
    val sendMsgAble = 1 //发送消息
    val getWxAble = 2 //查看微信号
    val publishDynamicAble = 3 //发布动态
    val topDynamicAble = 4 //动态置顶

    fun isHasAble(type: Int, method: (Boolean, String) -> Unit) {
        if (type == sendMsgAble || type == this.getWxAble) {
        } else if (type == publishDynamicAble) {
        }
    }

    /**
     * Handler() binds to the looper of the thread that first initializes PayUtils, so that thread
     * needs a looper; handleMessage then runs there, not on the payment thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val msgObj = msg.obj as Map<String, String>
            val payResult = AlipayResult(msgObj)
            val resultInfo = payResult.result // 同步返回需要验证的信息
            val resultStatus = payResult.resultStatus
            // Only resultStatus "9000" counts as success; every other status posts false and shows
            // the failure toast.
            when (resultStatus) {
                "9000" -> {
                    LDEventBus.post("payWalletEvent", true)
                    Toast.makeText(App.appContext, "支付成功", Toast.LENGTH_LONG).show()
                }
                else -> {
                    LDEventBus.post("payWalletEvent", false)
                    Toast.makeText(App.appContext, "支付失败", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    fun alipay(context: Context?, orderInfo: String = "") {
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(context as Activity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        Thread(payRunnable).start()
    }

    fun wxPay(context: Context?, param: WxPayParam) {
        val WXAPP_ID = "YOUR_WX_APP_ID"
        // Each call creates a new API object and stores it in api, replacing any earlier one;
        // registerApp runs before sendReq.
        api = WXAPIFactory.createWXAPI(context, WXAPP_ID, true)
        // 将该app注册到微信
        api?.registerApp(WXAPP_ID)
        val req =
            PayReq()
        req.appId = param.appId
        req.partnerId = param.partnerId//参数和类里面的变量一样，直接传进来就行了
        req.prepayId = param.prepayId
        req.packageValue = param.packageValue
        req.nonceStr = param.nonceStr
        req.timeStamp = param.timeStamp
        req.sign = param.sign
        //再次传递到微信官方sdk
        api?.sendReq(req)
    }
}
