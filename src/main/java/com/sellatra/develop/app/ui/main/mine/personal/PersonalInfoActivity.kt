/*
 * Shows the signed-in user's profile and lets the user edit it: avatar, nickname, phone, pay mode,
 * intended states and cities, question answers and a province/city address. The activity keeps two
 * User objects: mUser holds the last confirmed data, and mCopyUser is a working copy that every
 * dialog, picker and answer field writes into. saveUserInfo sends only that copy to InfoViewModel.
 * Results come back through onModelRefresh, keyed by a type string; "changeInfo" makes the copy
 * the new mUser and reloads, and "userInfo" resets both objects. bindInfo reads mAvatarIV from
 * initUI and mCopyUser from initData, so it needs both to have run.
 */
package com.sellatra.develop.app.ui.main.mine.personal

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.aigestudio.wheelpicker.WheelPicker
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.common.Constants
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityPersonalInfoBinding
import com.sellatra.develop.app.request.bean.Province
import com.sellatra.develop.app.request.bean.StateCity
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.app.ui.widget.ChangePhoneDialog
import com.sellatra.develop.app.ui.widget.PayDialog
import com.sellatra.develop.app.utils.CommonPickerUtils
import com.sellatra.develop.app.utils.DialogUtils
import com.sellatra.develop.app.utils.Z5497Workaround
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.common.PermissionManager
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.image.IMGChoose
import com.sellatra.develop.library.common.image.IMGLoader
import com.sellatra.develop.library.common.utils.EdittextUtils
import com.sellatra.develop.library.common.utils.toast
import com.sellatra.develop.library.common.widget.CommonEditDialog
import com.vmloft.develop.library.tools.utils.VMDimen
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.widget.VMLineView
import com.vmloft.develop.library.tools.utils.logger.VMLog

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 个人资料设置页面
 */
@Route(path = "/App/SettingsUserInfo")
class PersonalInfoActivity : BVMActivity<InfoViewModel>() {

    /**
     * Last confirmed user, from SignManager or from a "userInfo" refresh; the auth-status and
     * phone checks read this object, not the working copy.
     */
    private lateinit var mUser: User
    /**
     * Working copy that all edits change. It becomes mUser only when a "changeInfo" result
     * arrives.
     */
    private lateinit var mCopyUser: User
    private lateinit var mAvatarIV: ImageView
    /**
     * Set when the pay mode really changes; onBackPressed reads it to decide whether to post
     * "eventUserPay".
     */
    private var isNeedUpdatePayEvent = false

    /**
     * 城市选择相关
     */
    private var provinces = arrayListOf<Province>()
    /**
     * Wheel positions in provinces and citys. A province change resets cityIndex to 0, so the city
     * index always refers to the current province's children.
     */
    private var provinceIndex = 0
    private var province: Province? = null
    private var citys = arrayListOf<Province.City>()
    private var cityIndex = 0
    private var city: Province.City? = null
    /**
     * Selections returned by the state and city selection screens in onActivityResult.
     */
    private var stateList: List<StateCity>? = null
    private var cityList: List<StateCity>? = null
    /**
     * Request code for the rebind-phone screen; onActivityResult matches it to reload the user.
     */
    private val requestBindMobile: Int = 1000

    /**
     * The view model comes from Koin's getViewModel.
     */
    override fun initVM(): InfoViewModel = getViewModel()

    override fun layoutId(): Int = R.layout.activity_personal_info

