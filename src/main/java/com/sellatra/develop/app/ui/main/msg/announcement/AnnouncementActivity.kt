/*
 * Shows the announcement list from MsgViewModel in a RecyclerView with pull-to-refresh and
 * load-more. Requests go out through the view model. Results come back in onModelRefresh under the
 * type "announcementList", where mPage decides whether the list is replaced or extended. mItems is
 * the list the adapter draws from, so each change is made to it and then announced with
 * notifyDataSetChanged.
 */
package com.sellatra.develop.app.ui.main.msg.announcement

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.Announcement
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel

import kotlinx.android.synthetic.main.activity_announcement.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Describe 公告列表页面
 */
@Route(path = "/App/Announcement")
class AnnouncementActivity : BVMActivity<MsgViewModel>() {
    // 适配器
    private val mAdapter by lazy { MultiTypeAdapter() }
    // 展示的列表数据
    private val mItems = ArrayList<Any>()
    /**
     * Page most recently requested; 1 means the next result replaces the list instead of being
     * appended.
     */
    private var mPage = 1

    override fun layoutId(): Int {
        return R.layout.activity_announcement
    }

    override fun initVM(): MsgViewModel = getViewModel()

    override fun initUI() {
        super.initUI()

        setTopTitle(R.string.msg_announcement)

        initRecyclerView()
    }

    override fun initData() {
        mViewModel.loadAnnouncementList()
    }

    /**
     * 初始化列表信息
     */
    private fun initRecyclerView() {
        // 注册 item 样式
        mAdapter.register(Announcement::class.java, AnnouncementItemDelegate(object : BItemDelegate.BItemListener<Announcement> {
            // Only showType 2 or 3 opens the detail page for the item's id; any other value makes
            // the tap do nothing.
            override fun onClick(item: Announcement) {
                if (item.showType == 2) {
                    AppRouter.goAnnouncementDetail(item.id)
                } else if (item.showType == 3) {
                    AppRouter.goAnnouncementDetail(item.id)
                }
            }
        }))
        // The adapter is handed mItems itself, so later clear and addAll calls on it show up after
        // notifyDataSetChanged.
        mAdapter.items = mItems
        mAdapter.notifyDataSetChanged()
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = mAdapter

        // Resetting mPage to 1 makes the coming result clear the list in onModelRefresh.
        refreshLayout.setOnRefreshListener {
            mPage = 1
            mViewModel.loadAnnouncementList()
        }
        refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request is sent; a failed load gives it back in
            // onModelRefresh.
            mViewModel.loadAnnouncementList(++mPage)
        }
    }

    override fun onModelLoading(model: BViewModel.UIModel) {
        if (!model.isLoading) {
            // Both indicators are finished whichever was active, since the loading model does not
            // say which request ended.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "announcementList") {
            // A failed load-more gives its page back, so the next one asks for that page again.
            if (model.error != null && mPage > 1) mPage--
            model.data?.let {
                // Example: after two load-mores mPage is 3 and rows are appended; after a refresh
                // mPage is 1 and old rows go first. With null data the list stays as it was.
                if (mPage == 1) mItems.clear()
                mItems.addAll(it as List<Any>)
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}
