package com.sky.apps.application

/**
 * The older version's application as its code reaches it: the running application, which is the
 * current app's [com.telnorio.ewano.App], under the static accessors the older code calls.
 */
object App {
    @JvmStatic
    fun getInstance(): com.telnorio.ewano.App = com.telnorio.ewano.App.getmInstance()

    @JvmStatic
    fun i(): com.telnorio.ewano.App = getInstance()

    @JvmStatic
    fun instance(): com.telnorio.ewano.App = getInstance()

    @JvmStatic
    fun getContext(): android.content.Context = getInstance()

    @JvmStatic
    fun appContext(): android.content.Context = getInstance().applicationContext
}
