/*
 * Holds view state for the verify screen. securityOptionEnabled starts as false. responseState is
 * kept private and mutable, while the fragment sees it only as the read-only responseStateData.
 * SharedPref is public so the fragment can read stored settings through it.
 */
package com.sky.apps.ui.setting.security.security

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.telnorio.ewano.core.data.repository.auth.AuthRepository

class SecurityVerifyUserFragmentVM constructor(private val authRepository: AuthRepository, val sp: SharedPref) : ViewModel() {
    private val className: String = SecurityVerifyUserFragmentVM::class.java.simpleName
    val securityOptionEnabled = MutableLiveData<Boolean>(false)

    private val responseState = MutableLiveData<ResponseState<Any>>()
    val responseStateData: LiveData<ResponseState<Any>> = responseState


}
