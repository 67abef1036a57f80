/*
 * Hands a fixed list of arouter-compiler class names, one at a time and in array order, to
 * LogisticsCenter's private static register(String) through reflection, and keeps no other state.
 */
package com.sellatra.develop.app.router

import com.alibaba.android.arouter.core.LogisticsCenter

/**
 * Registers the route classes that arouter-compiler generates, the way the arouter-register
 * Gradle plug-in does: the plug-in writes one `register("<class name>")` call per generated
 * Root / Providers / Interceptors class into LogisticsCenter.loadRouterMap(). This build has no
 * such plug-in, and on the JVM ARouter finds no dex files to scan, so the same private
 * LogisticsCenter.register(String) is called here, before ARouter.init(application).
 */
object AppRouterRegistry {

    private val routeClasses = arrayOf(
        // ARouter's own services (autowired injection, interceptors), shipped in arouter-api
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
        // the app module
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app",
        // the common library module
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$common",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$common"
    )

    @JvmStatic
    fun register() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        // The method is private, so without this line the invoke below throws
        // IllegalAccessException.
        register.isAccessible = true
        // The null receiver works because the target is static. Anything register throws comes
        // back wrapped in InvocationTargetException and stops the remaining names.
        routeClasses.forEach { register.invoke(null, it) }
    }
}
