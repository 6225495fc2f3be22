/*
 * Wraps the fragment view model's qrScanCollector in CardInfoFlowMapper, passes it through
 * f9.r0_2.p, and collects the result into a ShopHostFlowCollector for the same fragment.
 */
package app.navigation.actions

import app.garlenex.CardInfoFlowMapper
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda برای collect کردن shopState
 */
internal class ShopStateCollectLambda(
    private val fragment: ShopHostFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        f9.r0_2.p(CardInfoFlowMapper(fragment.viewModel.qrScanCollector, 16))
            .collect(ShopHostFlowCollector(fragment, 2))
    }
}
