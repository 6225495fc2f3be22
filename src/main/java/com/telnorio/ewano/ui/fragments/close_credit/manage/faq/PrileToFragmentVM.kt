package com.telnorio.ewano.ui.fragments.close_credit.manage.faq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.launch

@HiltViewModel
class PrileToFragmentVM @Inject constructor(
    val prileRaUseCase: PrileRaUseCase,
    val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    /**
     * replay = 1 keeps the last list, so a collector that subscribes after the load still receives
     * it.
     */
    private val flow = MutableSharedFlow<List<Any>>(replay = 1)
    val stateHolder = flow.asSharedFlow()

    /** FAQ load states, emitted by the shared state collector (kind 25). */
    val faqState = MutableSharedFlow<ResponseState<*>>()

    fun loadServiceType(creditAccountId: String) {
        // The fetch runs on the IO dispatcher. If the use case throws, nothing is emitted and the
        // loading view stays.
        viewModelScope.launch(dispatchers.ioDispatchers()) {
            flow.emit(prileRaUseCase.getPrileTo(creditAccountId))
        }
    }

    /**
     * The account's FAQ groups: the data of the FAQ request's result, an empty list when it
     * failed or came back empty.
     */
    private suspend fun PrileRaUseCase.getPrileTo(creditAccountId: String): List<Any> =
        ((getFaq(creditAccountId).first { it !is ResponseState.Loading } as? ResponseState.Success<*>)
            ?.data as? List<*>)?.filterNotNull() ?: emptyList()
}
