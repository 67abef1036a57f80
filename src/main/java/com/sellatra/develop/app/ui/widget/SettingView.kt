/*
 * Builds a settings row: the constructor inflates a row layout into this LinearLayout, reads the
 * SettingView XML attributes into fields, finds the child views and pushes the field values onto
 * them once. Control runs constructor, initUI, initView, setViews in that order, so fields must
 * hold their values before setViews runs. setViews is private and only initUI calls it, so
 * changing a public field afterwards leaves the views as they were. The text property skips the
 * fields and works on the description view directly. The helpers resolve colors and convert sp and
 * dp to pixels for attribute defaults.
 */
package com.sellatra.develop.app.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.sellatra.develop.app.R
import com.vmloft.develop.library.tools.utils.VMDimen

/**
 * desc   : 偏好设置view
 */
class SettingView : LinearLayout {

    /**
     * Set from inflate with this view as parent, which returns this view itself; initView searches
     * it for the child views.
     */
    var mContentView: View? = null

    private lateinit var mContext: Context
    /**
     * Kept so initUI, called from the constructor, can read the XML attributes; may be null.
     */
    private val mAttrs: AttributeSet?

    var ivRightArrow: ImageView? = null
    var tvTitle: TextView? = null
    var tvStar: TextView? = null
    var tvDesc: TextView? = null
    var tvCenter: TextView? = null
    var bottomLine: View? = null

    /**
     * 控件属性
     */
    private var title: String? = null //左边标题
    private var titleColor: Int = 0
    var titleSize: Int = 0
    private var desc: String? = null //描述
    private var descHint: String? = null //描述提示文案
    private var descColor: Int = 0
    private var descHintColor: Int = 0
    var descSize: Int = 0
    var isShowRightArrow: Boolean = false //是否显示右侧箭头
    var arrowResId: Int = 0
    var isShowLeftStar: Boolean = false //是否显示左侧的星星
    var isShowBottomLine: Boolean = false
    /**
     * Top margin in pixels applied to the bottom line's LinearLayout params.
     */
    private var bottomLineTop: Int = 20
    /**
     * -1 means no left drawable; any other value is a drawable resource id shown left of the
     * title.
     */
    var drawLeftResId: Int = 0
    var titleDrawPadding: Int = 0
    private var centerColor: Int = 0
    var centerSize: Int = 0
    /**
     * Top padding in pixels for both title and description; the arrow's top margin is this plus
     * 2dp.
     */
    private var titlePaddingTop: Int = 0
    /**
     * Pixel width forced on the title; 0 keeps the width given by the layout.
     */
    var leftTitleWidth: Int = 0

    /**
     * Reads and writes the description TextView, not the desc field; setting null writes an empty
     * string.
     */
    var text: String?
        get() = tvDesc?.text.toString()
        set(text) {
            tvDesc?.setText(text ?: "")
        }

