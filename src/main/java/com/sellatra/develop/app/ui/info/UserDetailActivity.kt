/*
 * Shows another user's profile as a two-column list (header card, question rows, a state/city row,
 * an album title, then album photos) and the action controls that fit the routed type. initData
 * chooses which controls to show and requests the user info. Each view-model result arrives in
 * onModelRefresh under a type string: user info builds the header rows and asks for album page 1,
 * and album pages fill the shared mItems list behind the adapter. Like, dislike and unmatch
 * results post eventLikeStatus and close the screen. A video call first checks the other user's
 * online status, and showing the WeChat id goes through a VIP check or a ticket-cost flow.
 */
package com.sellatra.develop.app.ui.info

import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.app.App
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityUserDetailBinding
import com.sellatra.develop.app.request.bean.Common
import com.sellatra.develop.app.request.bean.Media
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.widget.StaggeredItemDecoration
import com.sellatra.develop.app.utils.ChatUtils
import com.sellatra.develop.app.utils.CommonPickerUtils
import com.sellatra.develop.app.utils.EquityUtils
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.router.CRouter
import com.sellatra.develop.library.common.widget.CommonDialog
import com.vmloft.develop.library.tools.utils.VMDimen
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.logger.VMLog
import com.vmloft.develop.library.tools.widget.VMFloatMenu

import kotlinx.android.synthetic.main.activity_user_detail.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 描述：用户详情页
 */
@Route(path = "/App/UserDetail")
class UserDetailActivity : BVMActivity<InfoViewModel>() {

    /**
     * Filled by the injection call in initUI from the "userId" intent extra; being lateinit,
     * reading it before that throws.
     */
    @Autowired
    lateinit var userId: String      // 用户 ID
    /**
     * Also changed at runtime: a blacklist add sets 9 and a removal sets 1, which is what
     * showFloatMenu checks.
     */
    @JvmField
    @Autowired
    var type = 0         // 操作类型 1：用户页 2：匹配页 4：喜欢我的
    /**
     * Stays -1 until a "loadCostTicketCount" result arrives; checkWechat treats 0 as free and any
     * other value as a ticket cost.
     */
    var wechatCostCount = -1

    /**
     * Menu item ids, given to each ItemBean and matched again in onFloatClick.
     */
    private val floatIdReport = 1
    private val floatIdRemoveLike = 2
    private val floatIdAddBlack = 32
    private val floatIdRemoveBlack = 33

    private lateinit var mFloatMenu: VMFloatMenu

    /**
     * Raw screen coordinates of the last finger-down on the more button, used as the float menu's
     * anchor.
     */
    private var touchX = 0
    private var touchY = 0

    // 用户数据
    private lateinit var mUser: User
    /**
     * The album page being requested: refresh resets it to 1, load-more increments it before the
     * request, and a failed load rolls it back.
     */
    private var mPage = 1
    /**
     * Records which entries of mItems are album photos, so that a first page can drop exactly
     * those and leave the header rows in place.
     */
    private val mediaList = mutableListOf<Media>()

    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    /**
     * The adapter's backing list, shared by reference, so rows added here appear after
     * notifyDataSetChanged.
     */
    private val mItems = ArrayList<Any>()


    override fun initVM(): InfoViewModel {
        return getViewModel()
    }

    override fun layoutId(): Int {
        return R.layout.activity_user_detail
    }

    override fun initData() {
        // Deleting a friend elsewhere closes this screen.
        LDEventBus.observe(this, "eventDeleteFriend",String::class.java) { event ->
            finish()
        }

        // An empty placeholder, so that mUser is initialized before the "userInfo" result replaces
        // it.
        mUser = User()

        // Each control group is shown for one type value only; any other type hides all three.
        controlUserCL.visibility = if(type == 1) View.VISIBLE else View.GONE

        controlMatchCL.visibility = if(type == 2) View.VISIBLE else View.GONE

        controlLikeMeCL.visibility = if(type == 4) View.VISIBLE else View.GONE


        // On your own profile every contact and action control is hidden, along with the more
        // button; a missing signed-in user never matches, so the else branch runs.
        if(userId == SignManager.getInstance().currUser?.info?.id){
            userControlCv.visibility = View.GONE
            contactLv.visibility = View.GONE
            controlFriendLL.visibility = View.GONE
            userDetailMoreIV.visibility = View.GONE
        }else{
            // Type 1 shows userControlCv and hides the contact row; every other type shows the
            // contact row instead.
            if(type == 1) {
                userControlCv.visibility = View.VISIBLE
                contactLv.visibility = View.GONE
                controlFriendLL.visibility = if(type == 3) View.VISIBLE else View.GONE
            }else {
                userControlCv.visibility = View.GONE
                contactLv.visibility = View.VISIBLE
                controlFriendLL.visibility = View.GONE
            }
        }
        // 加载用户数据
        mViewModel.loadUserInfo(userId)
    }

