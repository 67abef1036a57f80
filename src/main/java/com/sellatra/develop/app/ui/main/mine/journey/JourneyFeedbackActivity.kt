/*
 * Lets the user send feedback on a journey whose id arrives through routing: they pick a reason
 * from a wheel picker, type text and attach images in a three-column grid, then submit through
 * JourneyViewModel. initData injects the id, seeds the grid and requests the reason list. Results
 * return to onModelRefresh, which branches on the result type to add an uploaded URL, fill the
 * picker or close the screen. mUrlList and mItems change together, and mItems ends with the empty
 * add tile while fewer than six images are shown.
 */
package com.sellatra.develop.app.ui.main.mine.journey

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityJourneyFeedbackBinding
import com.sellatra.develop.app.request.bean.ReportReason
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.ui.feedback.FeedbackItemDelegate
import com.sellatra.develop.app.ui.widget.GridItemDecoration
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.image.IMGChoose
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMDimen
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.logger.VMLog
import kotlinx.android.synthetic.main.activity_journey_feedback.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/JourneyFeedback")
class JourneyFeedbackActivity : BVMActivity<JourneyViewModel>() {
    @Autowired
    lateinit var id: String
    private val mAdapter by lazy { MultiTypeAdapter() }
    private val mItems: ArrayList<Any> = ArrayList()// 内容数组
    private val mUrlList = mutableListOf<String>()// 图片地址
    private var mUser: User? = null

    private val reasonList = mutableListOf<ReportReason>()// 理由数据
    private var selectIndex = 0
    private var selectReason: ReportReason? = null

    override fun layoutId(): Int {
        return R.layout.activity_journey_feedback
    }

    override fun initData() {
        // This must run before id is read, since it fills id from the intent extra.
        ARouter.getInstance().inject(this)
        mUser = SignManager.getInstance().currUser ?: User()
        // The empty string is the add-photo tile, and uploads are inserted before it.
        mUrlList.add("")
        mItems.addAll(mUrlList)
        mAdapter.notifyDataSetChanged()
        mViewModel.getReasonList()
    }

    override fun initUI() {
        super.initUI()
        (mBinding as ActivityJourneyFeedbackBinding).viewModel = mViewModel
        setTopTitle(R.string.journey_feedback)

        initRecyclerView()

        reportReasonLV.setOnClickListener {
            reportPickerMaskLL.visibility = View.VISIBLE
        }
        reportPickerMaskLL.setOnClickListener {
            reportPickerMaskLL.visibility = View.GONE
        }
        // selectIndex changes only through the listener below, so it stays 0 until the wheel is
        // moved.
        reportPickerReason.setSelectedItemPosition(18)
        reportPickerReason.setOnItemSelectedListener { _, _, position ->
            selectIndex = position
        }
        reportPickerOKTV.setOnClickListener {
            confirmReason()
        }

        reportSubmitTV.setOnClickListener {
            submit()
        }
    }

    /**
     * 选择图片
     */
    private fun choosePhoto() {
        IMGChoose.chooseSingle(this) { path -> // 选择图片结果
            VMLog.i("选择图片结果 $path")
            mViewModel.upload(path)
        }
    }

    /**
     * 确认已选理由
     */
    private fun confirmReason() {
        // Before the reason list has loaded, no reason is selected.
        selectReason = reasonList.getOrNull(selectIndex)
        reportReasonLV.setCaption(selectReason?.name)
        reportPickerMaskLL.visibility = View.GONE
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        // Tapping the empty tile opens the image chooser, and tapping an image removes its first
        // matching entry from both lists.
        mAdapter.register(String::class.java, FeedbackItemDelegate(object : BItemDelegate.BItemListener<String> {
            override fun onClick(item: String) {
                if (VMStr.isEmpty(item)) {
                    choosePhoto()
                }
                else {
                    mUrlList.remove(item)
                    mItems.remove(item)
                    // After a delete from a full grid of six images the add tile is missing, so it
                    // is appended again.
                    if (!mItems.contains("")) {
                        mItems.add("")
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }))
        mAdapter.items = mItems
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        val spacing = VMDimen.dp2px(8)
        // Spacing of 8dp is converted to pixels for the three-column decoration.
        recyclerView.addItemDecoration(GridItemDecoration(spacing, 3))
    }

    /**
     * 提交反馈
     */
    private fun submit() {
        val content = reportContentET.text.toString().trim()
        if (content.isEmpty()) {
            toast("内容不能为空")
            return
        }
        if (selectReason == null) {
            toast("选择反馈类型")
            return
        }
        // Joins every entry of mUrlList with commas, including its trailing empty entry, and a
        // null result becomes an empty string.
        val urlStr = VMStr.listToStr(mUrlList, ",") ?: ""
        mViewModel.journeyFeedback(id, selectReason?.value ?: 0, content, urlStr)
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "upload") {
            // Inserts before the last element in both lists. For example, with five images mItems
            // grows from six entries to seven at index 5, and the size check then drops the
            // trailing add tile, capping the grid at six images.
            val index: Int = mUrlList.size - 1
            mUrlList.add(index, model.data as String)
            val itemIndex = mItems.size - 1
            mItems.add(itemIndex, model.data as String)
            if (mItems.size == 7) {
                mItems.removeLastOrNull()
            }
            mAdapter.notifyDataSetChanged()
        }
        if (model.type == "reasonList") {
            reasonList.clear()
            reasonList.addAll(model.data as List<ReportReason>)
            // Picker rows follow reasonList order, so the picker position stored in selectIndex
            // indexes this list.
            val datas = reasonList.map { it.name }
            reportPickerReason.setData(datas)
        }
        // A successful submit closes the screen.
        if (model.type == "journeyFeedback") {
            toast("反馈完成")
            finish()
        }
    }

    override fun initVM(): JourneyViewModel {
        return getViewModel()
    }

}
