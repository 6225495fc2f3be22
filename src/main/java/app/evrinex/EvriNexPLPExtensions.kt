package app.evrinex

import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPFragment
import kotlinx.coroutines.flow.MutableSharedFlow

/** The payment screen's view model, as the split-out collectors ask for it. */
internal fun EvriNexPLPFragment.getViewModel() = viewModel

/** Hands [value] to the flow's collectors (the activity's loading frame for loadingState). */
internal suspend fun MutableSharedFlow<Boolean>.update(value: Boolean) = emit(value)
