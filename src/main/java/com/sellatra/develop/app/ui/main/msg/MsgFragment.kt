package com.sellatra.develop.app.ui.main.msg

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View

import androidx.fragment.app.Fragment

import com.sellatra.develop.app.R
import com.sellatra.develop.app.ui.main.msg.chat.ConversationFragment
import com.sellatra.develop.app.ui.main.msg.contact.FriendFragment
import com.sellatra.develop.library.common.base.BaseFragment
import com.vmloft.develop.library.tools.utils.VMColor

import kotlinx.android.synthetic.main.fragment_msg.*

/**
 * Describe 消息 Tab页
 */
class MsgFragment : BaseFragment() {
    // Tags are matched by index with fragmentList, so position 0 is the conversation list and
    // position 1 the friend list; both lists must stay in the same order.
    private val fragmentKeys = arrayListOf("msgConversation", "msgFriend")
    private val fragmentList = ArrayList<Fragment>()
    // Null until the first switch, which is how switchFragment tells the first add apart from
    // later hide/show swaps.
    private var currentFragment: Fragment? = null
    override fun initData() {}

    override fun layoutId(): Int = R.layout.fragment_msg


    private var currentTab = 0

    private fun initFragmentList() {
        fragmentList.add(ConversationFragment.newInstance())
        fragmentList.add(FriendFragment.newInstance())
    }

    // Only 0 selects the conversation tab; any other value styles the friend tab, but
    // fragmentList[newPosition] still needs a valid index.
    private fun switchFragment(newPosition: Int) {
        if (newPosition == 0) {
            // 消息会话
            msgConversationTabTV.typeface = Typeface.DEFAULT_BOLD
            msgConversationTabTV.setTextColor(VMColor.byRes(R.color.app_tab_selected))
            msgConversationTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
            msgConversationTabIndicator.visibility = View.VISIBLE

            msgFriendTabTV.typeface = Typeface.DEFAULT
            msgFriendTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
            msgFriendTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
            msgFriendTabIndicator.visibility = View.GONE
        } else {
            // 好友
            msgConversationTabTV.typeface = Typeface.DEFAULT
            msgConversationTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
            msgConversationTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
            msgConversationTabIndicator.visibility = View.GONE


            msgFriendTabTV.typeface = Typeface.DEFAULT_BOLD
            msgFriendTabTV.setTextColor(VMColor.byRes(R.color.app_tab_selected))
            msgFriendTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
            msgFriendTabIndicator.visibility = View.VISIBLE
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val lastFragment = fragmentList[currentTab]
        val curFragment = fragmentList[newPosition]
        // On the first call currentTab is 0 and the old fragment is the one being added, so
        // nothing is hidden.
        if (currentFragment == null) {
            fragmentTransaction.add(R.id.fragmentContainer, curFragment, fragmentKeys[newPosition]).commit()
        } else {
            // An added fragment is only shown again rather than re-added, which keeps its view and
            // state across tab switches.
            if (curFragment.isAdded) {
                fragmentTransaction.hide(lastFragment).show(curFragment).commit()
            } else {
                fragmentTransaction.hide(lastFragment).add(R.id.fragmentContainer, curFragment, fragmentKeys[newPosition]).commit()
            }
        }
        // Both fields are updated after the transaction because the old fragment is read from
        // currentTab before it changes.
        currentTab = newPosition
        currentFragment = curFragment
    }

    /**
     * 初始化界面
     */
    override fun initUI() {
        super.initUI()
        initFragmentList()
        switchFragment(0)
        msgConversationTabTV.setOnClickListener {
            switchFragment(0)
            updateNotifyCount()
        }
        msgFriendTabTV.setOnClickListener {
            switchFragment(1)
        }
    }

    /**
     * 更新通知未读数
     */
    fun updateNotifyCount() {
        // The size check keeps the cast from failing before initFragmentList has run; the count is
        // refreshed only while the conversation tab is visible.
        if (currentTab == 0 && fragmentList.size == 2) {
            val fragment = fragmentList[0] as ConversationFragment
            fragment.updateNotifyUnreadCount()
        }
    }
}
