/*
 * Main screen that hosts four tab fragments in one container and drives the sign-in steps after
 * launch. Tab clicks go through switchTab, which resets the nav views and calls swithFragment to
 * hide every created fragment and add or show the chosen one. initData starts a chain of view
 * model requests; each result comes back through onModelRefresh, which starts the next step: user
 * detail, then signature, then authTim, then updateTimUserInfo. authStepStr collects the names of
 * these steps and is shown in authStepTv. Event bus observers update the user, the unread red
 * point, tickets and dialogs.
 */
package com.sellatra.develop.app.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.notify.NotifyManager
import com.sellatra.develop.app.push.PushManager
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.request.bean.UserSig
import com.sellatra.develop.app.request.bean.Version
import com.sellatra.develop.app.ui.main.forum.ForumFragment
import com.sellatra.develop.app.ui.main.home.HomeFragment
import com.sellatra.develop.app.ui.main.mine.MineFragment
import com.sellatra.develop.app.ui.main.msg.MsgFragment
import com.sellatra.develop.app.ui.widget.VersionDialog
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.router.CRouter
import com.sellatra.develop.library.common.utils.toast
import com.sellatra.develop.library.common.widget.CommonDialog
import com.vmloft.develop.library.tools.utils.VMSystem
import kotlinx.android.synthetic.main.activity_main.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/Main")
class MainActivity : BVMActivity<MainViewModel>() {

    /**
     * Tab indexes used by swithFragment; mCurrentIndex starts at 0, which matches no tab, so the
     * first switch in a new instance never returns early.
     */
    val FRAG_HOME = 1
    val FRAG_MESSAGE = 2
    val FRAG_FORUM = 3
    val FRAG_MINE = 4
    var mCurrentIndex: Int = 0
    
    private lateinit var mUser: User

    /**
     * Time of the last back press in milliseconds, used by onBackPressed for the double-press
     * check.
     */
    var spaceCurrentTime = 0L
    /**
     * Fragments are created on the first visit to their tab and then reused; onCreate rebinds them
     * from the fragment manager after recreation.
     */
    private var homeFragment: HomeFragment? = null
    private var msgFragment: MsgFragment? = null
    private var forumFragment: ForumFragment? = null
    private var mineFragment: MineFragment? = null

    /**
     * Step names are appended here, so authStepTv shows how far the chain in onModelRefresh has
     * got.
     */
    var authStepStr = ""

    override fun layoutId(): Int {
        // The theme is applied here because this runs before the layout is inflated.
        setTheme(R.style.AppTheme)
        return R.layout.activity_main
    }

    /**
     * Hides every fragment created so far, so that only the one shown afterwards is visible; a
     * null transaction makes this do nothing.
     */
    private fun hideFrag(transaction: FragmentTransaction?) {
        homeFragment?.let { transaction?.hide(it) }
        msgFragment?.let { transaction?.hide(it) }
        forumFragment?.let { transaction?.hide(it) }
        mineFragment?.let { transaction?.hide(it) }
    }


    /**
     * Compares the first three dot-separated segments of the remote and local version names in
     * order, so a later segment counts only when all earlier ones are equal. If the local name is
     * null, "1.0.0" is used.
     */
    private fun showCheckVersion(version: Version) {
        val remoteVersions = version.versionNo.split(".")
        var tempVersionName = VMSystem.getVersionName()
        if (null == tempVersionName)
        {
            tempVersionName = "1.0.0"
        }
        val localVersions = tempVersionName.split(".")

        // A remote version with fewer than three segments never produces a dialog.
        if (remoteVersions.size < 3)
            return

        // 版本号各段按数字比较，非数字时按字符串比较
        val compareSegment = { remote: String, local: String ->
            val remoteNum = remote.toIntOrNull()
            val localNum = local.toIntOrNull()
            if (remoteNum != null && localNum != null) remoteNum.compareTo(localNum) else remote.compareTo(local)
        }
        
        // Example: remote "1.2.10" against local "1.2.9". The first two segments are equal, then
        // 10 > 9 as numbers, so needUpdate is true; a plain string comparison would have put "10"
        // before "9".
        var needUpdate = false
        if (compareSegment(remoteVersions[0], localVersions[0]) > 0) {
            needUpdate = true
        } else if (compareSegment(remoteVersions[0], localVersions[0]) == 0) {
            if (compareSegment(remoteVersions[1], localVersions[1]) > 0) {
                needUpdate = true
            } else if (compareSegment(remoteVersions[1], localVersions[1]) == 0) {
                if (compareSegment(remoteVersions[2], localVersions[2]) > 0) {
                    needUpdate = true
                }
            }
        }
        // 有更新并且需要升级
        if (version.updateType > 0 && needUpdate) {
            mDialog = VersionDialog(this)
            val dialog = mDialog as VersionDialog
            if (version.updateType == 1) {
                // 非强制更新，可关闭弹窗
                dialog.setBackDismiss(true)
                dialog.setTouchDismiss(true)
            } else {
                dialog.setPositive("")
            }
            dialog.setContent(version.content)
            dialog.setConfirm {
                // The address must begin with "http", which also covers "https"; anything else
                // only shows a toast.
                if (version.downloadUrl.isNullOrEmpty() || version.downloadUrl.indexOf("http") != 0)
                {
                    toast("升级地址出错，请联系管理员")
                }
                else {
                    CRouter.goWeb(version.downloadUrl, true)
                }
            }
            dialog.show()
        }
    }

