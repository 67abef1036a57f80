/*
 * Handles the city step of profile setup. Tapping the city row opens the city-select screen for a
 * result. A RESULT_OK reply stores its "data" list in citys and shows the names joined by commas.
 * The next button turns citys into User.City entries on user and saves through the view model.
 * After a save, onModelRefresh opens the main screen if the profile check passes.
 */
package com.sellatra.develop.app.ui.guide

import android.content.Intent
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.Constants
import com.sellatra.develop.app.request.bean.StateCity
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.app.utils.HandlerUserUtils
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.VMTheme
import kotlinx.android.synthetic.main.activity_guide_info_city.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 备注：去哪个城市
 */
@Route(path = "/App/GuideInfoCity")
class GuideInfoCityActivity : BVMActivity<InfoViewModel>() {

    /**
     * Injected by ARouter.inject in initData from the "user" extra; checkInfo and saveUserInfo
     * need it set first.
     */
    @Autowired
    lateinit var user: User

    /**
     * Null until a selection returns; each result replaces the whole list rather than adding to
     * it.
     */
    private var citys: List<StateCity>? = null

    override fun layoutId(): Int {
        return R.layout.activity_guide_info_city
    }

    override fun initVM(): InfoViewModel? {
        return getViewModel<InfoViewModel>()
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
    }

    override fun initUI() {
        super.initUI()
        setTopTitle(R.string.guide_info_title)

        findViewById<TextView>(R.id.infoNextBtn).text = "5/8 下一步"

        VMTheme.changeShadow(infoContainer)

        //去哪个地方
        infoCityLV.setOnClickListener {
            AppRouter.goResult(this, "/App/GuideInfoCitySelect", Constants.requestCodeCity)
        }

        infoNextBtn.setOnClickListener {
            if (checkInfo()) {
                getMViewModel().saveUserInfo(user)
            }
        }
    }

    private fun checkInfo(): Boolean {
        // A null or empty selection falls through to the toast; e.g. two selected cities become
        // two User.City entries of name and code, replacing any earlier user.cities.
        citys?.also {
            if (it.isNotEmpty()) {
                val list: List<User.City> =
                    it.map { stateCity -> User.City(stateCity.name, stateCity.code) }
                user.cities = list.toMutableList()
                return true
            }
        }
        toast("请选择想去城市")
        return false
    }

    private fun showSelectResult() {
        val list = citys?.map {
            it.name
        }

        // E.g. names A and B are shown as "A,B".
        infoCityLV.setTitle(VMStr.listToStr(list, ","))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled selection leaves the earlier citys and title untouched.
        if (resultCode == RESULT_OK) {
            data?.also {
                // A reply without the "data" extra yields null, which clears the selection.
                citys = data.getParcelableArrayListExtra("data")
                showSelectResult()
            }
        }
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "saveUserInfo") {
            // Routing happens only when the profile check passes; otherwise the user stays on this
            // step.
            if (HandlerUserUtils.isCompleteUserMsg(true)) {
                AppRouter.go("/App/Main")
            }
        }
    }
}
