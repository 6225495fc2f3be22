package app.prilera

import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementViewModel

/** Re-assigns the current value of the state flow; a StateFlow drops an equal value. */
fun PrileRaManagementViewModel.refreshState() {
    // Useless for forcing a new emission, since the value is equal to itself and a StateFlow drops
    // it.
    _state.value = _state.value
}