    /**
     * Selecting the current tab does nothing. Otherwise the new fragment is added on first use or
     * shown again, and the message, forum and mine fragments are refreshed when they are shown
     * again. An unknown index shows home but still stores that index.
     */
    private fun swithFragment(index: Int) {
        if (index == mCurrentIndex) {
            return
        }
        mCurrentIndex = index
        val transaction = supportFragmentManager.beginTransaction()
        hideFrag(transaction)
        if (index == FRAG_HOME) {
            if (homeFragment == null) {
                homeFragment = HomeFragment()
                transaction.add(R.id.mainFragmentContainer, homeFragment!!)
            } else {
                transaction.show(homeFragment!!)
            }
        }else if (index == FRAG_MESSAGE) {
            if (msgFragment == null) {
                msgFragment = MsgFragment()
                transaction.add(R.id.mainFragmentContainer, msgFragment!!)
            } else {
                transaction.show(msgFragment!!)
                msgFragment?.updateNotifyCount()
            }
        } else if (index == FRAG_FORUM) {
            if (forumFragment == null) {
                forumFragment = ForumFragment()
                transaction.add(R.id.mainFragmentContainer, forumFragment!!)
            } else {
                forumFragment!!.refresh()
                transaction.show(forumFragment!!)
            }
        }
        else if (index == FRAG_MINE) {
            if (mineFragment == null) {
                mineFragment = MineFragment()
                transaction.add(R.id.mainFragmentContainer, mineFragment!!)
            } else {
                mineFragment!!.onResume()
                transaction.show(mineFragment!!)
            }
        }
        else {
            if (homeFragment == null) {
                homeFragment = HomeFragment()
                transaction.add(R.id.mainFragmentContainer, homeFragment!!)
            } else {
                transaction.show(homeFragment!!)
            }
        }
        transaction.commit()
    }


    /**
     * With no user id, loadUserDetail runs first and its result does the push binding and
     * getUserSig. With an id, both happen here, so both paths reach getUserSig.
     */
    override fun initData() {
        mUser = SignManager.getInstance().getCurrUser() ?: User()
        if ((mUser.info?.id ?: "") == "")
        {
            authStepTv.text = "$authStepStr" + "无id"
            mViewModel.loadUserDetail()

        }
        else {
            // 推送通道绑定用户账号
            PushManager.getInstance().putTag("android")
            PushManager.getInstance().putAlias(mUser.info?.id ?: "")

            authStepTv.text = "$authStepStr" + "getUserSig"
            mViewModel.getUserSig()
        }
        // 检查版本更新
        mViewModel.checkVersion()

        // 加载会员支持类型
        mViewModel.loadTicketCostList()
    }

    override fun initVM(): MainViewModel = getViewModel()

    override fun initUI() {
        super.initUI()

		// Keeps mUser current for the later authTim and updateTimUserInfo calls.
		LDEventBus.observe(this, "eventUserInfo", User::class.java) {
            mUser = it
        }


        // The red point is shown only while another tab is open; switchTab hides it on entering
        // the message tab.
        LDEventBus.observe(this, "eventNotifyMsg", String::class.java) {
            // 不在消息页时显示未读红点
            if (mCurrentIndex != FRAG_MESSAGE) {
                msgUnreadRedPoint.visibility = View.VISIBLE
            }
        }
        // The announce observer is registered only while needSendAnnounce is set; the
        // "sendAnnounce" result clears that flag.
        if (PushManager.needSendAnnounce) {
            LDEventBus.observe(this, "eventNotifyPush", Int::class.java) {
                mViewModel.sendAnnounce(SignManager.getInstance().getToken()?.userId ?: "")
            }
        }
        else
        {
            // 清除所有消息
            NotifyManager.clearNotify()
        }

        LDEventBus.observe(this, "eventNotifyFriend", User::class.java) {
            // A friend without a nickname produces no dialog.
            if (it.info.nickname.isEmpty())
                return@observe
            mDialog = CommonDialog(this)
            val dialog = mDialog as CommonDialog
            dialog.setContent("你已和[" + it.info.nickname + "]成为好友，可至聊天-好友查看聊天")
            dialog.setPositive("")
            dialog.setConfirm("确定")
            dialog.show()
        }
        LDEventBus.observe(this, "ticketOrVipUpdate", Boolean::class.java) {
            // 更新票数
            mViewModel.loadCurrentTickets()
        }
        LDEventBus.observe(this, "loadExperienceVipEvent", Boolean::class.java) {
            // 加载免费体验vip
            mViewModel.loadTicketCostList()
        }
        homeRv.setOnClickListener { switchTab(R.id.homeRv) }
        messageRv.setOnClickListener { switchTab(R.id.messageRv) }
        forumRv.setOnClickListener { switchTab(R.id.forumRv) }
        mineRv.setOnClickListener { switchTab(R.id.mineRv) }
    }



