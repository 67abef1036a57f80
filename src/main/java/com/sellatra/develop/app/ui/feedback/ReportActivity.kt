/*
 * Runs a report screen for the user whose id arrives in the route extras: the reporter picks a
 * reason, writes text and attaches photos in a three-column grid. Reasons, upload results and the
 * report outcome all return through onModelRefresh, told apart by the model type "reasonList",
 * "upload" or "report". Photo URLs are held twice, in mUrlList for submission and in mItems for
 * the adapter, each ending with an empty entry that acts as the add-photo slot. A reason counts
 * only after the picker's OK button confirms it, and submit refuses to send until both text and
 * reason are set.
 */
package com.sellatra.develop.app.ui.feedback

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityReportBinding
import com.sellatra.develop.app.request.bean.ReportReason
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.ui.main.msg.chat.CustomMsgManager
import com.sellatra.develop.app.ui.widget.GridItemDecoration
import com.sellatra.develop.app.utils.DialogUtils
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.image.IMGChoose
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMDimen
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.logger.VMLog

import kotlinx.android.synthetic.main.activity_report.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 用户举报
 */

@Route(path = "/App/Report")
class ReportActivity : BVMActivity<ReportViewModel>() {

    @Autowired
    lateinit var userId: String
    @Autowired
    lateinit var type: String
    private var mUser: User? = null
    private var selectReason:ReportReason?=null
    private var selectIndex = 0 // 选中的理由

    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    private val mItems = mutableListOf<Any>()

    private val mUrlList = mutableListOf<String>()

    private val reasonList: MutableList<ReportReason> = mutableListOf()

    override fun initData() {
        // Must run before userId or type is read, since it fills them from the intent extras.
        ARouter.getInstance().inject(this)

        // With nobody signed in, a blank User stands in.
        mUser = SignManager.getInstance().currUser ?: User()
        // The empty entry is the add-photo slot, and uploads are inserted in front of it.
        mUrlList.add("")
        mItems.addAll(mUrlList)
        mAdapter.notifyDataSetChanged()
        mViewModel.getReasonList()
    }


    override fun initVM(): ReportViewModel = getViewModel(ReportViewModel::class)

    override fun layoutId(): Int = R.layout.activity_report


    override fun initUI() {
        super.initUI()
        (mBinding as ActivityReportBinding).viewModel = mViewModel
        setTopTitle(R.string.mine_report)

        initRecyclerView()
        reportReasonLV.setOnClickListener {
            reportPickerMaskLL.visibility = View.VISIBLE
        }
        reportPickerMaskLL.setOnClickListener {
            reportPickerMaskLL.visibility = View.GONE
        }
        reportPickerReason.setSelectedItemPosition(18)
        // Only the position is recorded here; it becomes the chosen reason when confirmType runs.
        reportPickerReason.setOnItemSelectedListener { picker, o, position ->
            selectIndex = position // 选中的理由
        }
        reportPickerOKTV.setOnClickListener {
            confirmType()
        }
        reportSubmitTV.setOnClickListener {
            submit()
        }
    }

    /**
     * 确认选择的类型
     */
    private fun confirmType() {
        // The index comes from the picker's last selection; before the reason list has loaded,
        // OK does nothing.
        selectReason = reasonList.getOrNull(selectIndex) ?: return
        reportReasonLV.setCaption(selectReason?.name)
        reportPickerMaskLL.visibility = View.GONE
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        mAdapter.register(String::class.java, FeedbackItemDelegate(
            object : BItemDelegate.BItemListener<String> {
                override fun onClick(data: String) {
                    // An empty entry is the add slot and opens the chooser. Tapping a real image
                    // removes it from both lists and brings the add slot back if a full grid had
                    // dropped it.
                    if (VMStr.isEmpty(data)) {
                        choosePhoto()
                    } else {
                        mUrlList.remove(data)
                        mItems.remove(data)
                        if (!mItems.contains("")) {
                            mItems.add("")
                        }
                        mAdapter.notifyDataSetChanged()

                    }
                }

            })
        )
        mAdapter.items = mItems
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        val dividerGrid = VMDimen.dp2px(8)
        recyclerView.addItemDecoration(GridItemDecoration(dividerGrid, 3))
    }

    /**
     * 选择图片
     */
    private fun choosePhoto() {
        DialogUtils.showPermissionTipDialog(
            mActivity,
            "上传图片需要您授权手机存储权限和相机权限，同意后我们将请求该权限，是否同意？"
        ) {
            // Runs only after the user agrees in the tip dialog; the upload result comes back as
            // the "upload" model.
            IMGChoose.chooseSingle(this) { uri ->
                VMLog.i("选择图片结果 $uri")
                mViewModel.upload(uri)
            }
        }
    }

    /**
     * 提交举报
     */
    private fun submit() {
        var content = reportContentET.text.toString()
        content = content.trim()
        if (content.isEmpty()) {
            toast(this, "内容不能为空")
            return
        }
        if (selectReason == null) {
            toast(this, "选择举报类型")
            return
        }
        // A null result from listToStr is sent as an empty string.
        val imgUrl = VMStr.listToStr(mUrlList, ",") ?: ""
        mViewModel.report(userId, content, imgUrl, selectReason?.value ?: 0)
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "upload") {
            val temp = model.data as String
            // Inserts in front of the trailing slot: [""] becomes ["url1", ""].
            mUrlList.add(mUrlList.size - 1, temp)
            mItems.add(mItems.size - 1, temp)
            // 图片已满时移除末尾的添加项
            if (mItems.size == 7) {
                mItems.removeAt(mItems.size - 1)
            }
            mAdapter.notifyDataSetChanged()
        }
        if(model.type == "reasonList"){
            reasonList.clear()
            reasonList.addAll(model.data as List<ReportReason>)

            // Names keep the order of reasonList, so the picker position indexes straight into it.
            reportPickerReason.data = reasonList.map { it.name }
        }
        if(model.type == "report"){
            toast(this,"举报成功")
            // Only type "1" also stores a local system message in the chat with the reported user.
            if(type == "1"){
                CustomMsgManager.getInstance().saveLocalSystemMsg(userId,userId,"您已举报该用户，平台人员会进行核实，谢谢您的配合")
            }
            finish()
        }
    }


}
