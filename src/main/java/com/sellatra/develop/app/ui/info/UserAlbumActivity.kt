/*
 * Shows the signed-in user's album in a two-column staggered grid with pull-to-refresh and paging.
 * From this screen the user can set a photo as avatar, batch-delete photos and upload several
 * photos. Requests go through the view model, and their results come back to onModelRefresh, keyed
 * by a type string. mediaList holds every media loaded so far, and mItems is the adapter's list,
 * which is rebuilt from mediaList when edit mode changes. Uploads run one at a time: each "upload"
 * result advances uploadIndex and calls nextUpload again. Saving and deleting both end in
 * onRefresh, which reloads from page 1.
 */
package com.sellatra.develop.app.ui.info

import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityUserAlbumBinding
import com.sellatra.develop.app.request.bean.Media
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.widget.StaggeredItemDecoration
import com.sellatra.develop.app.utils.DialogUtils
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.common.PermissionManager
import com.sellatra.develop.library.common.image.IMGChoose
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMDimen
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.logger.VMLog
import com.vmloft.develop.library.tools.widget.VMFloatMenu

import kotlinx.android.synthetic.main.activity_user_album.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Description: 用户相册
 */
@Route(path = "/App/UserAlbum")
class UserAlbumActivity : BVMActivity<InfoViewModel>() {

    /**
     * True while batch-delete mode is on; it decides whether tapping a cell toggles its selection
     * or opens the image.
     */
    private var isEdit = false

    /**
     * Set by onMore just before the menu shows, so onChangeAvatar knows which photo the menu was
     * opened on.
     */
    private var mCurrMedia: Media? = null
    private lateinit var mFloatMenu: VMFloatMenu

    private lateinit var mUser: User
    /**
     * The mobile number read once in initData and sent with every delete request.
     */
    private lateinit var mPhone: String


    override fun layoutId(): Int {
        return R.layout.activity_user_album
    }

    override fun initVM(): InfoViewModel = getViewModel()

    override fun initData() {
        // A visitor who is not signed in leaves at once; code further on needs mUser, which is
        // only assigned past this check.
        if (!SignManager.instance.isSingIn()) {
            finish()
            return
        }
        // Falls back to an empty User when getCurrUser returns null.
        mUser = SignManager.instance.getCurrUser() ?: User()
        mPhone = mUser.info.mobile
        getMViewModel().getUserAlbum()

        mItems.addAll(mediaList)
    }

    override fun initUI() {
        super.initUI()
        setTopTitle(R.string.mine_album)

        (getMBinding() as ActivityUserAlbumBinding).viewModel = getMViewModel()

        initFloatMenu()
        initRecyclerView()
        mediaUploadLL.setOnClickListener {
            choosePhoto()
        }
        mediaDeleteLL.setOnClickListener {
            delPhotos()
        }
    }


    override fun onModelRefresh(model: BViewModel.UIModel) {
        // Page 1 replaces both lists and later pages append to them; for example, 20 items on page
        // 1 plus 20 on page 2 give 40.
        if (model.type == "albumList") {
            // A failed load-more gives its page back, so the next one asks for that page again.
            if (model.error != null) { if (mPage > 1) mPage--; return }
            if (mPage == 1) {
                mediaList.clear()
                mItems.clear()
            }
            mediaList.addAll(model.data as List<Media>)
            mItems.addAll(model.data as List<Media>)
            mAdapter.notifyDataSetChanged()
        }
        if (model.type == "changeInfo") {
            // The result data is the new avatar URL; it is stored on the cached user and then
            // passed to updateTimUserInfo.
            mUser.info.avatar = model.data as String
            SignManager.instance.setCurrUser(mUser)
            getMViewModel().updateTimUserInfo(mUser)
        }
        if (model.type == "upload") {
            // The index moves on before nextUpload so the next photo is sent; each saved photo
            // also brings a savePhotos result and so a reload.
            uploadIndex++
            getMViewModel().savePhontos(model.data as String)
            nextUpload()
        }
        if (model.type == "savePhotos") {
            onRefresh()
        }
        if (model.type == "delPhotos") {
            onRefresh()
        }
    }

    override fun onModelLoading(model: BViewModel.UIModel) {
        // Both indicators are stopped because the same loading signal ends a refresh and a
        // load-more alike.
        if (!model.isLoading) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }


    /**
     * Ids that onFloatClick matches to tell the two menu items apart.
     */
    private val floatIdAvatar = 1
    private val floatIdEdit = 2

    /**
     * 初始化悬浮菜单
     */
    private fun initFloatMenu() {
        mFloatMenu = VMFloatMenu(getMActivity())
        mFloatMenu.setMenuBackground(R.drawable.shape_card_common_white)
        mFloatMenu.setItemClickListener(object : VMFloatMenu.IItemClickListener {
            override fun onItemClick(id: Int) {
                VMLog.d("点击了悬浮菜单 $id")
                onFloatClick(id)
            }
        })
        mFloatMenu.addItem(VMFloatMenu.ItemBean(floatIdAvatar, "更换头像", icRes = R.drawable.ic_media_set_avatar))
        mFloatMenu.addItem(VMFloatMenu.ItemBean(floatIdEdit, "批量删除", icRes = R.drawable.ic_media_delete))
    }

    /**
     * Current page: onRefresh resets it, load-more raises it before the request, and a failed
     * albumList result lowers it.
     */
    private var mPage = 1
    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    /**
     * The same list object is handed to the adapter, so it is changed in place and followed by a
     * notify call.
     */
    private val mItems: ArrayList<Any> = arrayListOf()

