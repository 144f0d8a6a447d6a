/*
 * Exposes a LinearLayout through ViewBinding; getRoot returns whatever view the public, non-final
 * rootView field holds at call time.
 */
package com.norrotor.quicklymake.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 底部导航菜单项布局绑定类
 */
public final class ItemBottomNavigationBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * 获取根视图容器
   *
   * @return 布局的顶层容器视图
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