    override fun initUI() {
        super.initUI()
        // Sets userId and type, which initData reads.
        ARouter.getInstance().inject(this)

        (mBinding as ActivityUserDetailBinding).run {
            viewModel = mViewModel
        }

        userDetailBackIV.setOnClickListener { finish() }
        userDislikeIV.setOnClickListener { dislike()  }
        userLikeIV.setOnClickListener { like()  }
        matchDislikeIV.setOnClickListener { removeMatch() }
        matchMsgIV.setOnClickListener { toChatVerify() }
        matchVideoIV.setOnClickListener { toVideo() }

        controlFriendLL.setOnClickListener { toChat() }

        likeMeDislikeIV.setOnClickListener { removeLikeMe() }
        likeMeMsgIV.setOnClickListener { toChatVerify() }
        likeMeVideoIV.setOnClickListener { toVideo() }

        // VIP users fetch the WeChat id directly; other users are first asked for the cost, and
        // the answer comes back as "loadCostTicketCount" and is handled by checkWechat.
        wechatLv.setOnClickListener {
            val id = mUser?.info?.id?:""
            if(EquityUtils.isVip()){
                mViewModel.getWx(id)
            }else{
                mViewModel.loadCostTicketCount(2, id)
            }
        }

        chatLv.setOnClickListener {
            ChatUtils.goChatUser(mUser!!.info.id)
        }

        initFloatMenu()
        initRecyclerView()
        wechatLv.visibility = if(App.isShowGetWeacht) View.VISIBLE else View.GONE
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if(model.type == "userInfo"){
            // bindInfo appends the header rows and then requests the first album page.
            mUser = model.data as User
            bindInfo()

        }else if(model.type == "userStatus"){
            val info = model.data as Common
            // An online status of 1 opens the video verify call; any other status, or a null
            // result, shows the offline dialog.
            if(info?.onlineStatus == 1) {
                AppRouter.goVideoVerify(userId, "call")
            }else{
                showUserOfflineDialog()
            }

        }else if(model.type == "albumList"){
            // A failed load-more gives its page back, so the next one asks for that page again.
            if (model.error != null) { if (mPage > 1) mPage--; return }
            // A first page replaces the album rows (the header rows stay); later pages are appended.
            if (mPage == 1) {
                // removeAll drops every mItems entry equal to a tracked photo. For example, 4
                // header rows plus 10 old photos leaves the 4 header rows.
                mItems.removeAll(mediaList)
                mediaList.clear()
            }
            // New photos go into both lists, so the next first page can still find them.
            mediaList.addAll(model?.data as List<Media>)
            mItems.addAll(model?.data as List<Media>)
            mAdapter.notifyDataSetChanged()

        }else if(model.type == "addBlack"){
            // With type 9 the float menu offers blacklist removal. Resetting to 1 brings back the
            // add entry and also hides the type-2 "不再喜欢" entry.
            type = 9

        }else if(model.type == "removeBlack"){
            type = 1

        }else if(model.type == "like"){
            // Like and dislike both tell other screens through eventLikeStatus (1 or 0) and close
            // this one.
            finish()
            LDEventBus.post("eventLikeStatus", 1)

        }else if(model.type == "dislike"){
            LDEventBus.post("eventLikeStatus", 0)
            finish()

        }else if (model.type == "loadCostTicketCount") {
            wechatCostCount = model.data as Int
            checkWechat()
        }else if(model.type == "wechat"){
            val wx = model.data as String
            // A blank id shows a notice instead of the WeChat dialog.
            if (wx == "") {
                show("该用户未填写微信")
            }else{
                CommonPickerUtils.showWXDialog(null, wx, mActivity!!)
            }
        }else if(model.type == "loadUserDetail" && SignManager.getInstance().currUser == null){
            User()
        }
    }

