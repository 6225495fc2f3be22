/*
 * Holds the buy-now request state for the fragment. openBuynow collects the repository's flow in
 * viewModelScope and relays each ResponseState into a shared flow, which the UI reads through
 * responseState.
 */
package com.sky.apps.ui.buynow

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.buynow.BuynowRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BuynowFragmentVM(
    private val userRepository: UserRepository,
    sp: SharedPref
) : ViewModel() {

    private val tag = BuynowFragmentVM::class.java.simpleName

    /**
     * This flow has no replay and no buffer. A state emitted while nothing collects is dropped;
     * otherwise emit waits until the collectors take it.
     */
    private val responseStateFlow = MutableSharedFlow<ResponseState<BuynowRes>>()
    val responseState = responseStateFlow.asSharedFlow()

    fun openBuynow(serial: String) {
        Log.d(tag, "openBuynow: ")

        viewModelScope.launch {

            userRepository.openBuynow(serial).collect(BuynowStateCollector(responseStateFlow))
        }
    }


}
