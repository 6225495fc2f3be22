package app.topup

import com.telnorio.ewano.ui.fragments.topup.TopUpFragment

// Feeds the info dialog flow into the top-up collector
public class CollectPrimaryFlowLambda(

    private val fragment: TopUpFragment,

    ) {
    public suspend fun invoke() {
        // Uses case 0, which casts each item to InformationDialogEntity; collection lasts as long
        // as the caller's scope.
        fragment.viewModel.infoDialog.collect(TopUpFragmentCollector(fragment, 0));
    }
}
