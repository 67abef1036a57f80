/*
 * Screen at the router path /App/BlackList that shows a contact list layout under the black-list
 * title. Tapping an entry opens that user's profile, and the view model hooks are left empty.
 */
package com.sellatra.develop.app.ui.main.msg.contact

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import kotlinx.android.synthetic.main.activity_black_list.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/BlackList")
class BlackListActivity : BVMActivity<MsgViewModel>() {

    override fun initUI() {
        super.initUI()
        setTopTitle(R.string.msg_black_list)
        blackLayout.contactListView.setOnItemClickListener { _, bean -> AppRouter.goUserInfo(bean.id, 9) }
    }

    override fun initData() {
    }

    override fun initVM() = getViewModel<MsgViewModel>()

    override fun onModelRefresh(model: BViewModel.UIModel) {}

    override fun layoutId(): Int {
        return R.layout.activity_black_list
    }

    override fun onResume() {
        super.onResume()
        // This call is placed in onResume rather than initUI, so it runs again each time the
        // screen returns to the foreground, such as after coming back from a profile opened by a
        // tap.
        blackLayout.initDefault()
    }
}
