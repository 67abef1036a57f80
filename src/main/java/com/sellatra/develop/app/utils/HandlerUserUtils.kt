/*
 * Checks the signed-in user's profile field by field and, if asked, sends the user to the screen
 * that collects the first missing piece. isCompleteUserMsg reads the current user from SignManager
 * and runs its checks in a fixed order. It returns false at the first gap, so callers can gate
 * features on it while the guide flow fills one field per visit.
 */
package com.sellatra.develop.app.utils

import android.text.TextUtils
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.router.AppRouter

object HandlerUserUtils {

    //是否完善用户信息,不完善直接跳转到相应的页面去填写信息
    fun isCompleteUserMsg(navigate: Boolean = true): Boolean {
        val appUser = SignManager.getInstance().currUser
        // A missing user or info goes to the general GuideInfo page without passing the user,
        // since there is nothing to prefill; an empty nickname lands on the same page.
        if (appUser == null || appUser.info == null) {
            if (navigate) {
                AppRouter.go("/App/GuideInfo")
            }
            return false
        } else if (TextUtils.isEmpty(appUser.info.nickname)) {
            if (navigate) {
                AppRouter.go("/App/GuideInfo")
            }
            return false
        } else if (appUser.info.sex == 0) {
            if (navigate) {
                AppRouter.goGuideInfoCollect("/App/GuideInfoSex", appUser)
            }
            return false
        } else if (appUser.info.age == 0) {
            if (navigate) {
                AppRouter.goGuideInfoCollect("/App/GuideInfoAge", appUser)
            }
            return false
        } else if(appUser.countries==null ||appUser.countries.size==0){
            if (navigate) {
                AppRouter.goGuideInfoCollect("/App/GuideInfoState", appUser)
            }
            return false
        } else if (appUser.cities==null || appUser.cities.size==0) {
            if (navigate) {
                AppRouter.goGuideInfoCollect("/App/GuideInfoCity", appUser)
            }
            return false
        } else if ((appUser.payType ?: "") == "") {
            if (navigate) {
                AppRouter.goGuideInfoCollect("/App/GuideInfoPay", appUser)
            }
            return false
        } else if (TextUtils.isEmpty(appUser.info.avatar)) {
            if (navigate) {
                AppRouter.goGuideInfoCollect("/App/GuideInfoAvatar", appUser)
            }
            return false
        } else if (appUser.questions==null || appUser.questions.size==0) {
            if (navigate) {
                AppRouter.goGuideInfoCollect("/App/GuideInfoQuestion", appUser)
            }
            return false
        }else {
            return true
        }
    }

}
