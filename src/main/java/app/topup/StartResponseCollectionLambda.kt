package app.topup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.topup.TopUpFragment

// Collects submit responses while the lifecycle is at least STARTED
public class StartResponseCollectionLambda(

    private val fragment: TopUpFragment,

    ) {
    public suspend fun invoke() {
        // Collection restarts on each return to STARTED and is cancelled below it, so submit
        // responses that arrive while stopped are not handled here.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, {
            fragment.viewModel.submitEvents.collect(TopUpFragmentCollector(fragment, 2));
        });
    }
}
