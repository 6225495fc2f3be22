package app.violation

import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import kotlinx.coroutines.channels.consumeEach

public class ViolationPageLoadLambda(public val fragment: DraviRexPLPFragment) {

    public suspend fun invoke() {
        val fragment = this.fragment
        // Each received value is the adapter position of an item to refresh
        // The channel belongs to the view model and outlives this view: it is read with a loop, since
        // consumeEach cancels it when this view's collector ends (on the way to the payment screen),
        // and the fines' payments then die on their first send.
        for (position in fragment.viewModel.eventChannel) {
            fragment.logTag
            fragment.adapter.notifyItemChanged(position)
        }
    }
}
