/*
 * Lets the user pick cities from a world list loaded through InfoViewModel and returns them to the
 * caller as a "data" parcelable list with RESULT_OK. Loaded cities are sorted and kept in
 * copyList, the full set; dataList is the view currently shown, rebuilt by search filtering;
 * mItems mirrors dataList for the adapter. With maxCount 1, a tap returns at once. Otherwise taps
 * add cities to selectList, shown as removable chips, and the top confirm button returns them. The
 * side bar scrolls by index into dataList, which matches adapter positions because refreshUI
 * copies dataList into mItems.
 */
package com.sellatra.develop.app.ui.guide

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.lzj.sidebar.SideBarLayout
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.StateCity
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.widget.VMViewGroup

import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/GuideInfoCitySelect")
class GuideInfoCitySelectActivity : BVMActivity<InfoViewModel>() {

    /**
     * Currently displayed cities, replaced wholesale when data arrives and refilled from copyList
     * on each search.
     */
    private var dataList = mutableListOf<StateCity>()
    /**
     * Unfiltered source for searches. It is only ever appended to, so every model refresh with
     * data adds its list again.
     */
    private var copyList = mutableListOf<StateCity>()
    /**
     * Cities chosen so far, in tap order, with no duplicates because onClick checks contains
     * before adding.
     */
    private val selectList = mutableListOf<StateCity>()

    private val mAdapter by lazy { MultiTypeAdapter() }
    private val mItems = ArrayList<Any>()

    /**
     * 1 switches taps to single-select-and-return. Any other value enables multi-select.
     */
    var maxCount: Int = 5

    override fun layoutId() = R.layout.activity_guide_info_state_select

    override fun initUI() {

        super.initUI()
        setTopTitle(R.string.guide_info_city_select)

        // Callers may pass "maxCount", and 5 is used when the extra is absent.
        maxCount = intent.getIntExtra("maxCount", 5)
        setTopEndBtn(VMStr.byRes(R.string.btn_confirm)) {
            val intent = Intent()
            val arrayList = arrayListOf<StateCity>()
            arrayList.addAll(selectList)
            intent.putParcelableArrayListExtra("data", arrayList)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        findViewById<EditText>(R.id.stateSearchET).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                filter(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        initRecyclerView()
    }

    /**
     * Search is a case-sensitive substring match over copyList, so typing "Par" over Paris, Parma
     * and Rome keeps Paris and Parma. Clearing the text restores the whole list.
     */
    private fun filter(str: String) {
        if (str.isEmpty()) {
            dataList.clear()
            dataList.addAll(copyList)
            refreshUI()
        } else {
            dataList.clear()
            for (item in copyList) {
                if (item.name.contains(str)) {
                    dataList.add(item)
                }
            }
            refreshUI()
        }
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.data != null) {
            // Unchecked cast: the view model is expected to post an ArrayList of StateCity here.
            val arrayList = model.data as ArrayList<StateCity>
            dataList = arrayList
            // Natural-order sort, so StateCity must be Comparable. The side bar jump relies on
            // entries sharing a first letter being adjacent.
            dataList.sort()
            copyList.addAll(dataList)
            refreshUI()
        }
    }

    override fun initData() {
        mViewModel.getWorldCityList()
    }

    override fun initVM() = getViewModel(InfoViewModel::class)

    private fun initRecyclerView() {
        mAdapter.register(StateCity::class.java, StateCityItemDelegate(object : BItemDelegate.BItemListener<StateCity> {
            override fun onClick(item: StateCity) {
                // Single-select mode adds the tapped city and finishes immediately, skipping the
                // confirm button.
                if (maxCount == 1) {
                    selectList.add(item)
                    val intent = Intent()
                    val arrayList = arrayListOf<StateCity>()
                    arrayList.addAll(selectList)
                    intent.putParcelableArrayListExtra("data", arrayList
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // The multi-select cap is a fixed 5 here, independent of maxCount. Re-tapping
                    // an already chosen city at the cap still shows the toast.
                    if (selectList.size == 5) {
                        toast("最多选择 5 个")
                    } else {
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

        findViewById<RecyclerView>(R.id.stateRecyclerView).layoutManager = LinearLayoutManager(mActivity)
        findViewById<RecyclerView>(R.id.stateRecyclerView).adapter = mAdapter

        // Scrolls to the first dataList entry whose first field equals the tapped letter; "#"
        // jumps to the top. With an empty dataList the loop never runs, so nothing scrolls.
        findViewById<SideBarLayout>(R.id.stateSideBar).setSideBarLayout { s ->
            dataList.forEachIndexed { index, info ->
                if (s == "#") {
                    val linearLayoutManager = findViewById<RecyclerView>(R.id.stateRecyclerView).layoutManager as LinearLayoutManager
                    linearLayoutManager.scrollToPositionWithOffset(0, 0)
                    return@setSideBarLayout
                }
                if (info.first == s) {
                    val linearLayoutManager = findViewById<RecyclerView>(R.id.stateRecyclerView).layoutManager as LinearLayoutManager
                    linearLayoutManager.scrollToPositionWithOffset(index, 0)
                    return@setSideBarLayout
                }
            }
        }
    }

    /**
     * Rebuilds the chip row from scratch on every change, so chip order always follows selectList,
     * and each chip removes its own city when tapped.
     */
    private fun refreshSelect() {
        findViewById<VMViewGroup>(R.id.stateSelectViewGroup).removeAllViews()
        selectList.forEach { city ->
            val view = LayoutInflater.from(this).inflate(R.layout.guide_state_city_select_item, null)
            view.findViewById<TextView>(R.id.itemNameTV).text = city.name
            findViewById<VMViewGroup>(R.id.stateSelectViewGroup).addView(view)

            view.setOnClickListener {
                removeSelect(city)
            }
        }
    }

    private fun refreshUI() {
        mItems.clear()
        mItems.addAll(dataList)
        mAdapter.notifyDataSetChanged()
    }

    private fun removeSelect(item: StateCity) {
        selectList.remove(item)
        refreshSelect()
    }
}