    /**
     * 绑定信息
     */
    private fun bindInfo() {
        // 设置展示头像
        IMGLoader.loadAvatar(mAvatarIV, mCopyUser.info.avatar)
        // 昵称
        findViewById<VMLineView>(R.id.infoNicknameLV).setCaption(mCopyUser.info.nickname)
        // 手机号
        findViewById<VMLineView>(R.id.infoPhoneLV).setCaption(mCopyUser.info.mobile ?: "未绑定")
        // 认证状态
        findViewById<VMLineView>(R.id.infoAuthStatusLV).setCaption(
                if (mCopyUser.info.authStatus == 0) "未认证" else if (mCopyUser.info.authStatus == 1) "已认证" else "认证中"
        )
        // 性别
        when (mCopyUser.info.sex) {
            // Sex codes: 1 shows the man caption, 2 the woman caption, and any other value, 0
            // included, shows the unknown caption.
            1 -> {
                findViewById<VMLineView>(R.id.infoGenderLV).setCaption(VMStr.byRes(R.string.info_sex_man))
            }
            2 -> {
                findViewById<VMLineView>(R.id.infoGenderLV).setCaption(VMStr.byRes(R.string.info_sex_woman))
            }
            else -> {
                findViewById<VMLineView>(R.id.infoGenderLV).setCaption(VMStr.byRes(R.string.info_sex_unknow))
            }
        }
        // 意向州
        findViewById<VMLineView>(R.id.infoStateLV).setCaption(
                VMStr.listToStr(mCopyUser.countries.map {
                    // Country names are joined with ","; for example, two countries A and B give
                    // the caption "A,B".
                    it.countryName
                }, ",")
        )
        // 意向城市
        findViewById<VMLineView>(R.id.infoCityLV).setCaption(
            VMStr.listToStr(mCopyUser.cities.map {
                it.cityName
            }, ",")
        )
        // 选好付款
        findViewById<VMLineView>(R.id.infoPayModeLV).setCaption(
                if ((mCopyUser.payType ?: "") == "1") "AA" else if ((mCopyUser.payType ?: "") == "2") "我请" else "你请"
        )
        // 绑定相关的问题
        if (mCopyUser.questions.size > 0) {
            // Each question block is made visible only when a question exists at that index, so
            // one question shows block 1 only.
            findViewById<ConstraintLayout>(R.id.infoQuestionContainer1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.infoQuestionTV1).text = "${mCopyUser.questions[0].questionName}"
            // 编辑问题
            findViewById<EditText>(R.id.infoQuestionET1).setText(mCopyUser.questions[0].answer)
            // Typed answers go straight into mCopyUser and are not saved here; they reach the
            // server on the next saveUserInfo call, for example from the save button.
            EdittextUtils.bindClear(findViewById<EditText>(R.id.infoQuestionET1), null) { answer ->
                mCopyUser.questions[0].answer = answer
            }
        }
        if (mCopyUser.questions.size > 1) {
            findViewById<ConstraintLayout>(R.id.infoQuestionContainer2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.infoQuestionTV2).text = mCopyUser.questions[1].questionName
            // 编辑问题
            findViewById<EditText>(R.id.infoQuestionET2).setText(mCopyUser.questions[1].answer)
            EdittextUtils.bindClear(findViewById<EditText>(R.id.infoQuestionET2), null) { answer ->
                mCopyUser.questions[1].answer = answer
            }
        }
    }

    /**
     * 选择头像
     */
    private fun chooseAvatar() {
        // A tip dialog explains why storage and camera access are needed; the lambda runs only
        // after the user agrees.
        DialogUtils.showPermissionTipDialog(mActivity, "更换头像需要您授权手机存储权限和相机权限，同意后我们将请求该权限，是否同意？") {
            // If storage permission is not granted yet, picking stops here.
            if (!PermissionManager.getInstance().storagePermission(this)) {
                return@showPermissionTipDialog
            }
            // The chosen image goes to upload; the uploaded result comes back as "upload" in
            // onModelRefresh, which sets the avatar and saves.
            IMGChoose.chooseSingle(this) {
                VMLog.d("选择结果 $it")
                mViewModel.upload(it)
            }
        }
    }

    /**
     * 保存用户信息
     */
    private fun saveUserInfo() {
        // Sends the working copy as it is. mUser stays unchanged until the view model reports
        // "changeInfo".
        mViewModel.saveUserInfo(mCopyUser)
    }

