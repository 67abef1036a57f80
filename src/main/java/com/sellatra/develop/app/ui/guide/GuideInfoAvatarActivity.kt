/*
 * Handles the avatar step of profile setup. Tapping the add area checks storage read permission,
 * then either opens the single-image picker or asks for permission. A picked image is previewed in
 * two views and passed to the view model's upload. The uploaded result comes back through
 * onModelRefresh as "upload" and becomes avatar. If permission is refused, a dialog offers a
 * default avatar picked by the user's sex. The next button copies avatar into user.info, saves,
 * and opens the main screen once the profile check passes.
 */
package com.sellatra.develop.app.ui.guide

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityGuideInfoAvatarBinding
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.app.ui.widget.CAppSettingsDialog
import com.sellatra.develop.app.utils.HandlerUserUtils
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.image.IMGChoose
import com.sellatra.develop.library.common.image.IMGLoader
import com.sellatra.develop.library.common.utils.toast
import com.sellatra.develop.library.common.widget.CommonDialog
import com.vmloft.develop.library.tools.permission.VMPermission
import com.vmloft.develop.library.tools.utils.VMColor
import com.vmloft.develop.library.tools.utils.logger.VMLog
import kotlinx.android.synthetic.main.activity_guide_info_avatar.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import pub.devrel.easypermissions.EasyPermissions

/**
 * 编辑头像
 *
 */
@Route(path = "/App/GuideInfoAvatar")
class GuideInfoAvatarActivity : BVMActivity<InfoViewModel>(), EasyPermissions.PermissionCallbacks {

    /**
     * Set by ARouter.inject in initData from the "user" intent extra; click handlers and
     * setDefaultAvatar read it, so reading it before injection or without the extra throws.
     */
    @Autowired
    lateinit var user: User

    /**
     * Holds the avatar value sent with the save; null or empty means none is chosen and checkInfo
     * refuses to continue.
     */
    private var avatar: String? = null

    /**
     * 是否有访问存储权限
     */
    private var isPermission: Boolean = false

    var REQUEST_PERMISSION_CODE_CALL_PHONE: Int = 8000
    var REQUEST_SETTINGS_CODE: Int = 8001

    override fun layoutId(): Int {
        return R.layout.activity_guide_info_avatar
    }

    override fun initVM(): InfoViewModel? {
        return getViewModel<InfoViewModel>()
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
    }

    override fun initUI() {
        super.initUI()
        (getMBinding() as ActivityGuideInfoAvatarBinding).setViewModel(getMViewModel())
        setTopTitle(R.string.guide_info_title)

        findViewById<TextView>(R.id.infoNextBtn).text = "7/8 下一步"

        //点击添加图片区域
        infoAvatarAddContainer.setOnClickListener {
            requestPermission()
        }
        //删除头像
        infoAvatarDeleteIV.setOnClickListener {
            // An empty string makes checkInfo fail until a new image is uploaded or a default is
            // chosen.
            avatar = ""
            infoAvatarAddContainer.visibility = View.VISIBLE
            infoAvatarContainer.visibility = View.GONE
        }

        infoNextBtn.setOnClickListener {
            if (checkInfo()) {
                // The save result arrives asynchronously in onModelRefresh with type
                // "saveUserInfo".
                getMViewModel().saveUserInfo(user)
            }
        }
    }

    private fun checkInfo(): Boolean {
        if (avatar.isNullOrEmpty()) {
            toast("请选择头像")
            return false
        }
        // The isNullOrEmpty check above guarantees avatar is non-null here.
        user.info.avatar = avatar!!

        return true
    }


    private fun choosePhoto() {
        //选择图片
        IMGChoose.chooseSingle(this) { path ->
            VMLog.i("选择图片结果 $path")
            infoAvatarAddContainer.visibility = View.INVISIBLE
            infoAvatarContainer.visibility = View.VISIBLE
            IMGLoader.loadCover(infoAvatarIV, path, true)
            IMGLoader.loadAvatar(infoAvatarCircleIV, path.toString())

            // avatar is not set to the local path; it stays unchanged until the upload reply
            // reaches onModelRefresh, so pressing next before then shows the toast.
            getMViewModel().upload(path)
        }
    }

    private fun requestPermission() {
        // The request below reports back through onRequestPermissionsResult, which forwards to
        // onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            choosePhoto()
        } else {
            EasyPermissions.requestPermissions(
                this,
                "请允许我们访问手机存储权限\n否则你将使用回首默认头像",
                1,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun setDefaultAvatar() {
        // Only sex 1 selects the man default; any other value uses the woman one, and a null token
        // leaves avatar empty so checkInfo still blocks.
        val isMan = user.info.sex == 1
        if (isMan) {
            avatar = SignManager.getInstance().token?.man ?: ""
        } else {
            avatar = SignManager.getInstance().token?.woman ?: ""
        }

        // The preview shows the default immediately, with no upload step, since avatar already
        // holds the token's value.
        infoAvatarAddContainer.visibility = View.INVISIBLE
        infoAvatarContainer.visibility = View.VISIBLE
        IMGLoader.loadCover(infoAvatarIV, avatar ?: "", true)
        IMGLoader.loadAvatar(infoAvatarCircleIV, avatar ?: "")
    }

    /**
     * 使用默认头像
     */
    private fun showDefaultDialog() {
        val dialog = CommonDialog(this)
        dialog.setContent("我们尊重你的隐私，如果不愿意提供相册权限，也可以使用回首提供的默认图片")
        dialog.getPositiveTV()?.setTextColor(VMColor.byRes(R.color.app_btn_main_end))
        dialog.getPositiveTV()?.setBackgroundResource(R.drawable.shape_con25_app_theme_stoke)
        // Confirm applies the default avatar, while the positive button re-requests permission,
        // which can lead back to this dialog if denied again.
        dialog.setConfirm("使用默认") {
            setDefaultAvatar()
        }
        dialog.setPositive("提供相册权限") {
            requestPermission()
        }
        dialog.show()
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "upload") {
            // The cast assumes upload always reports a String; other data would throw
            // ClassCastException.
            avatar = model.data as String
        } else if (model.type == "saveUserInfo") {
            // Navigation happens only when the profile check passes; otherwise the user stays on
            // this step.
            if (HandlerUserUtils.isCompleteUserMsg(true)) {
                AppRouter.go("/App/Main")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs only for request code 16061 while storage permission is still missing; resultCode
        // 101 then offers the default-avatar dialog.
        if (requestCode == 16061 && !VMPermission.getInstance(getMActivity())
                .checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //获取相册权限失败
            if (resultCode == 101) {
                showDefaultDialog()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A permanent denial can only be undone in system settings, so that dialog is shown
        // instead of offering defaults.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            val builder = CAppSettingsDialog.Builder(this)
            builder.setTitle("权限提示")
            builder.setRationale("你拒绝了手机存储权限，是否进入设置页面开启")
            val dialog = builder.build()
            dialog.show()
        } else {
            showDefaultDialog()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        choosePhoto()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding EasyPermissions never calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