    /**
     * Two-argument constructor used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        this.mAttrs = attrs

        this.initUI()

        // defaults are assigned after the views have been set up from the attributes
        titleSize = 20
        centerSize = 20
        descSize = 20
        titleDrawPadding = 10
        drawLeftResId = -1
        isShowBottomLine = true
        isShowRightArrow = true
        bottomLineTop = 20
        titlePaddingTop = 20
    }

    //初始化view
    private fun initUI() {
        mContentView =
            LayoutInflater.from(mContext).inflate(R.layout.wigget_setting_view, this)
        //初始化属性集
        val typedArray = mContext.obtainStyledAttributes(mAttrs, R.styleable.SettingView)
        // Each attribute falls back to a default when absent: line and arrow shown, star hidden,
        // colors taken from app color resources.
        isShowBottomLine = typedArray.getBoolean(R.styleable.SettingView_show_bottom_line, true)
        isShowRightArrow = typedArray.getBoolean(R.styleable.SettingView_right_arrow, true)
        isShowLeftStar = typedArray.getBoolean(R.styleable.SettingView_left_star, false)
        descColor = typedArray.getColor(R.styleable.SettingView_desc_color, byColorRes(R.color.black3))
        descHintColor = typedArray.getColor(R.styleable.SettingView_desc_hint_color, byColorRes(R.color.black95))
        titleColor = typedArray.getColor(R.styleable.SettingView_title_color, byColorRes(R.color.black3))
        centerColor = typedArray.getColor(R.styleable.SettingView_center_color, byColorRes(R.color.black3))
        title = typedArray.getString(R.styleable.SettingView_title)
        descHint = typedArray.getString(R.styleable.SettingView_desc_hint)
        desc = typedArray.getString(R.styleable.SettingView_desc)
        // getDimension returns pixels, so sizes are stored as pixel values; the 14sp default goes
        // through sp2px and is truncated by toInt.
        titleSize = typedArray.getDimension(R.styleable.SettingView_title_size, sp2px(14).toFloat()).toInt()
        centerSize = typedArray.getDimension(R.styleable.SettingView_center_size, sp2px(14).toFloat()).toInt()
        descSize = typedArray.getDimension(R.styleable.SettingView_desc_size, sp2px(14).toFloat()).toInt()
        arrowResId = typedArray.getResourceId(R.styleable.SettingView_right_arrow_drawable, R.drawable.ic_list_next_arrow)
        titleDrawPadding = typedArray.getDimension(R.styleable.SettingView_title_draw_padding, (dp2px(10) * 1).toFloat()).toInt()
        // -1 marks "no drawable"; setViews checks for it.
        drawLeftResId = typedArray.getResourceId(R.styleable.SettingView_draw_left, -1)
        // The 0dp default resolves to 0, which setViews treats as leaving the width alone.
        leftTitleWidth = typedArray.getDimension(R.styleable.SettingView_left_title_width, (dp2px(0) * 1).toFloat()).toInt()
        bottomLineTop = typedArray.getDimension(R.styleable.SettingView_bottom_line_top, (dp2px(5) * 1).toFloat()).toInt()
        titlePaddingTop = typedArray.getDimension(R.styleable.SettingView_title_padding_top, (dp2px(5) * 1).toFloat()).toInt()

        // Recycled only after every read; the values live on in the fields.
        typedArray.recycle()

        // initView must run first, because setViews dereferences the child views with !!.
        this.initView()
        setViews()
    }

    private fun initView() {
        tvTitle = mContentView!!.findViewById(R.id.tvTitle)
        tvStar = mContentView!!.findViewById(R.id.tvStar)
        tvDesc = mContentView!!.findViewById(R.id.tvDesc)
        tvCenter = mContentView!!.findViewById(R.id.tvCenter)
        bottomLine = mContentView!!.findViewById(R.id.line)
        ivRightArrow = mContentView!!.findViewById(R.id.ivRightArrow)
        // Lets the whole row accept clicks.
        isClickable = true
    }

    private fun setViews() {
        tvStar?.visibility = if (isShowLeftStar) View.VISIBLE else View.GONE
        // The cast requires the title to sit inside a RelativeLayout in the inflated layout.
        if (leftTitleWidth != 0) {
            var params = tvTitle!!.layoutParams as RelativeLayout.LayoutParams
            params.width = leftTitleWidth
            tvTitle!!.layoutParams = params
        }
        tvTitle!!.setPadding(0, titlePaddingTop, 0, 0)
        tvDesc!!.setPadding(0, titlePaddingTop, VMDimen.dp2px(5), 0)
        // Sizes go straight onto the paint in pixels, matching the getDimension values read in
        // initUI.
        tvTitle!!.paint.textSize = titleSize.toFloat()
        tvTitle!!.setTextColor(titleColor)
        if (!TextUtils.isEmpty(title)) {
            tvTitle!!.text = title
        } else {
            tvTitle!!.text = ""
        }

        tvCenter!!.paint.textSize = centerSize.toFloat()
        tvCenter!!.setTextColor(centerColor)

        tvDesc!!.paint.textSize = descSize.toFloat()
        // A non-empty desc wins; otherwise the hint is used, and with neither the hint is blanked.
        // When desc is set, the hint keeps whatever the layout gave it.
        if (!TextUtils.isEmpty(desc)) {
            tvDesc!!.text = desc
        } else if (!TextUtils.isEmpty(descHint)) {
            tvDesc!!.hint = descHint
        } else {
            tvDesc!!.hint = ""
        }
        tvDesc!!.setTextColor(descColor)
        tvDesc!!.setHintTextColor(descHintColor)

        // INVISIBLE rather than GONE, so the hidden line still takes its space.
        bottomLine!!.visibility = if (isShowBottomLine) View.VISIBLE else View.INVISIBLE

        // The cast requires the line's parent in the layout to be a LinearLayout.
        var bottomPrams = bottomLine!!.layoutParams as LinearLayout.LayoutParams
        bottomPrams.topMargin = bottomLineTop
        bottomLine!!.layoutParams = bottomPrams
        ivRightArrow!!.visibility = if (isShowRightArrow) View.VISIBLE else View.GONE
        var rightParams = ivRightArrow!!.layoutParams as RelativeLayout.LayoutParams
        // Lines the arrow up with the padded text. Example: titlePaddingTop 14px at density 2.0
        // gives dp2px(2) = 4, so a 18px margin.
        rightParams.topMargin = titlePaddingTop + dp2px(2)
        ivRightArrow?.layoutParams = rightParams

        ivRightArrow!!.setImageResource(arrowResId)

        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
        // size first; with -1, any compound drawable is cleared.
        if (drawLeftResId != -1) {
            val drawable = resources.getDrawable(drawLeftResId)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvTitle!!.compoundDrawablePadding = titleDrawPadding
            tvTitle!!.setCompoundDrawables(drawable, null, null, null)
        } else {
            tvTitle!!.setCompoundDrawables(null, null, null, null)
        }

    }

    fun byColorRes(colorRes: Int): Int {
        return ContextCompat.getColor(mContext, colorRes)
    }

    /**
     * Returns an unrounded Float with 0.5 added; callers truncate with toInt. Example: 14sp at
     * scaledDensity 3.0 gives 42.5, then 42.
     */
    fun sp2px(sp: Int): Float {
        val scale = mContext.resources.displayMetrics.scaledDensity
        return sp * scale + 0.5f
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating. Example: 5dp at density 2.75 gives 13.75
     * + 0.5 = 14.25, so 14.
     */
    fun dp2px(dp: Int): Int {
        val scale = mContext.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

}
