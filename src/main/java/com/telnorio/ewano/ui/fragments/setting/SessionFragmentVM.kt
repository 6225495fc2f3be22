/*
 * Holds the session screen's state as a StateFlow of the current SessionItemEntity and three
 * SharedFlow pairs (events, errors, results), each exposed read-only. Construction immediately
 * starts loadSessions on the IO dispatcher. terminateOtherSessions suspends its caller until the
 * end-sessions task finishes.
 */
package com.telnorio.ewano.ui.fragments.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.auth.SessionItemEntity
import com.telnorio.ewano.core.domain.session.SessionUseCase
import kotlinx.coroutines.launch as launchCoroutine
import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.session.LoadUserSessionsTask
import app.session.EndOtherSessionsTask
import kotlinx.coroutines.coroutineScope

class SessionFragmentVM(
    val sessionUseCase: SessionUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    val className: String? = SessionFragmentVM::class.simpleName
    val _event = MutableSharedFlow<ResponseState<*>>()
    val events = _event.asSharedFlow()
    val sessionItem = MutableStateFlow(SessionItemEntity())

    /**
     * Runs when the view model is created, so sessions load without any call from the fragment.
     */
    init {
        loadSessions()
    }

    val _error = MutableSharedFlow<ResponseState<*>>()
    val errors = _error.asSharedFlow()
    val _results = MutableSharedFlow<ResponseState<*>>()
    val results = _results.asSharedFlow()

    fun loadSessions() {
        // Runs in viewModelScope with the supervisor-job dispatcher, so the load is cancelled when
        // the view model is cleared.
        viewModelScope.launchCoroutine(
            coroutineDispatchers.ioDispatchersWithSupervisorJob(),
            block = { LoadUserSessionsTask(this@SessionFragmentVM)(this) }
        )
    }

    /** Ends every session but the current one; the results reach the error flow. */
    suspend fun terminateOtherSessions() {
        // coroutineScope returns only after the task and all its children finish. If one fails,
        // the others are cancelled and the failure is rethrown to the caller.
        coroutineScope { EndOtherSessionsTask(this@SessionFragmentVM)(this) }
    }

}
