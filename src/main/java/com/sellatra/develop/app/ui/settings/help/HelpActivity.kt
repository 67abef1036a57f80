/*
 * Shows the help topics as a vertical list and opens a topic's detail screen on tap. initData asks
 * InfoViewModel for the list, and the result comes back through onModelRefresh tagged "helpList".
 * Its items are appended to mItems, the same list the adapter reads, so a notify is enough to
 * redraw. Each row is drawn by HelpItemDelegate, whose click listener routes to the detail page
 * with the item's id.
 */
package com.sellatra.develop.app.ui.settings.help

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.Help
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel

import kotlinx.android.synthetic.main.activity_help.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/Help")
class HelpActivity : BVMActivity<InfoViewModel>() {

    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    private val mItems = ArrayList<Any>()

    override fun initData() {
        mViewModel.getHelpList()
    }

    override fun initUI() {
        super.initUI()

        setTopTitle(R.string.mine_help)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mAdapter.register(Help::class.java, HelpItemDelegate(object : BItemDelegate.BItemListener<Help> {

            override fun onClick(item: Help) {
                AppRouter.goHelpDetail(item.id)
            }
        }))
        mAdapter.items = mItems
        mAdapter.notifyDataSetChanged()
        helpRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        helpRecyclerView.adapter = mAdapter
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        when (model.type) {
            "helpList" -> {
                // Unchecked cast: the elements must be Help, the only type registered with the
                // adapter.
                mItems.addAll(model.data as List<Any>)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initVM(): InfoViewModel {
        return getViewModel(InfoViewModel::class)
    }

    override fun layoutId(): Int {
        return R.layout.activity_help
    }

}
