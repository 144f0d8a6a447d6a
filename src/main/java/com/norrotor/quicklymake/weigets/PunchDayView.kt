package com.norrotor.quicklymake.weigets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The number of days signed in a row, in large bold digits.
 */
class PunchDayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        textSize = 32f
        setTypeface(typeface, Typeface.BOLD)
    }
}
