package app.topup

import com.telnorio.ewano.ui.fragments.topup.TopUpFragment

// Feeds the help events flow into the top-up collector
public class CollectSecondaryFlowLambda(

    private val fragment: TopUpFragment,

    ) {
    public suspend fun invoke() {
        // Uses case 1, which casts each item to ServiceHelperMnoBaseEntity and opens the help
        // sheet.
        fragment.viewModel.events.collect(TopUpFragmentCollector(fragment, 1));
    }
}
