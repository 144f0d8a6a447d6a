// Stand-in for RxPermissions (not served): answers from the activity's real permission state
// instead of asking the user.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

class RxPermissions(private val activity: FragmentActivity) {

    /**
     * Emits true when every permission is granted.
     */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.just(permissions.all {
        // Checked when request is called, not on subscription as in RxPermissions.
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    })
}
