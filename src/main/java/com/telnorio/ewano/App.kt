package com.telnorio.ewano

import android.app.Application
import app.di.AppComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt application: it creates the application-level component ([AppComponent]) on first use,
 * and the Hilt_* activities and fragments reach it through [componentManager].
 */
class App : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager {
        AppComponent(ApplicationContextModule(this))
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        mInstance = this
        super.onCreate()
    }

    companion object {
        /** Digits of the sign-in one-time code; the other code fields are fixed at four. */
        @JvmField
        var otpLength: Long = 4

        private lateinit var mInstance: App

        @JvmStatic
        fun getmInstance(): App = mInstance
    }
}
