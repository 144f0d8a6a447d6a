package com.norrotor.quicklymake.bean

import com.yunyuan.baselib.base.bean.BaseBean

import com.ashokvarma.bottomnavigation.TextBadgeItem

/**
 * 底部导航Tab配置实体类
 * */
data class BottomTabItem(
    //tab item标题
    val title: String,
    //tab item选中标题，[替换title]
    val titleChecked: String? = null,
    //tab item未选中标题，[替换title]
    val titleNoChecked: String? = null,
    //tab item选中图标
    val iconChecked: String? = null,
    //tab item未选中图标
    val iconNoChecked: String? = null,
    //tab item加载url[urlType=1]，或扩展信息[urlType=0]
    val url: String,
    /**
     * url类型 1加载H5，0打开视频页
     * */
    val urlType: Int,
    //获取H5，webViewTag 值为 isInterstitial，该值为1时展示插屏广告
    val isInterstitial: String? = "",
    //该Tab底部的红点或数字View
    @Transient
    var textBadgeItem: TextBadgeItem? = null
) : BaseBean()