    /**
     * 选择地址
     */
    private fun selectAddress() {
        // Takes the items at the current wheel indices. If the province or city list is empty, for
        // example before "cityList" has arrived, indexing here throws.
        province = provinces[provinceIndex]
        city = citys[cityIndex]
        // The picker overlay closes before the save is sent.
        findViewById<LinearLayout>(R.id.infoPickerMaskLL).visibility = View.GONE
        // Province and city are stored as name/code pairs on the copy and then saved at once.
        mCopyUser.info.province = User.Province(province!!.name, province!!.code)
        mCopyUser.info.city = User.City(city!!.name, city!!.code)
        saveUserInfo()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // When a re-auth event is posted, the user is reloaded; the data arrives as "userInfo" and
        // repaints the page.
        LDEventBus.observe(this, "eventNotifyReAuth", Int::class.java) {
            mViewModel.loadCurrUserInfo()
        }
        // With no signed-in user, an empty User() is used so the later bindings still have an
        // object.
        mUser = SignManager.getInstance().currUser ?: User()
        // Edits go to this copy, so a failed or unconfirmed save leaves mUser unchanged.
        mCopyUser = mUser.copy()
        // The province tree arrives later as "cityList" and fills both wheels.
        mViewModel.getCityList()
        bindInfo()
    }

    /**
     * 初始化 UI
     */
    override fun initUI() {
        super.initUI()
        (mBinding as ActivityPersonalInfoBinding).setViewModel(mViewModel)
        // 软键盘挤压屏幕问题
        Z5497Workaround.assistActivity(this)
        setTopTitle(R.string.settings_info)
        // 头像，需要动态代码创建
        mAvatarIV = IMGLoader.createView(this)
        val avatarLV = LinearLayout.LayoutParams(VMDimen.dp2px(36), VMDimen.dp2px(36))
        mAvatarIV.layoutParams = avatarLV
        findViewById<VMLineView>(R.id.infoAvatarLV).setRightView(mAvatarIV)
        // 头像点击
        findViewById<VMLineView>(R.id.infoAvatarLV).setOnClickListener {
            chooseAvatar()
        }
        // 昵称
        findViewById<VMLineView>(R.id.infoNicknameLV).setOnClickListener {
            showNicknameDialog()
        }
        // 手机号码
        findViewById<VMLineView>(R.id.infoPhoneLV).setOnClickListener {
            showChangePhoneDialog()
        }
        // 认证
        findViewById<VMLineView>(R.id.infoAuthStatusLV).setOnClickListener {
            // The auth screen opens only while mUser's authStatus is 0; other states do nothing on
            // tap.
            if (mUser.info.authStatus == 0) {
                AppRouter.go("/App/SettingsAuth")
            }
        }
        // 选择地址
        findViewById<VMLineView>(R.id.infoAddressLV).setOnClickListener {
            // Only shows the picker overlay; the wheels already hold data from "cityList".
            findViewById<LinearLayout>(R.id.infoPickerMaskLL).visibility = View.VISIBLE
        }
        // 省份
        findViewById<WheelPicker>(R.id.infoPickerProvince).setSelectedItemPosition(provinceIndex)
        // Changing the province resets the city to index 0 and reloads the city wheel with that
        // province's children. For example, picking province 3 shows provinces[3].children with
        // the first city selected.
        findViewById<WheelPicker>(R.id.infoPickerProvince).setOnItemSelectedListener { _, _, position ->
            provinceIndex = position
            cityIndex = 0
            findViewById<WheelPicker>(R.id.infoPickerCity).setSelectedItemPosition(cityIndex)
            citys = provinces[position].children
            findViewById<WheelPicker>(R.id.infoPickerCity).setData(citys.map { it.name })
        }
        // 城市
        findViewById<WheelPicker>(R.id.infoPickerCity).setSelectedItemPosition(cityIndex)
        findViewById<WheelPicker>(R.id.infoPickerCity).setOnItemSelectedListener { _, _, position ->
            cityIndex = position
        }
        // 关闭块
        findViewById<LinearLayout>(R.id.infoPickerMaskLL).setOnClickListener {
            // Tapping the mask closes the picker without saving.
            findViewById<LinearLayout>(R.id.infoPickerMaskLL).visibility = View.GONE
        }
        // 确定选择
        findViewById<TextView>(R.id.infoPickerOKTV).setOnClickListener {
            selectAddress()
        }
        // 意向州
        findViewById<VMLineView>(R.id.infoStateLV).setOnClickListener {
            // 意向州选择
            AppRouter.goResult(this, "/App/GuideInfoStateSelect", Constants.requestCodeState)
        }
        // 意向城市
        findViewById<VMLineView>(R.id.infoCityLV).setOnClickListener {
            // State and city choices come back in onActivityResult under their Constants request
            // codes.
            AppRouter.goResult(this, "/App/GuideInfoCitySelect", Constants.requestCodeCity)
        }
        // 选好付款
        findViewById<VMLineView>(R.id.infoPayModeLV).setOnClickListener {
            showPayDialog()
        }
        // 保存按钮
        findViewById<TextView>(R.id.infoSaveBtn).setOnClickListener {
            saveUserInfo()
        }
        // 填写微信号
        findViewById<VMLineView>(R.id.infoFillWechatLV).setOnClickListener {
            // The WeChat ID is edited on another screen; onResume refreshes this row's caption
            // from SignManager.
            AppRouter.go("/App/appCommonInput", "wechat")
        }
    }

