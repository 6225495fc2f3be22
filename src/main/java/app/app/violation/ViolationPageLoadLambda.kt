package app.violation

import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import kotlinx.coroutines.channels.consumeEach

public class ViolationPageLoadLambda(public val fragment: DraviRexPLPFragment) {

    public suspend fun invoke() {
        val fragment = this.fragment
        // Each received value is the adapter position of an item to refresh
        fragment.viewModel.eventChannel.consumeEach { position ->
            fragment.logTag
            fragment.adapter.notifyItemChanged(position)
        }
    }
}
