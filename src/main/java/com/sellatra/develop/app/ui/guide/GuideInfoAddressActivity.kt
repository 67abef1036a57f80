/*
 * Lets the user choose a province and city from two linked pickers and writes the choice into the
 * user's info before it is saved. initData injects the user and asks the view model for the city
 * list. The "cityList" result goes through refreshUI, which fills both pickers. Picker movement
 * only changes the indices. The OK button copies them into province and city. The next button
 * checks that a choice was confirmed and calls saveUserInfo. The "saveUserInfo" result opens the
 * main screen only when the profile counts as complete.
 */
package com.sellatra.develop.app.ui.guide

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.Province
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.app.utils.HandlerUserUtils
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMTheme

import kotlinx.android.synthetic.main.activity_guide_info_address.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 设置用户信息-地址
 */
@Route(path = "/App/GuideInfoAddress")
class GuideInfoAddressActivity : BVMActivity<InfoViewModel>() {

    /**
     * Set from the Intent by ARouter.inject in initData, and must be assigned before checkInfo
     * writes into it.
     */
    @Autowired lateinit var user: User

    private var provinces: ArrayList<Province>  = ArrayList()
    private var citys: ArrayList<Province.City> = ArrayList()

    /**
     * Stay null until confirm runs, and checkInfo refuses to save while either one is null.
     */
    private var province: Province? = null
    private var city: Province.City? = null
    /**
     * These are picker positions that are not yet confirmed, and both start at the first entry.
     */
    private var provinceIndex = 0
    private var cityIndex = 0

    override fun layoutId(): Int {
        return R.layout.activity_guide_info_address
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        mViewModel.getCityList()
    }

    override fun initUI() {
        super.initUI()

        setTopTitle(R.string.guide_info_title)
        infoNextBtn.text = "4/9 下一步"
        VMTheme.changeShadow(infoContainer)

        infoAddressLV.setOnClickListener { }

        infoAddressLV.setOnClickListener {
            infoPickerMaskLL.visibility = View.VISIBLE
        }
        infoPickerMaskLL.setOnClickListener { infoPickerMaskLL.visibility = View.GONE }

        infoPickerOKTV.setOnClickListener { confirm() }

        infoPickerProvince.selectedItemPosition = provinceIndex
        // Changing province resets the city to the first entry and reloads the city names, so
        // cityIndex never points past a shorter city list.
        infoPickerProvince.setOnItemSelectedListener { _, _, position ->
            provinceIndex = position
            cityIndex = 0
            infoPickerCity.selectedItemPosition = cityIndex
            citys = provinces[position].children
            infoPickerCity.setData(citys.map { it.name })
        }

        infoPickerCity.selectedItemPosition = cityIndex
        infoPickerCity.setOnItemSelectedListener { _, _, position ->
            cityIndex = position
        }

        infoNextBtn.setOnClickListener { if (checkInfo()) {mViewModel.saveUserInfo(user)} }
    }

    /**
     * 确认信息
     */
    private fun confirm() {
        // This needs the city list to have arrived already, because an empty provinces list makes
        // this lookup throw.
        province = provinces[provinceIndex]
        city = citys[cityIndex]

        // Both names are shown joined by a comma, for example "A,B".
        infoAddressLV.setTitle("${province?.name},${city?.name}")

        infoPickerMaskLL.visibility = View.GONE
    }

    /**
     * 检测输入信息
     */
    private fun checkInfo(): Boolean {
        val p = province
        val c = city
        if (p == null || c == null) {
            toast("请选择地址")
            return false
        }
        // The picker's name and code are copied into the user's own Province and City types.
        user.info.province = User.Province(p.name, p.code)
        user.info.city = User.City(c.name, c.code)
        return true
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        when (model.type) {
            "cityList" -> {
                // The payload is cast without a check, so it must be an ArrayList of Province.
                provinces = model.data as ArrayList<Province>
                refreshUI()
            }
            "saveUserInfo" -> {
                // If the profile is still incomplete, the screen stays open.
                if (HandlerUserUtils.isCompleteUserMsg(true)) AppRouter.go("/App/Main")
            }
        }
    }

    fun refreshUI() {
        infoPickerProvince.setData(provinces.map { it.name })

        // Uses the current provinceIndex, which is 0 on first load, so the city names match the
        // province shown.
        citys = provinces[provinceIndex].children
        infoPickerCity.setData(citys.map { it.name })
    }

    override fun initVM(): InfoViewModel = getViewModel(InfoViewModel::class)
}