    /**
     * photoList is the queue of chosen images and uploadIndex points at the next one to send.
     */
    internal val photoList = arrayListOf<Uri>()
    private var uploadIndex = 0

    /**
     * 初始化相册列表 RV
     */
    private fun initRecyclerView() {
        mAdapter.register(Media::class.java, UserAlbumItemDelegate(object : UserAlbumItemDelegate.MediaItemListener {
            override fun onMore(item: Media, anchor: View, touchX: Int, touchY: Int) {
                mCurrMedia = item
                mFloatMenu.showAtLocation(anchor, touchX, touchY)
            }

            override fun onClick(item: Media, position: Int) {
                if (isEdit) {
                    changeSelect(item, position)
                } else {
                    // Outside edit mode a tap opens the photo's URL.
                    AppRouter.goDisplayAvatar(item.url)
                }
            }

        }, true))
        mAdapter.items = mItems
        mAdapter.notifyDataSetChanged()

        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.addItemDecoration(StaggeredItemDecoration(VMDimen.dp2px(8)))
        recyclerView.adapter = mAdapter

        refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        refreshLayout.setOnLoadMoreListener {
            // Pre-increment, so after page 1 this asks for page 2.
            getMViewModel().getUserAlbum(page = ++mPage)
        }
    }


    /**
     * 列表下拉刷新
     */
    private fun onRefresh() {
        // Leaves edit mode and asks for page 1; the albumList result with mPage at 1 then replaces
        // both lists.
        changeEditMode(false)
        mPage = 1
        getMViewModel().getUserAlbum()
    }

    /**
     * Every media loaded across pages; mItems is refilled from it when edit mode is switched.
     */
    private val mediaList = mutableListOf<Media>()

    private fun onChangeAvatar() {
        // Does nothing if no photo's menu has been opened yet.
        mCurrMedia?.let {
            val body = mutableMapOf<String, String>().apply {
                this["mobile"] = mUser.info.mobile
                this["avatar"] = it.url
            }
            getMViewModel().changeUserInfo(body)
        }
    }

    /**
     * 批量删除图片
     */
    private fun delPhotos() {
        if (selectList.isEmpty()) {
            toast("请选择要删除的图片")
            return
        }
        // Joins the selected ids with commas, so ids 3 and 7 become "3,7"; an empty string is used
        // if listToStr returns null.
        val ids: String = selectList.map {
            it.id
        }.run {
            VMStr.listToStr(this, ",") ?: ""
        }
        getMViewModel().delPhontos(mPhone, ids)
        // The selection is cleared right away, without waiting for the response; the delPhotos
        // result reloads the list.
        selectList.clear()
        mediaDeleteTV.text = "删除 (${selectList.size})"
    }

    private val selectList: MutableList<Media> = mutableListOf()

    private fun changeSelect(item: Media, position: Int) {
        // Flips both the item's isSelect flag and its place in selectList, then redraws only that
        // cell.
        if (selectList.contains(item)) {
            item.isSelect = false
            selectList.remove(item)
            mAdapter.notifyItemChanged(position)
        } else {
            item.isSelect = true
            selectList.add(item)
            mAdapter.notifyItemChanged(position)
        }
        mediaDeleteTV.text = "删除 (${selectList.size})"
    }


    /**
     * 悬浮菜单点击
     */
    private fun onFloatClick(id: Int) {
        if (id == floatIdAvatar) {
            onChangeAvatar()
        } else if (id == floatIdEdit) {
            changeEditMode(true)

        }
    }

    /**
     * 切换编辑状态
     */
    private fun changeEditMode(editMode: Boolean) {
        isEdit = editMode
        // Entering edit mode marks every loaded media isEdit, which shows its checkbox and hides
        // its more button, and starts with nothing selected.
        if (isEdit) {
            mItems.clear()
            mItems.addAll(mediaList.map {
                it.isEdit = true
                it.isSelect = false
                it
            })
            selectList.clear()
            mediaDeleteTV.text = "删除 (${selectList.size})"
            mAdapter.notifyDataSetChanged()
            // Cancel clears the isEdit flags before calling changeEditMode(false); that branch on
            // its own only swaps the buttons and bottom bars.
            setTopEndBtn("取消") {
                mItems.clear()
                mItems.addAll(mediaList.map {
                    it.isEdit = false
                    it
                })
                mAdapter.notifyDataSetChanged()
                changeEditMode(false)
            }

            mediaUploadLL.visibility = View.GONE
            mediaDeleteLL.visibility = View.VISIBLE
        } else {
            setTopEndBtn("")

            mediaUploadLL.visibility = View.VISIBLE
            mediaDeleteLL.visibility = View.GONE
        }
    }

    /**
     * 选择图片并开始上传
     */
    private fun choosePhoto() {
        // After the user agrees in the dialog and storage permission is granted, the chosen images
        // restart the upload queue from index 0.
        DialogUtils.showPermissionTipDialog(getMActivity(), "上传图片需要您授权手机存储权限和相机权限，同意后我们将请求该权限，是否同意？") {
            if (PermissionManager.getInstance().storagePermission(this)) {
                IMGChoose.chooseMulti(this) {
                    VMLog.i("选择图片结果 $it")
                    uploadIndex = 0
                    photoList.clear()
                    photoList.addAll(it)
                    nextUpload()
                }
            }
        }
    }

    /**
     * 开始上传
     */
    internal fun nextUpload() {
        // Once the index reaches the size, the queue is reset; an empty selection resets it at
        // once.
        if (uploadIndex < photoList.size) {
            getMViewModel().upload(photoList[uploadIndex])
        } else {
            uploadIndex = 0
            photoList.clear()
        }
    }
}