    /**
     * 显示切换手机号弹窗
     */
    private fun showChangePhoneDialog() {
        // Without a phone number the bind flow opens with "0"; with one, the user must first
        // verify the current number by code.
        if (mUser.info.mobile.isNullOrEmpty()) {
            AppRouter.goBindPhone("0")
        } else {
            mDialog = ChangePhoneDialog(this)
            val dialog = mDialog as ChangePhoneDialog
            dialog.setPhone(mUser.info.mobile)
            dialog.setPositive("取消")
            dialog.setConfirm("下一步") {
                val code = dialog.getCode()
                if (code.isNullOrEmpty()) {
                    toast(this, "请输入验证码")
                } else {
                    // A successful check comes back as "codeVerify", which opens the bind screen
                    // with "1" for a result.
                    mViewModel.codeVerify(mUser.info.mobile, code)
                }
            }
            dialog.setCodeListener {
                // Asks the view model to send a code to the current number.
                mViewModel.codeByPhone(mUser.info.mobile)
            }
            dialog.show()
        }
    }

    /**
     * 显示昵称编辑弹窗
     */
    private fun showNicknameDialog() {
        mDialog = CommonEditDialog(this)
        val dialog = mDialog as CommonEditDialog
        dialog.setTitle("修改昵称")
        dialog.setContent(mCopyUser.info.nickname)
        dialog.setPositive("取消")
        dialog.setConfirm("确定") {
            val content = dialog.getContent()
            // An empty nickname shows a toast and opens a fresh dialog, which replaces mDialog.
            if (content.isNullOrEmpty()) {
                toast(this, "昵称不能为空")
                showNicknameDialog()
            } else {
                // The caption updates at once from the copy, before the server confirms the save.
                mCopyUser.info.nickname = dialog.getContent()
                findViewById<VMLineView>(R.id.infoNicknameLV).setCaption(mCopyUser.info.nickname)
                saveUserInfo()
            }
        }
        dialog.show()
    }

    /**
     * 显示支付方式弹窗
     */
    private fun showPayDialog() {
        mDialog = PayDialog(this)
        val dialog = mDialog as PayDialog
        // A null payType starts the dialog on mode 1 (AA); toInt() throws if payType is not
        // numeric.
        dialog.setPayMode((mCopyUser.payType ?: "1").toInt())
        // 我请 is for VIPs: a non-VIP gets the VIP offer, as on Home
        dialog.setNeedVipCallback(object : CommonCallBack<Boolean> {
            override fun callBack(isNeedVip: Boolean) {
                CommonPickerUtils.showOnlyVipDialog(this@PersonalInfoActivity, object : CommonCallBack<Int> {
                    override fun callBack(type: Int) {
                        AppRouter.go(if (type == CommonPickerUtils.positive) "/App/FreeTicket" else "/App/vipTopUp")
                    }
                })
            }
        })
        dialog.setPositive("取消")
        dialog.setConfirm("确定") {
            // Saves only when the mode changed. With payType "2", confirming mode 2 does nothing,
            // while mode 3 stores "3" and shows "你请". A null payType never equals the chosen mode,
            // so it always saves.
            if (mCopyUser.payType?.toInt() != dialog.getPayMode()) {
                isNeedUpdatePayEvent = true
                mCopyUser.payType = dialog.getPayMode().toString()
                // Caption mapping: "1" shows AA, "2" shows 我请, and any other value shows 你请.
                findViewById<VMLineView>(R.id.infoPayModeLV).setCaption(
                        if ((mCopyUser.payType ?: "") == "1") "AA" else if ((mCopyUser.payType ?: "") == "2") "我请" else "你请"
                )
                saveUserInfo()
            }
        }
        dialog.show()
    }

