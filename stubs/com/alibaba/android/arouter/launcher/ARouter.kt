// Stand-in for ARouter: it finds the @Route classes of the app's own package on the class path
// (the served router reads an index from the app's dex files, which this host has not).
package com.alibaba.android.arouter.launcher

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import java.io.File
import java.net.JarURLConnection

class ARouter private constructor() {
    lateinit var context: Context
        private set
    private var routes: Map<String, Class<*>>? = null

    fun build(path: String): Postcard = Postcard(path)

    fun find(path: String): Class<*>? {
        // Scans on the first find and keeps the map, where ARouter loads its route index at init.
        val found = routes ?: scan().also { routes = it }
        return found[path]
    }

    private fun scan(): Map<String, Class<*>> {
        val loader = context.classLoader
        val pkg = context.applicationInfo.className.substringBeforeLast('.')
        val dir = pkg.replace('.', '/')
        val names = mutableListOf<String>()
        for (url in loader.getResources(dir)) {
            if (url.protocol == "jar") {
                (url.openConnection() as JarURLConnection).jarFile.entries().asSequence()
                    .map { it.name }.filter { it.startsWith(dir) && it.endsWith(".class") }
                    .forEach { names += it.removeSuffix(".class").replace('/', '.') }
            } else {
                val root = File(url.toURI())
                root.walk().filter { it.name.endsWith(".class") }.forEach {
                    names += pkg + "." + it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.')
                }
            }
        }
        return names.mapNotNull { runCatching { Class.forName(it, false, loader) }.getOrNull() }
            .mapNotNull { c -> c.getAnnotation(Route::class.java)?.let { it.path to c } }.toMap()
    }

    companion object {
        private val instance = ARouter()

        @JvmStatic
        fun init(application: Application) {
            instance.context = application
        }

        @JvmStatic
        fun getInstance(): ARouter = instance
    }
}
