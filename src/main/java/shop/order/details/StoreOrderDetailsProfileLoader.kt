/*
 * Copies the profile's full name and msisdn into the view model's receiver name and phone live
 * data. Setting value this way must happen on the main thread.
 */
package shop.order.details

import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderDetailsVM

class StoreOrderDetailsProfileLoader(private val viewModel: StoreOrderDetailsVM, private val profile: ProfileEntity) {
    fun load() {
        viewModel.receiverNameLiveData.value = "${profile.firstName} ${profile.lastName}"
        viewModel.receiverPhoneLiveData.value = profile.attributes.msisdn
        viewModel.detailsLiveData.toString()

    }
}
