/*
 * Lists the signed-in user's offline verification videos in a two-column staggered grid, paged
 * through pull-to-refresh and load-more. Requests go through InfoViewModel, and replies come back
 * to onModelRefresh keyed by model.type. A "videoList" reply rebuilds or extends mediaList and
 * mItems, which the adapter shows. An item's more action opens a float menu that can set that
 * video for offline verification or enter edit mode. In edit mode, taps toggle entries in
 * selectList, and the delete bar sends the joined ids; the "delVideo" reply triggers a full
 * refresh. mPage is shared by the load-more listener, onRefresh and the reply handler.
 */
package com.sellatra.develop.app.ui.info

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityUserOfflineVideoBinding
import com.sellatra.develop.app.request.bean.Media
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.widget.StaggeredItemDecoration
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMDimen
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.logger.VMLog
import com.vmloft.develop.library.tools.widget.VMFloatMenu

import kotlinx.android.synthetic.main.activity_user_offline_video.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/UserOfflineVideo")
class UserOfflineVideoActivity : BVMActivity<InfoViewModel>() {

    // 浮窗 IDs 头像
    private val floatIdAvatar = 1

    // 浮窗 IDs 编辑
    private val floatIdEdit = 2

    // 当前页码
    private var mPage = 1

    // 列表数据适配器
    private val mAdapter by lazy { MultiTypeAdapter() }

    // 数据项
    private val mItems = ArrayList<Any>()

    // 当前视频
    private var mCurrMedia: Media? = null

    // 浮窗菜单
    private lateinit var mFloatMenu: VMFloatMenu

    // 媒体列表
    private val mediaList = ArrayList<Media>()

    // 选中列表
    private val selectList = ArrayList<Media>()

    // 当前是否为编辑模式
    private var isEdit = false

    override fun layoutId(): Int {
        return R.layout.activity_user_offline_video
    }

    override fun initVM(): InfoViewModel {
        return getViewModel(InfoViewModel::class)
    }

    override fun initData() {
        // Without a signed-in user the activity finishes before requesting the first page.
        if (!SignManager.getInstance().isSingIn()) {
            finish()
            return
        }
        // The result is not returned here; it arrives later through onModelRefresh with type
        // "videoList".
        mViewModel.getUserOfflineVideo()
        mItems.addAll(mediaList)
    }

    override fun initUI() {
        super.initUI()
        setTopTitle(R.string.mine_offline_video)
        (mBinding as ActivityUserOfflineVideoBinding).viewModel = mViewModel
        initFloatMenu()
        initRecyclerView()

        // The delete bar is only made visible while edit mode is on.
        mediaDeleteLL.setOnClickListener {
            delVideos()
        }
    }

    // 初始化浮窗菜单
    private fun initFloatMenu() {
        // The menu is built once and reused. Its click callback gets no item, so the item that
        // opened it is kept in mCurrMedia.
        mFloatMenu = VMFloatMenu(mActivity)
        mFloatMenu.setItemClickListener(object : VMFloatMenu.IItemClickListener {
            override fun onItemClick(position: Int) {
                VMLog.d("点击了悬浮菜单 $position")
                onFloatClick(position)
            }
        })
        mFloatMenu.addItem(VMFloatMenu.ItemBean(floatIdAvatar, "作为离线验证", 0, R.drawable.ic_media_set_avatar))
        mFloatMenu.addItem(VMFloatMenu.ItemBean(floatIdEdit, "批量删除", 0, R.drawable.ic_media_delete))
    }

    // 初始化列表
    private fun initRecyclerView() {
        // onMore records the media before showing the menu, so menu actions apply to that item.
        // onClick toggles selection in edit mode and otherwise opens playback with the media's id
        // and url.
        mAdapter.register(Media::class.java, UserVideoItemDelegate(object : UserVideoItemDelegate.MediaItemListener {
            override fun onMore(media: Media, view: View, x: Int, y: Int) {
                mCurrMedia = media
                mFloatMenu.showAtLocation(view, x, y)
            }

            override fun onClick(media: Media, position: Int) {
                if (isEdit){
                    changeSelect(media, position)
                }else {
                    AppRouter.goDisplayVerifyVideo(media.id,media.url)
                }

            }

        }, true))
        // The adapter holds mItems itself, so later clear and add calls on mItems followed by a
        // notify are shown without reassigning items.
        mAdapter.items = mItems
        mAdapter.notifyDataSetChanged()

        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.addItemDecoration(StaggeredItemDecoration(VMDimen.dp2px(8)))
        recyclerView.adapter = mAdapter

        refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        refreshLayout.setOnLoadMoreListener {
            // The prefix increment advances the page before the request, for example from 1 to 2;
            // a failed reply steps it back.
            mViewModel.getUserOfflineVideo(++mPage)
        }
    }

