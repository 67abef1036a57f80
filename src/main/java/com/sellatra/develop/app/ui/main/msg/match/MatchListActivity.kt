/*
 * Shows a paged list of matches loaded through MsgViewModel, with replies arriving in
 * onModelRefresh under the "matchList" type. Requests start from onResume and pull-to-refresh,
 * both at page one, and from load-more, which increments mPage first. refreshUI replaces the rows
 * on page one and appends them on later pages. Tapping a row clears its badge, tells the view
 * model to drop the item's new status and opens the profile. Tapping the avatar checks the
 * friendship through the Tencent IM friendship manager to choose between the chat and its
 * verification screen.
 */
package com.sellatra.develop.app.ui.main.msg.match

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.Match
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.imsdk.v2.V2TIMFriendCheckResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 匹配列表
 */
@Route(path = "/App/MatchList")
class MatchListActivity : BVMActivity<MsgViewModel>() {

    /**
     * Page the next reply belongs to. It is reset to 1 before every first-page request so that
     * refreshUI clears the old rows.
     */
    private var mPage = 1
    private val mAdapter by lazy { MultiTypeAdapter() }
    private val mItems = ArrayList<Any>()

    override fun layoutId() = R.layout.activity_match_list

    override fun initUI() {
        super.initUI()
        setTopTitle(R.string.msg_match)
        initRecyclerView()
    }

    override fun initData() {
    }

    override fun initVM() = getViewModel(MsgViewModel::class)

    override fun onModelRefresh(model: BViewModel.UIModel) {
        when (model.type) {
            "matchList" -> {
                // A failed load-more gives its page back, so the next one asks for that page again.
                if (model.error != null) { if (mPage > 1) mPage--; return }
                val list = model.data as List<Match>
                refreshUI(list)
            }
        }
    }

    private fun goChat(match: Match) {
        //校验好友关系
        val identifier = match.userId
        // One id is checked, so only t[0] is read. A null or empty result, or an error, opens
        // nothing.
        V2TIMManager.getFriendshipManager().checkFriend(
            arrayListOf(identifier),
            2,
            object : V2TIMValueCallback<List<V2TIMFriendCheckResult>> {
                override fun onSuccess(t: List<V2TIMFriendCheckResult>?) {
                    if (t.isNullOrEmpty()) return
                    // 3: both-way relation
                    if (t[0].resultType == 3) {
                        AppRouter.goChat(match.userId)
                    } else {
                        AppRouter.goChatVerify(match.userId)
                    }
                }

                override fun onError(code: Int, desc: String?) {
                }

            })
    }

    private fun initRecyclerView() {
        // Passing true makes the badge follow newStatus, so setting it to 0 below hides the badge
        // on redraw.
        mAdapter.register(Match::class.java, MatchItemDelegate(true, object : MatchItemDelegate.MatchItemListener {
            override fun onClick(item: Match) {
                item.isLook = true
                item.newStatus = 0
                mAdapter.notifyDataSetChanged()
                // The new status is cleared through the view model by the item's id, as well as on
                // the local item.
                mViewModel.removeMatchNewStatus(item.id)
                AppRouter.goUserInfo(item.userId, 2)
            }

            override fun onAvatarClick(match: Match) {
                match.isLook = true
                match.newStatus = 0
                mAdapter.notifyDataSetChanged()
                goChat(match)
            }

        }))
        mAdapter.items = mItems
        mAdapter.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            setOnRefreshListener {
                mPage = 1
                mViewModel.loadMatchList()
            }
            setOnLoadMoreListener {
                // With mPage at 1 this requests page 2. If that request fails, onModelRefresh
                // steps mPage back to 1.
                mViewModel.loadMatchList(++mPage)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page on every resume, as a refresh does.
        mPage = 1
        mViewModel.loadMatchList()
    }

    override fun onModelLoading(model: BViewModel.UIModel) {
        if (!model.isLoading) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
                // Both indicators are closed when loading ends, whichever one was active.
                finishRefresh()
                finishLoadMore()
            }
        }
    }

    private fun refreshUI(list: List<Match>) {
        if (mPage == 1) mItems.clear()
        for (match in list) {
            // Rows with a null or empty nickname are skipped, so a page can add fewer rows than
            // the reply held.
            if (match.nickname.isNullOrEmpty()) continue
            mItems.add(match)
        }
        mAdapter.notifyDataSetChanged()
    }

}
