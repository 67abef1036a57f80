/*
 * Runs the message tab. Four shortcut rows route to their lists and show unread counts, a banner
 * shows the ads for slot 3, and an IM conversation list opens chats. Counts are requested again on
 * every resume and whenever an eventNotifyCount event arrives. Both requests answer through
 * onModelRefresh, which dispatches on the types "notifyCount" and "adsList".
 */
package com.sellatra.develop.app.ui.main.msg.chat

import android.view.View
import android.widget.TextView

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.FragmentConversationBinding
import com.sellatra.develop.app.notify.NotifyManager
import com.sellatra.develop.app.request.bean.Ads
import com.sellatra.develop.app.request.bean.Common
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.ads.ADSAdapter
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.app.utils.BannerUtils
import com.sellatra.develop.app.utils.ChatUtils
import com.sellatra.develop.library.common.base.BVMFragment
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.youth.banner.indicator.CircleIndicator

import kotlinx.android.synthetic.main.fragment_conversation.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Describe 消息 Tab 的会话页：公告、通知、匹配、喜欢我的快捷入口及未读数，通知权限提示，广告位，IM 会话列表
 */
class ConversationFragment : BVMFragment<MsgViewModel>() {

    companion object {
        // 消息页广告位
        const val ADS_POSITION = 3

        fun newInstance(): ConversationFragment {
            return ConversationFragment()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_conversation

    override fun initVM(): MsgViewModel = getViewModel(MsgViewModel::class)

    override fun initUI() {
        super.initUI()
        (mBinding as FragmentConversationBinding).setViewModel(mViewModel)

        conversationTopAnnouncementLL.setOnClickListener { AppRouter.go("/App/Announcement") }
        conversationTopNotifyLL.setOnClickListener { AppRouter.go("/App/NotifyList") }
        conversationTopMatchLL.setOnClickListener { AppRouter.go("/App/MatchList") }
        conversationTopLikeLL.setOnClickListener { AppRouter.go("/App/FansList") }

        // 通知权限提示
        msgOpenNotify.setOnClickListener { NotifyManager.openNotifySetting() }
        // Hiding the tip lasts only until the next onResume, which recomputes its visibility.
        msgNotifyCloseTip.setOnClickListener { notifyLayout.visibility = View.GONE }

        // 广告位在有广告时才显示
        conversationADSRL.visibility = View.GONE
        // Closing the banner hides it until a later adsList answer arrives, and only initData
        // requests one.
        conversationBannerCloseIV.setOnClickListener { conversationADSRL.visibility = View.GONE }

        // 会话列表，点击按会话类型及好友关系进入对应聊天
        conversationLayout.setOnItemClickListener { _, _, info -> ChatUtils.goChat(info) }
        conversationLayout.initDefault()

        // 推送到达时刷新未读数
        LDEventBus.observe(this, "eventNotifyCount", String::class.java) { updateNotifyUnreadCount() }
    }

    override fun initData() {
        // Ads are requested once, in initData, not on each resume.
        mViewModel.getAdsList(ADS_POSITION)
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so coming back from system settings with notifications turned on
        // hides the tip.
        notifyLayout.visibility = if (NotifyManager.checkNotifySetting()) View.GONE else View.VISIBLE
        updateNotifyUnreadCount()
    }

    /**
     * 更新快捷入口的未读数
     */
    fun updateNotifyUnreadCount() {
        // Called from both onResume and the event observer; the answer arrives as "notifyCount".
        mViewModel?.getNotifyUnreadCount()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onModelRefresh(model: BViewModel.UIModel) {
        // A null Common skips every count, and a null ads list is treated as empty, which hides
        // the banner.
        when (model.type) {
            "notifyCount" -> (model.data as Common?)?.let {
                bindCount(conversationAnnouncementUnreadTV, it.announceCount)
                bindCount(conversationNotifyUnreadTV, it.sysNoticeCount)
                bindCount(conversationMatchUnreadTV, it.newMatchCount)
                bindCount(conversationLikeUnreadTV, it.newLikeCount)
            }
            "adsList" -> bindAds(model.data as List<Ads>? ?: listOf())
        }
    }

    private fun bindCount(view: TextView, count: Int) {
        // Counts above 99 are capped in the text: 150 shows "99+" and 7 shows "7", while 0 or less
        // hides the badge.
        view.text = if (count > 99) "99+" else count.toString()
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun bindAds(list: List<Ads>) {
        if (list.isEmpty()) {
            conversationADSRL.visibility = View.GONE
            return
        }
        // Shown only when at least one ad exists. Each call sets a new ADSAdapter and a new
        // indicator on the same banner.
        conversationADSRL.visibility = View.VISIBLE
        BannerUtils.setBannerAdapter(conversationBanner, ADSAdapter(list))
        // Registers this fragment as the banner's lifecycle owner.
        conversationBanner.addBannerLifecycleObserver(this)
        conversationBanner.setIndicator(CircleIndicator(requireContext()))
    }
}