    override fun onModelLoading(model: BViewModel.UIModel) {
        // Once loading ends, both indicators are stopped, whichever of them had started it.
        if (!model.isLoading) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    // 刷新列表
    private fun onRefresh() {
        // Edit mode is dropped first, so no selection UI stays over the reloaded list. mPage = 1
        // makes the reply replace both lists instead of appending.
        changeEditMode(false)
        mPage = 1
        mViewModel.getUserOfflineVideo()
    }

    // 处理 UI Model 数据变化
    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "videoList") {
            // A failed load-more gives its page back, so the next one asks for that page again.
            if (model.error != null) { if (mPage > 1) mPage--; return }
            // Page 1 replaces the contents. Later pages append, so page 2's videos follow page 1's
            // in both lists.
            if (mPage == 1) {
                mediaList.clear()
                mItems.clear()
            }
            mediaList.addAll(model.data as List<Media>)
            mItems.addAll(model.data as List<Media>)
            mAdapter.notifyDataSetChanged()
        }
        if (model.type == "delVideo") {
            // After a deletion, the list reloads from page 1 and edit mode is switched off.
            onRefresh()
        }
    }

    // 处理悬浮菜单事件
    private fun onFloatClick(id: Int) {
        if (id == floatIdAvatar) {
            onChangeOfflineView()
        } else if (id == floatIdEdit) {
            changeEditMode(true)
        }
    }

    // 将当前视频设为离线验证视频
    private fun onChangeOfflineView() {
        // Does nothing if no item has opened the menu yet.
        mCurrMedia?.let {
            mViewModel.setVerifyVideo(it.id)
        }
    }

    //修改编辑模式
    private fun changeEditMode(isEdit: Boolean) {
        this.isEdit = isEdit
        if (isEdit) {
            // map returns the same Media instances, so the flags change on the objects held in
            // mediaList too. Every item starts unselected, and the count shows 0.
            val items = mediaList.map {
                val obj = it
                obj.isEdit = true
                obj.isSelect = false
                obj
            }
            selectList.clear()
            mediaDeleteTV.text = "删除 (" + selectList.size.toString() + ")"
            mItems.clear()
            mItems.addAll(items)
            mAdapter.notifyDataSetChanged()
            // Cancel clears isEdit on every item and redraws the list. It then calls this method
            // with false, which hides the delete bar and clears the top button.
            setTopEndBtn("取消") {
                val items = mediaList.map {
                    val obj = it
                    obj.isEdit = false
                    obj
                }
                mItems.clear()
                mItems.addAll(items)
                mAdapter.notifyDataSetChanged()
                changeEditMode(false)
            }
            mediaDeleteLL.visibility = View.VISIBLE
        } else {
            setTopEndBtn("")
            mediaDeleteLL.visibility = View.GONE
        }
    }

    //操作选择
    private fun changeSelect(media: Media, position: Int) {
        // Membership uses Media equality; position is only used to redraw that one row.
        if (selectList.contains(media)) {
            media.isSelect = false
            selectList.remove(media)
            mAdapter.notifyItemChanged(position)
        } else {
            media.isSelect = true
            selectList.add(media)
            mAdapter.notifyItemChanged(position)
        }
        mediaDeleteTV.text = "删除 (" + selectList.size.toString() + ")"
    }

    // 删除选中的视频
    private fun delVideos() {
        if (selectList.isEmpty()){
            toast("请选择要删除的视频")
            return
        }
        // Ids are joined with commas, so selected ids a and b are sent as "a,b". The selection and
        // its count are cleared right after sending, without waiting for the reply.
        val ids =  VMStr.listToStr(selectList.map { it.id },",")?: ""
        mViewModel.delVerifyVideos(ids)
        selectList.clear()
        mediaDeleteTV.text = "删除 (" + selectList.size.toString() + ")"
    }
}
