package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

/**
 * Manufacturer events go to case 8 of LoadBannerUiElementsBlock.
 */
internal suspend fun collectManufacturerEvents(fragment: VehicleInfoFragment) {
    fragment.viewModel.manufacturerEventFlow.collect(LoadBannerUiElementsBlock(fragment, 8))
}
