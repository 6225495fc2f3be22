/*
 * Turns each value emitted by the address-record fragment's flows into UI and view-model updates,
 * with the handling chosen by an integer branch fixed at construction. Branches 0 to 3 expect a
 * Boolean, a province entity, a Boolean and a String. Any other branch treats the value as the
 * ResponseState of the states-and-cities load. On success, it preselects the province and then the
 * city by matching the saved address's comma-separated segments against their titles.
 */
package addressrecord

import android.view.View
import app.helpers.containsText
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CardManageAddressRecordFragment
import kotlinx.coroutines.flow.FlowCollector

internal class CardManageAddressRecordCollector(
    private val fragment: CardManageAddressRecordFragment,
    private val branch: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (branch) {
            // true shows the overlay, and false hides it with GONE so it takes no layout space.
            0 -> fragment.binding.loadingLayout.root.visibility = if (((value as Boolean))) View.VISIBLE else View.GONE

            1 -> {
                (value as StateAndCitiesEntity?).toString()
            }

            2 -> fragment.binding.cityField.setLbIsEnable((value as Boolean))
            3 -> {
                val message = value as String
                // Empty messages are dropped, so an empty string can be emitted without showing
                // anything.
                if (message.isNotEmpty()) fragment.showMessage(message)
            }

            else -> {
                val response = value as ResponseState<*>?
                if (response is ResponseState.Success<*>) {
                    // A null data list becomes an empty list, which leaves provinces and cities
                    // empty so nothing below can match.
                    fragment.viewModel.splitStatesAndCities(response.data as List<StateAndCitiesEntity>? ?: arrayListOf())
                    fragment.viewModel.setLoading(false)
                    val addressDetails = fragment.navArgs.newAddress
                    // The saved address starts with "province، city", so preselect both from it
                    if (!addressDetails?.fullAddress.isNullOrEmpty() && addressDetails?.fullAddress?.contains("،") == true) {
                        // The contains check already guarantees at least two segments, so this
                        // range fails only past 50 segments. For example, "A، B، C" splits into 3
                        // and passes.
                        if (addressDetails?.fullAddress?.split("،")?.size in 1..50) {
                            fragment.viewModel.provinces.forEachIndexed { index, province ->
                                if (containsText(fragment.navArgs.newAddress?.fullAddress?.split("،")!![0], province.title)) {
                                    // Only the first matching province is applied, because later
                                    // matches see a filled provinceName. compareAndSet also keeps
                                    // any province that was already selected.
                                    if (fragment.viewModel.provinceName.isEmpty()) {
                                        fragment.viewModel.provinceName = province.title
                                        fragment.viewModel.selectedProvince.compareAndSet(null, province)
                                        fragment.binding.provinceInput.setText(province.title)
                                    }
                                }
                            }
                        } else {
                            fragment.viewModel.selectedProvince.value = null
                            fragment.viewModel.provinceName = ""
                            fragment.binding.provinceInput.setText("")
                        }
                    }

                    if (!addressDetails?.fullAddress.isNullOrEmpty() && addressDetails?.fullAddress?.contains("،") == true) {
                        // Index 1 exists because the string contains the comma, so this branch too
                        // fails only when there are more than 50 segments.
                        if (addressDetails?.fullAddress?.split("،")?.size in 2..50) {
                            fragment.viewModel.cities.forEachIndexed { index, item ->
                                if (containsText(fragment.navArgs.newAddress?.fullAddress?.split("،")!![1], item.title)) {
                                    // Cities are applied only when a province is selected. Unlike
                                    // provinces, every matching city overwrites the previous one,
                                    // so the last match wins.
                                    val selectedProvince = fragment.viewModel.selectedProvince.value
                                    if (selectedProvince != null) {
                                        fragment.viewModel.cityName = item.title
                                        fragment.viewModel.cityQuery = item.id
                                        fragment.binding.cityInput.setText(item.title)
                                    }
                                }
                            }
                        } else {
                            // Too many segments clears the province selection as well as the city.
                            fragment.viewModel.selectedProvince.value = null
                            fragment.viewModel.cityName = ""
                            fragment.binding.cityInput.setText("")
                        }
                    }
                } else if (response is ResponseState.Loading) {
                    fragment.viewModel.setLoading(true)
                } else if (response is ResponseState.Error) {
                    // Shows the error's message and then clears loading so the overlay does not
                    // stay visible.
                    fragment.showMessage(response.localException?.errorMessage.toString())
                    fragment.viewModel.setLoading(false)
                }
            }

        }
    }
}
