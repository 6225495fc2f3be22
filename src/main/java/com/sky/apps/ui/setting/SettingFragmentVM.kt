/*
 * Gives the settings screen the preferences store, rereads the mobile number on every access, and
 * keeps a boolean flow starting false.
 */
package com.sky.apps.ui.setting

import androidx.lifecycle.ViewModel
import com.sky.apps.data.source.local.SharedPref
import kotlinx.coroutines.flow.MutableStateFlow

class SettingFragmentVM(val sp: SharedPref) : ViewModel() {
    lateinit var stateHolder: MutableStateFlow<Boolean>

    init {
        stateHolder = MutableStateFlow(false)
    }

    val mobileNumber: String
        get() = sp.getMobileNumber()

}
