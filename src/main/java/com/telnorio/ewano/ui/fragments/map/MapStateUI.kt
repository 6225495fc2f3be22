package com.telnorio.ewano.ui.fragments.map

import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity

/** What the map screen shows, sent by MapFragmentViewModel.geoFlow. */
sealed class MapStateUI {
    data class LoadingOfProcess(val isLoading: Boolean) : MapStateUI()
    data class AddressLocation(val address: Address) : MapStateUI()
    data class ShowAlertMessage(val message: String) : MapStateUI()
    data class ShowMessage(val message: String) : MapStateUI()
    data class NavigateSignup(val addressDetailsEntity: AddressDetailsEntity?) : MapStateUI()
    object UpdateAddressApi : MapStateUI()
    object CreditUpdatedAddressApi : MapStateUI()
    object GoogleApiError : MapStateUI()

    /** An address found for a point of the map. */
    data class Address(val latitude: Double?, val longitude: Double?, val formattedAddress: String?)
}
