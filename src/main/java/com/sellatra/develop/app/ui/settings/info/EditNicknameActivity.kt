/*
 * Edits the nickname field, prefilled from the routed nickname value that @Autowired marks for
 * injection.
 */
package com.sellatra.develop.app.ui.settings.info

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 编辑昵称
 */
@Route(path = "/App/EditNickname")
class EditNicknameActivity : EditInfoFieldActivity("nickname") {

    @Autowired
    @JvmField
    var nickname: String? = null

    override fun currentValue() = nickname
}
