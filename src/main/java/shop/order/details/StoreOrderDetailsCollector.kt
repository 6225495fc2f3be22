/*
 * Feeds the locally stored profile flow into a ResponseStateCollector built for the given view
 * model with kind 4. collectProfile suspends for as long as collection runs.
 */
package shop.order.details

import app.credit.billdetail.ResponseStateCollector
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderDetailsVM
import com.telnorio.ewano.core.domain.profile.getProfileFromLocalFlow

class StoreOrderDetailsCollector(private val viewModel: StoreOrderDetailsVM) {
    suspend fun collectProfile() {
        viewModel.profileSharedUseCase.getProfileFromLocalFlow().collect(ResponseStateCollector(viewModel, 4))
    }
}
