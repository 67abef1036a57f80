/*
 * Shows a paged list of notifications in a pull-to-refresh RecyclerView. initData loads the first
 * page, pull-down resets mPage to 1 and reloads, and pull-up moves mPage on and asks for that
 * page. Results come back through onModelRefresh tagged "notifyList" and are written into mItems,
 * which the adapter also holds.
 */
package com.sellatra.develop.app.ui.main.msg.notify

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.Notify
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel

import kotlinx.android.synthetic.main.activity_notify_list.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 消息通知列表页面
 */
@Route(path = "/App/NotifyList")
class NotifyListActivity : BVMActivity<MsgViewModel>() {

    private val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }
    /**
     * The adapter holds this list by reference, so onModelRefresh changes it in place instead of
     * assigning a new one.
     */
    private val mItems = arrayListOf<Any>()
    private var mPage = 1

    override fun layoutId() = R.layout.activity_notify_list

    override fun initData() {
        getMViewModel().loadNotifyList()
    }

    override fun initUI() {
        super.initUI()
        setTopTitle(R.string.msg_notify)

        initRecyclerView()
    }

    override fun initVM() = getViewModel(MsgViewModel::class)

    /**
     * 初始化 recyclerView
     */
    private fun initRecyclerView() {
        mAdapter.register(Notify::class.java, NotifyItemDelegate())
        mAdapter.items = mItems
        mAdapter.notifyDataSetChanged()
        recyclerView.layoutManager = LinearLayoutManager(getMActivity())
        recyclerView.adapter = mAdapter
        // 配置下拉刷新
        refreshLayout.setOnRefreshListener { // 用于下拉刷新
            mPage = 1
            getMViewModel().loadNotifyList()
        }.setOnLoadMoreListener { // 用于上滑加载
            // Pre-increment, so from page 1 this requests page 2, and mPage stays 2 unless that
            // load reports an error.
            getMViewModel().loadNotifyList(++mPage)
        }
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {

        if (model.type == "notifyList") {
            // A failed load-more gives its page back, so the next one asks for that page again.
            if (model.error != null) { if (mPage > 1) mPage--; return }
            // Page 1 comes from the initial load or a pull-down, so old rows are dropped. After
            // pages 1 to 3 are loaded, a refresh leaves only the new page 1.
            if (mPage == 1) {
                mItems.clear()
            }
            mItems.addAll(model.data as List<Any>)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onModelLoading(model: BViewModel.UIModel) {
        if (!model.isLoading) {
            // Both are called because the model does not say whether the load came from a refresh
            // or a load-more.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }
}
