/*
 * Works out how far the device clock is from the server clock and stores that offset in shared
 * preferences. It fetches the server time only while no offset is stored. A shared counter limits
 * the retries after an empty reply.
 */
package com.sky.apps.ui.mainPage

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.more.TimeRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.AuthRepository
import com.sky.apps.data.source.repository.DeviceRepository
import com.sky.apps.data.source.repository.UserRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.dl2
import java.util.Calendar

class MainActivityVM(
    val deviceRepository: DeviceRepository,
    userRepository: UserRepository,
    val authRepository: AuthRepository,
    val sharedPref: SharedPref
) : ViewModel() {
    val tag: String = this.javaClass.simpleName
    var serverTimeState = MutableLiveData<ResponseState<Any?>>()

    fun syncServerTime() {
        Log.d(tag, "getServerTime: ")
        // -8585 means the server/local time offset has not been stored yet
        if (sharedPref.getServerLocalDiffTime() == -8585L) {
            viewModelScope.launch(dl2.b) {
                deviceRepository.getServerTime().onEach { state ->
                    if (state is ResponseState.Success) {
                        if (state.data != null) {
                            // The offset is the server epoch minus local milliseconds. For
                            // example, 1,000,500 − 1,000,000 stores 500.
                            sharedPref.setServerLocalDiffTime((state.data as TimeRes).epoch - Calendar.getInstance().timeInMillis)
                        } else {
                            // retry a limited number of times, then fall back to no offset
                            if (retryCount != 0) {
                                // The recursive call checks the stored offset again, so with a
                                // count of 3 at most three more requests are made.
                                retryCount--
                                syncServerTime()
                            } else {
                                // Storing 0 also stops any later sync from fetching.
                                sharedPref.setServerLocalDiffTime(0)
                            }
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * The counter belongs to this ViewModel and is never reset, so later syncs share the same
     * retry budget.
     */
    var retryCount = 3
}
