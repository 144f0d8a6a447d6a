package com.norrotor.quicklymake.ui.web

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrotor.quicklymake.ui.tab.WebFragment
import com.yuexiu.lmvideo.R

/**
 * The web page of a url (extra "url"): agreements, pushes, the floating ad.
 */
@Route(path = "/base/h5")
class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.web_container, WebFragment.newInstance(intent.getStringExtra("url") ?: "", true))
                .commit()
        }
    }
}