    override fun onModelLoading(model: BViewModel.UIModel) {
        // Ends the pull-to-refresh and load-more animations once any request stops loading.
        if(model.isLoading == false){
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the signed-in user's details again each time the screen comes back into view.
        mViewModel.loadUserDetail()
    }

    /**
     * Maps a menu value to its action; unknown values do nothing.
     */
    private fun onFloatClick(id:Int){
        if(id == floatIdReport){
            report()
        }else if(id == floatIdRemoveLike){
            removeMatch()
        }else if(id == floatIdAddBlack){
            addBlack()
        }else if(id == floatIdRemoveBlack){
            removeBlack()
        }

    }
    // 初始化悬浮菜单
    private fun initFloatMenu(){
        mFloatMenu = VMFloatMenu(mActivity)
        mFloatMenu!!.setMenuBackground(R.drawable.shape_card_common_white)
        // 菜单项点击
        mFloatMenu!!.setItemClickListener(object : VMFloatMenu.IItemClickListener {
            override fun onItemClick(position: Int) {
                VMLog.d("点击了悬浮菜单 $position")
                onFloatClick(position)
            }
        })
        // The touch listener returns false so the click still fires, after it has recorded where
        // the finger went down.
        userDetailMoreIV.setOnTouchListener { v, motionEvent -> onTouch(v, motionEvent) }
        userDetailMoreIV.setOnClickListener { v -> showFloatMenu(v) }
    }

    private fun onTouch(v:View, event: MotionEvent):Boolean{
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchX = event.rawX.toInt()
            touchY = event.rawY.toInt()
        }
        return false
    }


