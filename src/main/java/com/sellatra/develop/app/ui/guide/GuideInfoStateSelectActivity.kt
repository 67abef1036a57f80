/*
 * Lets the user pick states from a list loaded through InfoViewModel and returns them as a
 * parcelable list under "data". The loaded list is sorted and kept in copyList. Search text
 * filters it into dataList, which refreshUI copies into the adapter's mItems. Tapping a row either
 * returns that state at once when maxCount is 1, or adds it to selectList, which refreshSelect
 * redraws as removable chips. The side bar scrolls to the first row of dataList with a matching
 * letter, and the confirm button returns the current selection.
 */
package com.sellatra.develop.app.ui.guide

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.StateCity
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMStr

import kotlinx.android.synthetic.main.activity_guide_info_state_select.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 引导信息州选择
 */
@Route(path = "/App/GuideInfoStateSelect")
class GuideInfoStateSelectActivity : BVMActivity<InfoViewModel>() {

    // 搜索过滤列表
    private var dataList = ArrayList<StateCity>()

    // 原始数据
    private var copyList = ArrayList<StateCity>()

    // 选中的州
    private val selectList = ArrayList<StateCity>()

    /**
     * mItems is the adapter's backing list; refreshUI rebuilds it from dataList, so row positions
     * match dataList indexes.
     */
    private val mAdapter by lazy { MultiTypeAdapter() }
    private val mItems = ArrayList<Any>()

    // 最大选择数量
    var maxCount = 5

    override fun layoutId(): Int {
        return R.layout.activity_guide_info_state_select
    }

    override fun initData() {
        mViewModel.getCountryList()
    }

    override fun initUI() {
        super.initUI()
        setTopTitle(R.string.guide_info_state_select)

        stateSearchET.hint = VMStr.byRes(R.string.search_state_hint)
        stateSelectTipsTV.text = VMStr.byRes(R.string.info_select_state_tips)

        // Read from the launching intent with a default of 5; a value of 1 switches row taps to a
        // single-pick mode that returns immediately.
        maxCount = intent.getIntExtra("maxCount", 5)

        setTopEndBtn(VMStr.byRes(R.string.btn_confirm)) { v ->
            val intent = Intent()
            // The result holds a new list with the same StateCity objects as selectList.
            intent.putParcelableArrayListExtra("data", ArrayList<StateCity>().apply {
                addAll(selectList)
            })
            setResult(RESULT_OK, intent)
            finish()
        }

        // 搜索功能
        stateSearchET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Filtering runs after every edit, including deleting back to empty, which restores
            // the full list.
            override fun afterTextChanged(s: Editable?) {
                filter(s.toString())
            }
        })
        initRecyclerView()
    }

    /**
     * 按名称过滤
     */
    private fun filter(key: String) {
        // An empty key restores the full sorted list. Otherwise rows are kept in copyList order
        // when their name contains the key, so the results stay sorted. String.contains is
        // case-sensitive: the key "New" keeps "New York", but "new" does not match it.
        if (key.isEmpty()) {
            dataList.clear()
            dataList.addAll(copyList)
            refreshUI()
        } else {
            dataList.clear()
            copyList.forEach {
                if (it.name.contains(key)) {
                    dataList.add(it)
                }
            }
            refreshUI()
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        mAdapter.register(StateCity::class.java, StateCityItemDelegate(object : BItemDelegate.BItemListener<StateCity> {
            override fun onClick(item: StateCity) {
                // Single-pick mode: the tapped state becomes the result and the screen closes
                // without waiting for confirm.
                if (maxCount == 1) {
                    selectList.add(item)
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("data", ArrayList<StateCity>().apply {
                        addAll(selectList)
                    })
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    // The cap checked here is the fixed count 5; once five states are held, a
                    // toast is shown and the tap adds nothing.
                    if (selectList.size == 5) {
                        this@GuideInfoStateSelectActivity.toast("最多选择 5 个")
                    } else {
                        // Tapping a state that is already selected adds nothing, but the chips are
                        // still redrawn.
                        if (!selectList.contains(item)) {
                            selectList.add(item)
                        }
                        refreshSelect()
                    }
                }
            }
        }))
        mAdapter.items = mItems
        mAdapter.notifyDataSetChanged()
        stateRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        stateRecyclerView.adapter = mAdapter

        // "#" jumps to the top. Any other letter scans dataList from index 0 and scrolls to the
        // first row whose first equals it. The list stays where it is when nothing matches or the
        // list is empty. Example: with letters A, A, C, tapping "C" scrolls to index 2.
        stateSideBar.setSideBarLayout { letter: String ->
            val len = dataList.size
            if (len > 0) {
                var i = 0
                while (true) {
                    if (letter == "#") {
                        (stateRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                        break
                    } else {
                        if (dataList[i].first == letter) {
                            (stateRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
                            break
                        }
                    }
                    if (i + 1 >= len) {
                        break
                    } else {
                        i++
                    }
                }
            }
        }
    }

    /**
     * 刷新已选择的状态
     */
    private fun refreshSelect() {
        // The chip row is rebuilt from scratch on each call, and each chip removes its own state
        // when clicked.
        stateSelectViewGroup.removeAllViews()
        selectList.forEach {
            val itemView = LayoutInflater.from(this).inflate(R.layout.guide_state_city_select_item, null)
            itemView.findViewById<TextView>(R.id.itemNameTV).text = it.name

            stateSelectViewGroup.addView(itemView)

            itemView.setOnClickListener { _ ->
                removeSelect(it)
            }
        }
    }

    /**
     * Redraws the whole list from the current dataList, whether that is filtered or full.
     */
    private fun refreshUI() {
        mItems.clear()
        mItems.addAll(dataList)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 移除选中状态
     */
    private fun removeSelect(stateCity: StateCity) {
        selectList.remove(stateCity)
        refreshSelect()
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.data != null) {
            // The view model's data becomes dataList itself and is sorted in place by StateCity's
            // natural order. Its contents are then added to copyList, which serves as the
            // unfiltered source for searching.
            dataList = model.data as ArrayList<StateCity>
            dataList.sort()
            copyList.addAll(dataList)
            refreshUI()
        }
    }

    override fun initVM(): InfoViewModel {
        return getViewModel()
    }
}
