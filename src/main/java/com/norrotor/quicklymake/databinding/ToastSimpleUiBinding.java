/*
 * Exposes a LinearLayout held in the public, non-final rootLayout field through ViewBinding;
 * getRoot reads and returns that field on each call.
 */
package com.norrotor.quicklymake.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Toast弹窗UI绑定类
 */
public final class ToastSimpleUiBinding implements ViewBinding {

    /**
     * 根布局视图
     */
    @NonNull
    public LinearLayout rootLayout;

    /**
     * 获取布局根视图
     *
     * @return 根视图实例
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
