// Stand-in for ARouter's @Route (the served router finds routes by scanning dex files, which
// this host has not): marks an activity or fragment as the target of a path.
package com.alibaba.android.arouter.facade.annotation

/**
 * Kept at run time, unlike ARouter's class-retained annotation.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Route(val path: String)
