package com.sellatra.develop.app.ui.main.msg.contact

import android.app.Activity
import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean
import kotlinx.android.synthetic.main.activity_contact_select.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/ContactSelect")
class ContactSelectActivity : BVMActivity<MsgViewModel>() {

    override fun initUI() {
        super.initUI()
        setTopTitle("选择联系人")
        contactLayout.contactListView.setOnItemClickListener { _, bean -> selectResult(bean) }
    }

    /**
     * Result contract: RESULT_OK with the picked contact's id and nickname under the "id" and "name" extras. Leaving by
     * back press sets no result, so the caller gets RESULT_CANCELED and no data.
     */
    private fun selectResult(bean: ContactItemBean) {
        val intent = Intent()
        intent.putExtra("id", bean.id)
        intent.putExtra("name", bean.nickname)
        setResult(Activity.RESULT_OK, intent)
        // Finishing right away hands the result back to the caller. A second tap cannot send a
        // second result.
        finish()
    }

    override fun initData() {
    }

    override fun initVM() = getViewModel<MsgViewModel>()

    override fun onModelRefresh(model: BViewModel.UIModel) {}

    override fun layoutId(): Int {
        return R.layout.activity_contact_select
    }

    override fun onResume() {
        super.onResume()
        // This reloads on every resume, so contacts added or removed elsewhere show when the user
        // comes back.
        contactLayout.initDefault()
    }
}