    /**
     * 监听回调
     */
    override fun onModelRefresh(model: BViewModel.UIModel) {
        // Results from InfoViewModel are dispatched on model.type; types not listed here are
        // ignored.
        if (model.type == "userInfo") {
            // Fresh server data replaces both objects, is stored in SignManager and is repainted,
            // which discards unsaved edits.
            mUser = model.data as User
            mCopyUser = mUser.copy()
            SignManager.getInstance().setCurrUser(mUser)
            bindInfo()
        } else if (model.type == "upload") {
            // 上传头像结果
            mCopyUser.info.avatar = model.data as String
            bindInfo()
            saveUserInfo()
        } else if (model.type == "saveUserInfo") {
            showCenter("已保存")
        } else if (model.type == "changeInfo") {
            // After a confirmed save, the copy becomes mUser and is stored in SignManager.
            // updateTimUserInfo receives it, and a reload brings back the server's version.
            mUser = mCopyUser.copy()
            SignManager.getInstance().setCurrUser(mCopyUser)
            mViewModel.updateTimUserInfo(mUser)
            mViewModel.loadCurrUserInfo()
            toast(this, "个人资料更新完成")
        } else if (model.type == "cityList") {
            // Fills the province wheel, then the city wheel with the children of the current
            // provinceIndex; an empty province list throws here.
            provinces = model.data as ArrayList<Province>
            findViewById<WheelPicker>(R.id.infoPickerProvince).setData(provinces.map { it.name })
            citys = provinces[provinceIndex].children
            findViewById<WheelPicker>(R.id.infoPickerCity).setData(citys.map { it.name })
        } else if (model.type == "codeVerify") {
            // Phone verified, so the rebind screen opens and its result returns under
            // requestBindMobile.
            AppRouter.goBindPhoneResult(this, "1", requestBindMobile)
        }
    }

    /**
     * 页面结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == Constants.requestCodeState) {
                // 设置意向州
                stateList = data.getParcelableArrayListExtra<StateCity>("data")
                // If the result has no "data" list, the !! throws. Each StateCity becomes a
                // Country holding its name and code.
                mCopyUser.countries = stateList!!.map { User.Country(it.name, it.code) }.toMutableList()
                findViewById<VMLineView>(R.id.infoStateLV).setCaption(
                        VMStr.listToStr(stateList?.map {
                            it.name
                        }, ",")
                )
                saveUserInfo()
            } else if (requestCode == Constants.requestCodeCity) {
                // 设置意向城市
                cityList = data.getParcelableArrayListExtra<StateCity>("data")
                // Each StateCity becomes a City holding its name and code; the new list replaces
                // the copy's cities and is saved at once.
                mCopyUser.cities = cityList!!.map { User.City(it.name, it.code) }.toMutableList()
                findViewById<VMLineView>(R.id.infoCityLV).setCaption(
                    VMStr.listToStr(cityList?.map {
                        it.name
                    }, ",")
                )
                saveUserInfo()
            } else if (requestCode == requestBindMobile) {
                // After a phone rebind, the user is reloaded so the new number shows.
                mViewModel.loadCurrUserInfo()
            }
        }
    }

    /**
     * 页面关闭
     */
    override fun onBackPressed() {
        // The pay event is posted only on back press, and only if the mode changed during this
        // visit; a null payType is sent as 0.
        super.onBackPressed()
        if (isNeedUpdatePayEvent) {
            LDEventBus.post("eventUserPay", (mCopyUser.payType ?: "0").toInt())
        }
    }

    /**
     * Repaints from the working copy when the page becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        bindInfo()
        val currUser = SignManager.getInstance().currUser
        // The WeChat row reads SignManager's user, not mCopyUser; no user or an empty ID shows
        // "未填写".
        val wechatId = currUser?.wechatId ?: ""
        findViewById<VMLineView>(R.id.infoFillWechatLV).setCaption(if (wechatId == "") "未填写" else "已填写")
    }
}