    /**
     * 初始化用户相册列表
     */
    private fun initRecyclerView(){
        // Each row class has its own delegate.
        mAdapter.register(User::class.java, UserDetailTopItemDelegate())
        mAdapter.register(User.Question::class.java, UserDetailQuestionItemDelegate())
        mAdapter.register(UserDetailStateCityItemDelegate.StateCityItem::class.java, UserDetailStateCityItemDelegate())

        // Every String row uses the album title delegate, so the "albumTitle" marker added in
        // bindInfo is drawn as that title.
        mAdapter.register(String::class).to(
            UserDetailAlbumTitleItemDelegate()
        ).withKotlinClassLinker { _, _ ->
            UserDetailAlbumTitleItemDelegate::class
        }
        // Tapping a photo opens it on its own at full view.
        mAdapter.register(Media::class.java, UserAlbumItemDelegate(object : BItemDelegate.BItemPListener<Media> {
            override fun onClick(item: Media, position: Int) {
                CRouter.goDisplaySingle(item.url)
            }
        }))

        mAdapter.items = mItems
        mAdapter.notifyDataSetChanged()

        recyclerView.setLayoutManager(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
        recyclerView.adapter = mAdapter

        // Refresh reloads the first page through the call without a page argument.
        refreshLayout.setOnRefreshListener { refreshLayout ->
            mPage = 1
            mViewModel.getUserAlbum(userId)
        }
        refreshLayout.setOnLoadMoreListener { refreshLayout ->
            mPage++
            mViewModel.getUserAlbum(userId,mPage)
        }
    }

    /**
     * Asks for confirmation first; a confirmed dislike returns as "dislike", which posts
     * eventLikeStatus 0 and finishes.
     */
    private fun dislike(){
        mDialog = CommonDialog(this)
        val dialog = mDialog as CommonDialog
        dialog.setContent("确定不喜欢[${mUser.info.nickname}]吗？")
        dialog.setPositive("取消")
        dialog.setConfirm("确定") {
            mViewModel.handleLikeOrDislike(userId, 0)
        }
        dialog.show()
    }

    /**
     * Liking needs no confirmation; the "like" result finishes the screen.
     */
    private fun like(){
        mViewModel.handleLikeOrDislike(userId, 1)
    }

    // 移出喜欢我的列表
    private fun removeLikeMe(){
        mDialog = CommonDialog(this)
        val dialog = mDialog as CommonDialog
        dialog.setContent("确定要从喜欢我的列表移除[${mUser.info.nickname}]吗？")
        dialog.setPositive("取消")
        dialog.setConfirm("确定") {
            mViewModel.removeLikeMe(userId)
        }
        dialog.show()
    }

    // 移出匹配
    private fun removeMatch(){
        // Uses the same call as dislike, so a confirmed unmatch also posts eventLikeStatus 0 and
        // closes the screen.
        mDialog = CommonDialog(this)
        val dialog = mDialog as CommonDialog
        dialog.setContent("确定要和[${mUser.info.nickname}]解除匹配吗？")
        dialog.setPositive("取消")
        dialog.setConfirm("确定") {
            mViewModel.handleLikeOrDislike(userId, 0)
        }
        dialog.show()
    }

    private fun addBlack(){
        mViewModel.addBlack(userId)
    }
    private fun removeBlack(){
        mViewModel.removeBlack(userId)
    }
    // 举报
    private fun report(){
        AppRouter.goReport(userId)
    }


    private fun showUserOfflineDialog() {
        mDialog = CommonDialog(this)
        val dialog = mDialog as CommonDialog
        dialog.setContent("对方离线，无法进行在线验证")
        dialog.setPositive("")
        dialog.setConfirm("确定")
        dialog.show()
    }

    private fun toChat(){
        AppRouter.goChat(mUser!!.info.id)
    }
    private fun toChatVerify(){
        AppRouter.goChatVerify(mUser!!.info.id)
    }
    private fun toVideo(){
        // The result comes back as "userStatus", which decides between the call and the offline
        // dialog.
        mViewModel.getUserStatus(userId)
    }


    private fun bindInfo(){
        // This count is the number of question rows plus 2, plus 1 more on type 1. For example, 3
        // questions gives 5, or 6 on type 1, and it is passed to the item decoration.
        val questionCount = mUser.questions.size + 2 + if(type == 1) 1 else 0

        recyclerView.addItemDecoration(StaggeredItemDecoration(VMDimen.dp2px(8),2, questionCount))

        // The header order is user card, questions, state/city row, then the album title; photos
        // from getUserAlbum are appended after these.
        mItems.add(mUser)
        mItems.addAll(mUser.questions)
        mItems.add(UserDetailStateCityItemDelegate.StateCityItem(mUser))
        mItems.add("albumTitle")
        mViewModel.getUserAlbum(userId)

    }
    private fun showFloatMenu(view: View) {
        // The items are rebuilt on every show, so they follow the current type: report always,
        // "不再喜欢" only on type 2, and blacklist removal or addition depending on type 9.
        mFloatMenu.clearAllItem()
        mFloatMenu.addItem(VMFloatMenu.ItemBean(id = floatIdReport, title = "匿名举报", icon = R.drawable.ic_menu_report))

        if(type == 2)
            mFloatMenu.addItem(VMFloatMenu.ItemBean(id = floatIdRemoveLike, title = "不再喜欢", icon = R.drawable.ic_menu_dislike))

        if(type == 9) {
            mFloatMenu.addItem(
                VMFloatMenu.ItemBean(id = floatIdRemoveBlack, title = "移除黑名单", icon = R.drawable.ic_menu_blacklist_remove)
            )
        }else {
            mFloatMenu.addItem(
                VMFloatMenu.ItemBean(id = floatIdAddBlack, title = "加入黑名单", icon = R.drawable.ic_menu_blacklist_add)
            )
        }
        // Opens at the coordinates saved by onTouch, not at the view's own position.
        mFloatMenu
            .showAtLocation(view, touchX, touchY)
    }

    private fun checkWechat(){
        // A cost of 0 fetches the id at once. Otherwise, for example with a cost of 3, the cost
        // dialog opens when isEnoughTicket(3) holds, and the VIP offer opens when it doesn't.
        if(wechatCostCount == 0){
            val id = mUser?.info?.id?:""
            mViewModel.getWx(id)
        }else{
            if (EquityUtils.isEnoughTicket(wechatCostCount)) {
                showCostTicketDialog()
            } else {
                showBecomeVipDialog()
            }
        }
    }

    private fun showCostTicketDialog() {
        // Fills the cost-ticket string resource with the ticket count and the action label.
        val tips = String.format(VMStr.byRes(R.string.cost_ticket), wechatCostCount.toString(), "查看微信号")
        CommonPickerUtils.showCostTicket(mActivity, tips, object : CommonCallBack<Int>{
            override fun callBack(value: Int) {
                // Only the negative choice cancels; any other value spends the ticket path and
                // fetches the id.
                if (value == CommonPickerUtils.negative) return
                val id = mUser?.info?.id?:""
                mViewModel.getWx(id)
            }

        })
    }

    private fun showBecomeVipDialog() {
        val tips = VMStr.byRes(R.string.to_become_check_wechat)
        CommonPickerUtils.showBecomeVipDialog(mActivity, tips, object : CommonCallBack<Int>{
            override fun callBack(value: Int) {
                // Negative opens VIP top-up and positive opens the free-ticket page; any other
                // value does nothing.
                if (value == CommonPickerUtils.negative) {
                    AppRouter.go("/App/vipTopUp")
                }else if(value == CommonPickerUtils.positive) {
                    AppRouter.go("/App/FreeTicket")
                }
            }

        })
    }
}
