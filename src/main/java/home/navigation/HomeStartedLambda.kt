package home.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment

 class HomeStartedLambda(  private val fragment: HomeHostFragment,  ) {suspend operator fun invoke() {
        // Collection restarts each time the view reaches STARTED and stops below it, so voucher
        // states are not handled while the view is stopped.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Kind 9 is the voucher states' branch (the gift card's sheet); kind 0 reads a wallet balance.
            fragment.viewModel.voucherFlow.collect(
                HomeStateCollector(fragment,9)
            )
        }
    }
}
