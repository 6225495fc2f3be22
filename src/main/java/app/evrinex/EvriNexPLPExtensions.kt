package app.evrinex

import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPFragment

/** The payment screen's view model, as the split-out collectors ask for it. */
internal fun EvriNexPLPFragment.getViewModel() = viewModel
