/*
 * Lets the user write a post and pick its category before publishing it. initData asks
 * PublishViewModel for the categories, and onModelRefresh passes the returned APIPage to bindData,
 * which fills the spinner and preselects the first entry. Typing runs verifyInputBox, which stores
 * the trimmed text in mContent and enables Publish only when that text is not empty. Publish sends
 * a title cut from the content, the content itself and the chosen category id. A model with null
 * data closes the page.
 */
package com.sellatra.develop.app.ui.publish

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.ActivityPublishBinding
import com.sellatra.develop.app.request.bean.Category
import com.sellatra.develop.library.common.api.APIPage
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.vmloft.develop.library.tools.utils.VMDimen
import com.vmloft.develop.library.tools.utils.VMStr

import kotlinx.android.synthetic.main.activity_publish.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 发布帖子页面
 */
@Route(path = "/App/PublishPost")
class PublishActivity : BVMActivity<PublishViewModel>() {

    // 分类
    private lateinit var mCategory: Category
    // 贴子描述
    private lateinit var mContent: String

    override fun layoutId() = R.layout.activity_publish

    override fun initData() {
        getMViewModel().loadCategoryList()
    }

    override fun initUI() {
        super.initUI()
        (mBinding as ActivityPublishBinding).viewModel = getMViewModel()

        setTopTitle(R.string.publish_title)
        commonTopSpace.visibility = View.GONE

        // Publish starts disabled, so the click handler can only run after verifyInputBox has set
        // mContent.
        commonTopBar.setEndBtnEnable(false)
        commonTopBar.setEndBtnListener(VMStr.byRes(R.string.btn_publish)) {
            // The title is the first ten characters of the content, or all of it if shorter. For
            // example, 25 characters gives indices 0 to 10, and 4 characters gives the whole text.
            val title = mContent.substring(
                0,
                if (mContent.length > 10) 10
                else mContent.length
            )
            // mCategory is only set once bindData has received the list, so a click before the
            // categories arrive does nothing.
            if (!this::mCategory.isInitialized) return@setEndBtnListener
            getMViewModel().publish(
                title,
                mContent,
                mCategory!!.id
            )
        }

        publishContentET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                verifyInputBox()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun initVM() = getViewModel(PublishViewModel::class)

    override fun onModelRefresh(model: BViewModel.UIModel) {
        val data = model.data
        // Any model without data finishes the activity, an APIPage is treated as the category
        // list, and other data types are ignored.
        if (data == null) {
            this.finish()
        } else if (data is APIPage<*>) {
            bindData(data as APIPage<Category>)
        }
    }

    /**
     * 绑定数据
     */
    private fun bindData(page: APIPage<Category>) {
        val list = page.data
        // The first category is preselected, so a post can be published without touching the
        // spinner.
        mCategory = list[0]
        val adapter = SpinnerAdapter(this, list)
        publishCategorySpinner.adapter = adapter
        publishCategorySpinner.setPopupBackgroundResource(R.drawable.shape_card_common_white)
        publishCategorySpinner.dropDownVerticalOffset = VMDimen.dp2px(24)
        publishCategorySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Keeps the picked category for publish and tells the adapter which row to
                    // mark.
                    mCategory = list[position]
                    adapter.setCurrPosition(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

    }

    /**
     * 校验输入框
     */
    private fun verifyInputBox() {
        // Trimmed, so text made only of whitespace counts as empty and keeps Publish disabled.
        mContent = publishContentET.text.toString().trim()
        commonTopBar.setEndBtnEnable(!VMStr.isEmpty(mContent))
    }

    /**
     * Spinner adapter over the categories that shows each name and shows the icon only on the row
     * at currPosition.
     */
    class SpinnerAdapter(
        val context: Context, // 上下文
        val list: List<Category> // 数据列表
    ) : BaseAdapter() {
        private var currPosition = 0 // 当前选中的位置

        override fun getCount(): Int = list.size

        override fun getItem(position: Int): Any = list[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Reuses convertView when one is passed in, so both branches below must set the icon's
            // visibility.
            val view =
                convertView ?: LayoutInflater.from(context)
                    .inflate(R.layout.publish_spinner_item, parent, false)
            val imageView = view.findViewById<ImageView>(R.id.categoryItemIconIV)
            view.findViewById<TextView>(R.id.categoryItemTV).text = list[position].name
            if (currPosition == position) {
                imageView.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's space, unlike GONE, so the names stay aligned across
                // rows.
                imageView.visibility = View.INVISIBLE
            }
            return view
        }

        /**
         * Does not call notifyDataSetChanged, so the new mark appears when the rows are next
         * drawn.
         */
        fun setCurrPosition(currPosition: Int) {
            this.currPosition = currPosition
        }
    }
}