    /**
     * Results are dispatched on their type string, and several branches start the next request in
     * the sign-in chain.
     */
    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "userSig")
        {
            // Passes the current user's id and the returned signature to the next step.
            mViewModel.authTim(mUser.info.id, (model.data as UserSig).userSig)
            authStepStr += (" userSig")
            authStepTv.text = authStepStr
        }
        else if (model.type == "authTim")
        {
            authStepStr += " authTim"
            authStepTv.text = authStepStr
            // " updateTimUserInfo" is appended as soon as the request is made, not when it
            // finishes.
            mViewModel.updateTimUserInfo(mUser)
            authStepStr += " updateTimUserInfo"
            authStepTv.text = authStepStr
        }
        else if (model.type == "checkVersion") {
            if (model.data != null)
                showCheckVersion(model.data as Version)
        }
        else if (model.type == "sendAnnounce") {
            // Keeps instances created later from registering the announce observer again.
            PushManager.needSendAnnounce = false
        }
        else if (model.type == "loadUserDetail") {
            authStepStr += " loadUserDetail"
            authStepTv.text = authStepStr
            // Reads the user again from SignManager, which now has the loaded details, before the
            // signature and push alias use its id.
            mUser = SignManager.getInstance().getCurrUser() ?: User()
            mViewModel.getUserSig()
            // 推送通道绑定用户账号
            PushManager.getInstance().putTag("android")
            PushManager.getInstance().putAlias(mUser.info?.id ?: "")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When a launcher intent reaches an activity that is not the task root, the existing task
        // is kept and this instance closes, returning before any fragment setup.
        if (!isTaskRoot()) {
            // 如果你的应用启动的 Activity 不是任务栈的根 Activity，说明是从其他页面跳转过来的，此处直接关闭此 Activity
            val intent = getIntent()
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                val action: String? = intent.getAction()
                if (Intent.ACTION_MAIN.equals(action)) {
                    finish()
                    return
                }
            }
        }
        // After recreation the fragment manager has already restored the fragments. Rebinding the
        // fields lets swithFragment show them instead of adding duplicates.
        supportFragmentManager.fragments.forEach {
            when (it) {
                is HomeFragment -> homeFragment = it
                is MsgFragment -> msgFragment = it
                is ForumFragment -> forumFragment = it
                is MineFragment -> mineFragment = it
            }
        }
        // A new instance always opens on the home tab.
        switchTab(R.id.homeRv)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onBackPressed() {
        // Two presses within 1500 ms send the app to the home screen instead of finishing this
        // activity. For example, a press at 0 ms shows the hint, a press at 1000 ms goes home, and
        // a press at 2000 ms would show the hint again.
        if (System.currentTimeMillis() - spaceCurrentTime > 1500L) {
            show("再次返回退出应用")
            spaceCurrentTime = System.currentTimeMillis()
        } else {
            spaceCurrentTime = System.currentTimeMillis()
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
        }
    }

    /**
     * Clears every tab's activated state; switchTab then sets only the chosen one, and an unknown
     * id leaves all of them off.
     */
    fun resetNavView() {
        homeRv.isActivated = false
        messageRv.isActivated = false
        forumRv.isActivated = false
        mineRv.isActivated = false
    }

    fun switchTab(resID: Int) {
        resetNavView()
        if (resID == R.id.messageRv) {
            msgUnreadRedPoint.visibility = View.GONE
        }

        when (resID) {
            R.id.homeRv -> {
                swithFragment(FRAG_HOME)
                homeRv.isActivated = true
            }
            R.id.messageRv ->
            {
                swithFragment(FRAG_MESSAGE)
                messageRv.isActivated = true
            }
            R.id.forumRv -> {
                swithFragment(FRAG_FORUM)
                forumRv.isActivated = true
            }
            R.id.mineRv -> {
                swithFragment(FRAG_MINE)
                mineRv.isActivated = true
            }
            else -> {
                swithFragment(FRAG_HOME)
            }
        }
    }

    /**
     * Refreshes the user details whenever the screen returns, but only once the user has an id.
     */
    override fun onResume() {
        super.onResume()
        if ((mUser.info?.id ?: "") != "")
            mViewModel.loadUserDetail("onlyUpdateUser")
    }
}
