/*
 * An EditText that replaces normal text rendering with a row of six rounded boxes and draws one
 * typed character centred in each. init limits input to mNumberCount characters with a
 * LengthFilter, hides the cursor, converts the box gap from dp to px and prepares mPaint. On every
 * redraw, onDraw reads the current text and fills the boxes from the left. When mIsSquare is set,
 * onMeasure fixes the height at about one box width. The view registers itself as its own
 * TextWatcher, but its callbacks add no behaviour.
 */
package com.sellatra.develop.app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.text.Layout

import androidx.appcompat.widget.AppCompatEditText

import com.sellatra.develop.app.R
import com.vmloft.develop.library.tools.utils.VMColor
import com.vmloft.develop.library.tools.utils.VMDimen

/**
 * 验证码输入框
 */
@SuppressLint("WrongConstant")
class CodeEditTextView constructor(context: Context?, attrs: AttributeSet) :
    AppCompatEditText(context!!, attrs), TextWatcher {

    // 验证码默认 6 位
    private val mNumberCount = 6

    // 输入框方块左右边距
    private var mBoxSpace = 10

    // 输入框中字体大小设定
    private var mPintTextSize = 18

    // 输入框笔锋大小
    private var mStokeWidth = 2f

    // 输入框方块是否是正方形
    var mIsSquare = false

    // 画笔
    private val mPaint = Paint()

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        gravity = Gravity.CENTER_VERTICAL
        this.maxLines = 1
        // mNumberCount sets both this input limit and the number of drawn boxes, so the typed text
        // never has more characters than there are boxes.
        val mLengthFilter = InputFilter.LengthFilter(mNumberCount)
        val mFilters = arrayOfNulls<InputFilter>(1)
        mFilters[0] = mLengthFilter
        this.filters = mFilters
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
        }
        // mBoxSpace starts as 10 dp and is overwritten with pixels here. At density 3, for
        // example, it becomes 30.
        mBoxSpace =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mBoxSpace.toFloat(), resources.displayMetrics)
                .toInt()
        this.addTextChangedListener(this)
        this.isCursorVisible = false

        // 设置画笔的基本属性
        mPaint.isAntiAlias = true
        // mPaint draws both the boxes and the characters, so onDraw changes its colour before
        // each.
        mPaint.textSize = VMDimen.sp2px(mPintTextSize).toFloat()
        mPaint.strokeWidth = mStokeWidth
        mPaint.style = Paint.Style.FILL
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.color = VMColor.byRes(R.color.black3)
    }

    override fun getDefaultEditable(): Boolean {
        return true
    }

    override fun getFreezesText(): Boolean {
        return super.getFreezesText()
    }

    /**
     * super.onDraw is never called, so the EditText's own text is not drawn. Only the boxes and
     * characters below appear.
     */
    override fun onDraw(canvas: Canvas) {
        // 每一个方块的宽度
        val width = ((this.width - mStokeWidth * 2 - (mNumberCount - 1) * mBoxSpace) / mNumberCount).toFloat()
        val text = getText().toString()
        for (i in 0 until mNumberCount) {
            // Box i starts at i * (gap + box width). With the numbers above, the last box runs
            // from about 521.7 to 596.
            val mRectF =
                RectF((mBoxSpace + width) * i, 0f, width + (mBoxSpace + width) * i, 1f * measuredHeight)

            val fontMetrics = paint.fontMetrics
            val top = fontMetrics.top
            val bottom = fontMetrics.bottom
            // 计算baseline
            val baseline = (mRectF.centerY() - top / 2 - bottom / 2).toInt()

            // 绘制方块
            mPaint.color = VMColor.byRes(R.color.black_f1)
            canvas!!.drawRoundRect(mRectF, 2f, 2f, mPaint)

            // 绘制文字
            if (text.length > i) {
                val char = text.elementAt(i)
                paint.style = Paint.Style.FILL
                mPaint.color = VMColor.byRes(R.color.black3)
                canvas.drawText(char.toString(), mRectF.centerX(), baseline.toFloat(), mPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is measured again, as EXACTLY one box width plus both strokes. A width of 600
        // px with 30 px gaps gives (600 - 150) / 6 + 4 = 79 px, using integer division.
        if (mIsSquare) {
            // Setting the measured width to the spec size first lets the next call read
            // measuredWidth from the parent's constraint.
            setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec)
            )
            // 让view 的宽高相等
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    ((measuredWidth - (mNumberCount - 1) * mBoxSpace) / mNumberCount + mStokeWidth * 2).toInt(),
                    MeasureSpec.EXACTLY
                )
            )
        }
    }

    override fun getText(): Editable? {
        return super.getText()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * This single method satisfies both TextWatcher and TextView's own onTextChanged hook, so it
     * forwards to super.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
