package com.telnorio.ewano.ui.fragments.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.auth.SessionItemEntity
import com.telnorio.ewano.core.domain.session.SessionUseCase
import kotlinx.coroutines.launch as launchCoroutine
import flows.SharedFlowSource
import flows.StateFlowHolder
import flows.StateFlowSource
import flows.createSharedFlow
import flows.createStateFlow
import app.session.LoadUserSessionsTask

class SessionFragmentVM(
    val sessionUseCase: SessionUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    val className: String? = SessionFragmentVM::class.simpleName
    val _event: SharedFlowSource = createSharedFlow()
    val events = StateFlowHolder(_event)
    val sessionItem: StateFlowSource = createStateFlow(SessionItemEntity())

    /**
     * Kotlin runs initializers in declaration order, so when this block runs, _error and _results
     * below are not assigned yet. Anything in loadSessions that runs synchronously must not touch
     * them.
     */
    init {
        loadSessions()
    }

    val _error: SharedFlowSource = createSharedFlow()
    val errors = StateFlowHolder(_error)
    val _results: SharedFlowSource = createSharedFlow()
    val results = StateFlowHolder(_results)

    fun loadSessions() {
        // Loading runs on the IO dispatcher under a supervisor job, so a failing child does not
        // cancel its siblings.
        viewModelScope.launchCoroutine(
            coroutineDispatchers.ioDispatchersWithSupervisorJob(),
            block = { LoadUserSessionsTask(this@SessionFragmentVM)(this) }
        )
    }

}
