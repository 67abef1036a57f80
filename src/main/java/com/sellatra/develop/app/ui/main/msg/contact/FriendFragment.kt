/*
 * Fragment that binds the shared message view model to its data-binding layout and sends a tap on
 * a contact to that user's profile. A tap on the friendToBlackCL row opens the black-list screen.
 * The contact layout is set up again on each resume, and a "friendList" model update refills or
 * extends the held items.
 */
package com.sellatra.develop.app.ui.main.msg.contact

import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.FragmentFriendBinding
import com.sellatra.develop.app.request.bean.Friend
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.library.common.base.BVMFragment
import com.sellatra.develop.library.common.base.BViewModel
import kotlinx.android.synthetic.main.fragment_friend.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FriendFragment : BVMFragment<MsgViewModel>() {

    /**
     * Page number used by onModelRefresh. A value of 1 marks a fresh load, which clears mItems
     * before the new friends are added.
     */
    private var mPage: Int = 1

    private val mAdapter by lazy { MultiTypeAdapter() }
    private val mItems = mutableListOf<Any>()

    companion object {
        fun newInstance(): FriendFragment {
            return FriendFragment()
        }
    }

    override fun initData() {

    }

    override fun initVM(): MsgViewModel = getViewModel<MsgViewModel>()

    override fun onModelRefresh(model: BViewModel.UIModel) {
        // Any other model type is ignored here.
        if (model.type == "friendList") {
            // Example: with mPage at 1, a result of 20 friends leaves exactly 20 items. With any
            // other page, those 20 are added after the rows already held.
            if (mPage == 1) {
                mItems.clear()
            }
            mItems.addAll(model.data as List<Friend>)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initUI() {
        super.initUI()
        (mBinding as FragmentFriendBinding).setViewModel(mViewModel)
        initRecyclerView()
        // The black-list screen is opened by its route path string.
        friendToBlackCL.setOnClickListener { AppRouter.go("/App/BlackList") }
        contactLayout.contactListView.setOnItemClickListener { _, bean -> AppRouter.goUserInfo(bean.id, 3) }
    }

    private fun initRecyclerView() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_friend
    }

    override fun onResume() {
        super.onResume()
        contactLayout.initDefault()
    }
}
