/*
 * Edits the signature field, prefilled from the routed signature value that @Autowired marks for
 * injection.
 */
package com.sellatra.develop.app.ui.settings.info

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 编辑签名
 */
@Route(path = "/App/EditSignature")
class EditSignatureActivity : EditInfoFieldActivity("signature") {

    @Autowired
    @JvmField
    var signature: String? = null

    override fun currentValue() = signature
}
