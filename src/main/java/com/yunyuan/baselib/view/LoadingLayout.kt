package com.yunyuan.baselib.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.norrotor.quicklymake.databinding.ViewLayoutEmptyBinding

/**
 * Wraps its content and shows, in its place, a loading, empty or error state. A tap on the error
 * state calls the retry listener.
 */
class LoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val loadingView = ProgressBar(context)
    private val emptyView = ViewLayoutEmptyBinding.inflate(LayoutInflater.from(context)).root
    private val errorView = TextView(context).apply {
        text = "加载失败，点击重试"
        setTextColor(Color.parseColor("#909090"))
        gravity = Gravity.CENTER
    }
    private val stateViews = listOf<View>(loadingView, emptyView, errorView)
    private var retryListener: OnClickListener? = null

    init {
        errorView.setOnClickListener { retryListener?.onClick(it) }
        stateViews.forEach {
            it.visibility = GONE
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    fun setRetryListener(listener: OnClickListener?) {
        retryListener = listener
    }

    fun showLoading() = show(loadingView)

    fun showEmpty() = show(emptyView)

    fun showError() = show(errorView)

    fun showContent() = show(null)

    private fun show(state: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = when {
                child === state -> VISIBLE
                child in stateViews -> GONE
                state == null -> VISIBLE
                else -> GONE
            }
        }
    }
}
