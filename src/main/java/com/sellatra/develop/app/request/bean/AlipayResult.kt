/*
 * Wraps the map a payment call returns, reading three known keys into nullable fields.
 */
package com.sellatra.develop.app.request.bean

/**
 * @Description: 支付宝支付结果，由 PayTask.payV2 返回的 map 解析
 * resultStatus 9000 为成功
 */
class AlipayResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    init {
        // A null map leaves all three fields null; a missing key does the same for its own field.
        rawResult?.let {
            resultStatus = it["resultStatus"]
            result = it["result"]
            memo = it["memo"]
        }
    }

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
