/*
 * Sets the activity_login_register layout and status bar styling, then subscribes one
 * LoginRegisterObserver to the LiveData from getLiveData, bound to this activity's lifecycle.
 */
package com.sky.apps.ui

import android.os.Bundle
import android.util.Log
import com.telnorio.ewano.R
import kotlin.jvm.internal.Ref
import unnamed.BaseViewModelActivity
import unnamed.LoginRegisterObserver

class LoginRegisterActivity : BaseViewModelActivity() {


    private companion object {
        const val defaultCode: Int = 0
    }

    private val tag: String = LoginRegisterActivity::class.java.name


    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(tag, "onCreate: ")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_register)

        Log.d(tag, "onCreate: ")
        setStatusBarColor(R.color.uiKitStatusColor)
        setLightStatusBar(true)

        initObservers()
    }

    private fun initObservers() {
        Log.d(tag, "initObservers: ")
        // A mutable holder starting at true, passed by reference so any change the observer makes
        // persists across emissions.
        val isFirst: Ref.BooleanRef = Ref.BooleanRef().apply { element = true }
        getLiveData().observe(this, LoginRegisterObserver(isFirst, this))
    }
}
