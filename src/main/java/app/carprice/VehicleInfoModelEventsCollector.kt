package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

/**
 * Model events go to case 9 of LoadBannerUiElementsBlock.
 */
internal suspend fun collectModelEvents(fragment: VehicleInfoFragment) {
    fragment.viewModel.modelEventFlow.collect(LoadBannerUiElementsBlock(fragment, 9))
}
