/*
 * Screen at /App/GroupMemberList that lists a group's members. It reads groupId from the route
 * extras and asks the message view model for that group's member list. The returned IM SDK member
 * infos are shown in a vertical RecyclerView. initUI sets the title and attaches the adapter,
 * initData injects the route field and starts the load, and onModelRefresh adds the
 * "imGroupMemberList" result and redraws.
 */
package com.sellatra.develop.app.ui.main.msg.contact

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import kotlinx.android.synthetic.main.activity_member_list.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/App/GroupMemberList")
class MemberListActivity : BVMActivity<MsgViewModel>() {

    @Autowired
    lateinit var groupId: String

    private val mAdapter by lazy { MultiTypeAdapter() }
    private val mItems = mutableListOf<Any>()

    private fun initRecyclerView() {

        // Each V2TIMGroupMemberFullInfo row is drawn by MemberItemDelegate.
        mAdapter.register(V2TIMGroupMemberFullInfo::class.java, MemberItemDelegate())

        // mItems is the list that onModelRefresh later adds to before notifying.
        mAdapter.items = mItems

        mAdapter.notifyDataSetChanged()

        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        // This must run before groupId is read on the next line. The lateinit field stays unset
        // until injection copies the "groupId" extra into it, and reading it earlier throws.
        ARouter.getInstance().inject(this)
        mViewModel.getIMGroupMemberList(groupId)
    }

    override fun initVM() = getViewModel<MsgViewModel>()

    override fun initUI() {
        super.initUI()
        setTopTitle("群成员")
        initRecyclerView()
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "imGroupMemberList") {
            // Results are appended without clearing, so mItems grows with each delivery of this
            // model type.
            mItems.addAll(model.data as List<Any>)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_member_list
    }
}
