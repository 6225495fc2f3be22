/*
 * Holds the sessions screen state as LiveData, mostly as a private mutable value paired with a
 * read-only public view. getSessions collects the repository's sessions flow in viewModelScope and
 * publishes every ResponseState it emits to sessions. The fragment copies a successful list into
 * sessionList and writes isLoading and toastMessage directly.
 */
package com.sky.apps.ui.setting.security.security

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.more.SessionItem
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class SessionsFragmentVM @Inject constructor(
    private val authRepository: AuthRepository, sp: SharedPref
) : ViewModel() {
    private val tag = SessionsFragmentVM::class.java.simpleName

    var sessionsLoaded = false
    fun getSessions() {
        Log.d(tag, "getSessions:")
        // Every call starts a separate collection, and earlier ones are not cancelled, so two
        // calls both post to sessions.
        viewModelScope.launch {
            authRepository.getUserSessions()
                .collect() {
                    // viewModelScope runs on the main dispatcher, so setting value directly is
                    // allowed.
                    mutableSessions.value = it
                }
        }
    }

    val isLoading = MutableLiveData(false)
    val isRevoking = MutableLiveData(false)

    /**
     * Starts as an empty string. A new observer receives this value on attach; the fragment shows
     * no toast for an empty text and clears the text once its toast is shown.
     */
    val toastMessage = MutableLiveData("")
    val messageEvent = SingleLiveEvent<Boolean>()

    private val mutableSelectedSession = MutableLiveData<SessionItem?>()
    val selectedSession: LiveData<SessionItem?> = mutableSelectedSession

    private val mutableSessions = MutableLiveData<ResponseState<ArrayList<SessionItem>>>()
    val sessions: LiveData<ResponseState<ArrayList<SessionItem>>> = mutableSessions

    /**
     * Starts empty and is filled only by the fragment, from a successful sessions response.
     */
    var sessionList = arrayListOf<SessionItem>()

    private val mutableRevokeState = MutableLiveData<ResponseState<Any>?>()
    val revokeState: LiveData<ResponseState<Any>?> = mutableRevokeState

    private val mutableRevokeAllState = MutableLiveData<ResponseState<Any>>()
    val revokeAllState: LiveData<ResponseState<Any>> = mutableRevokeAllState

}
