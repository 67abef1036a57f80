// Stand-in for the vmloft tools library (com.vmloft.develop.library.tools, not served here):
// written from the project's callers only. VMTools keeps the application context the other
// utilities work with; App.onCreate calls init first.
package com.vmloft.develop.library.tools

import android.content.Context

object VMTools {
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    val context: Context
        get() = appContext ?: throw IllegalStateException("VMTools.init(context) has not been called")
}
