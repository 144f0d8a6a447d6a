package com.yunyuan.baselib.base.mvp.mosby

/**
 * Marker of the views a presenter talks to.
 */
interface MvpView
