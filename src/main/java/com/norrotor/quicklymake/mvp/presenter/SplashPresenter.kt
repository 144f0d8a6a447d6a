/*
 * Drives the splash flow. showAgreementDialog starts a visitor login and a config fetch without
 * waiting for either, then requests permissions if the agreement was already accepted. Otherwise
 * it asks the view to show the agreement dialog, and reqPermissions is public so the view can call
 * it once the user accepts. After the permission result the SDKs are initialised in either case.
 * Then the splash ad loads after 2 seconds when every permission is granted; otherwise the view
 * goes straight to the main page.
 */
package com.norrotor.quicklymake.mvp.presenter

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.base.common.AppInitManager
import common.client.net.api.ApiClient
import com.norrotor.quicklymake.mvp.view.SplashIView
import com.tbruyelle.rxpermissions3.RxPermissions
import com.yunyuan.baselib.base.mvp.BasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SplashPresenter : BasePresenter<SplashIView>() {

    /**
     * 访客模式登录
     */
    private fun visitorLogin() {
        // Results are handled only by VisitorLoginCallback, which saves the user and reward and
        // ignores failure.
        ApiClient.service().visitorLogin(VisitorLoginCallback())
    }

    /**
     * 获取动态的app配置信息
     */
    private fun reqConfig() {
        // ConfigCallback stores the tab config that MainPresenter reads when it is created.
        ApiClient.service().requestAppConfig(ConfigCallback())
    }

    /**
     * 动态权限申请
     */
    fun reqPermissions(activity: FragmentActivity) {
        // RxPermissions emits one boolean, true only when all three permissions are granted.
        RxPermissions(activity).request(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe {
            //初始化组件
            AppInitManager.getInstance().initSdk()
            // The 2000 ms timer runs on the io scheduler and delivers on the main thread, so the
            // view call happens on the UI thread.
            if (it) {
                // 延时加载开屏广告
                Observable.timer(2000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                )
                    .subscribe {
                        // The view may detach during the delay; the ad is then skipped.
                        ifViewAttached {
                            it.loadSplashAd()
                        }
                    }
            } else {
                ifViewAttached {
                    it.jumpToMainPage()
                }
            }
        }
    }


    /**
     * 展示协议弹框
     */
    fun showAgreementDialog(activity: FragmentActivity) {
        // 1、访客模式登录
        visitorLogin()
        // 2、获取tab的配置
        reqConfig()
        //  3、已同意协议则申请权限，否则展示协议弹框
        if (AppInitManager.getInstance().isAgreementAccepted()) {
            reqPermissions(activity)
        } else {
            ifViewAttached {
                it.showAgreementDialog()
            }
        }
    }
}
