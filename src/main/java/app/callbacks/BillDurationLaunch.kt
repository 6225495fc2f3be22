package app.callbacks

import androidx.lifecycle.viewModelScope
import app.prilera.activation.sendPrileRaBillDuration as sendBillDuration
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultViewModel
import kotlinx.coroutines.launch

/** The chosen bill day sent from a click (ResultListenerLambda 3): the suspend body, run in the view model's scope. */
fun ResultViewModel.sendPrileRaBillDuration(duration: Int) {
    viewModelScope.launch { sendBillDuration(duration) }
}
