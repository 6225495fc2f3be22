/*
 * Holds the state the registration screen reads: an isActive flag that starts false and a stream
 * of response states. responseEvents is private and published only as the read-only responseFlow,
 * so emitting stays inside this view model.
 */
package com.sky.apps.ui.fan_club_services.fan_club_services

import androidx.lifecycle.ViewModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.telnorio.ewano.core.data.repository.auth.AuthRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

class RegisterFanClubFragmentVM(
    private val authRepository: AuthRepository,
    val sharedPref: SharedPref
) : ViewModel() {

    val TAG = RegisterFanClubFragmentVM::class.java.simpleName
    val isActive = MutableStateFlow(false)
    /**
     * With default settings this shared flow has no replay, so a response emitted while nothing
     * collects is not delivered to later collectors.
     */
    private val responseEvents = MutableSharedFlow<ResponseState<Any>>()
    val responseFlow: SharedFlow<ResponseState<Any>> = responseEvents


}
