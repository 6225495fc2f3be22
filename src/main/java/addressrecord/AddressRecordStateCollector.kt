/*
 * Applies values emitted by the fragment's flows to its views and view model, with kind choosing
 * how the untyped value is cast and handled. A collector must be attached only to a flow whose
 * element type matches its kind, or the cast throws ClassCastException. Boolean and String values
 * drive the loading overlay, the continue button and messages. ResponseState values drive the
 * button's loading state, error display, profile reload and navigation to the final verifying
 * screen. The fallback kind stores the loaded state and city lists and prefills province and city
 * from a previous address by matching its "،"-separated parts against those lists.
 */
package addressrecord

import androidx.core.view.isVisible
import androidx.lifecycle.whenStarted
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment
import app.helpers.containsText
import kotlinx.coroutines.flow.FlowCollector

// CreditAddressRecordFragment 中各个 Flow 的收集器，kind 决定处理哪一个。
class AddressRecordStateCollector(
    private val fragment: CreditAddressRecordFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Each branch casts value to the type its flow emits, and a mismatch throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val isLoading = value as Boolean
                fragment.binding.loading.root.isVisible = isLoading
                return
            }
            1 -> {
                // 只校验收到的值类型
                value as StateAndCitiesEntity
            }
            2 -> {
                val isEnabled = value as Boolean
                fragment.binding.continueButton.setLbIsEnable(isEnabled)
                return
            }
            3 -> {
                val locationText = value as String
                // An empty string means there is nothing to report, so no message is shown.
                if (locationText.isNotEmpty()) {
                    fragment.showMessage(locationText)
                }
                return
            }
            4 -> {
                val responseState = value as ResponseState<*>
                // On Success the button stays in its loading state while loadProfile runs, and
                // only Error clears it. Any other state is ignored.
                if (responseState is ResponseState.Success<*>) {
                    fragment.viewModel.loadProfile()
                } else if (responseState is ResponseState.Error<*>) {
                    fragment.binding.continueButton.setLoading(false)
                    fragment.showLocalException(responseState.localException)
                } else if (responseState is ResponseState.Loading) {
                    fragment.binding.continueButton.setLoading(true)
                }
            }
            5 -> {
                val responseState = value as ResponseState<*>
                // whenStarted suspends until the fragment's lifecycle is at least STARTED, so emit
                // returns only after handleAddressResponse has run.
                fragment.whenStarted {
                    fragment.handleAddressResponse(responseState)
                }
                return
            }
            6 -> {
                val rulesApiResponse = value as ResponseState<*>
                if (rulesApiResponse is ResponseState.Success<*>) {
                    fragment.binding.continueButton.setLoading(false)
                    // The parent view model's allRulesHasBeenRead flag is passed on as the
                    // navigation argument.
                    fragment.navigateTo(AddressRecordFragmentDirections.actionAddressRecordFragmentToFinalVerifyingFragment(fragment.parentViewModel.value.allRulesHasBeenRead))
                } else if (rulesApiResponse is ResponseState.Error<*>) {
                    fragment.binding.continueButton.setLoading(false)
                    fragment.showLocalException(rulesApiResponse.localException)
                } else if (rulesApiResponse is ResponseState.Loading) {
                    fragment.binding.continueButton.setLoading(true)
                }
                return
            }
            else -> {
                val responseState = value as ResponseState<*>
                if (responseState is ResponseState.Success<*>) {
                    // Null data is replaced by an empty list before the lists are split. The cast
                    // to a list of StateAndCitiesEntity is unchecked.
                    fragment.viewModel.splitStatesAndCities(responseState.data as MutableList<StateAndCitiesEntity?>? ?: ArrayList())

                    fragment.viewModel.setLoading(false)

                    // Prefilling only happens when the navigation arguments carry a previous
                    // address with a non-null fullAddress.
                    fragment.navArgs.beforeAddress?.fullAddress?.let { address ->

                        if (address.isNotEmpty()) {
                            // An address without "،" is left unmatched. With it, split yields at
                            // least two parts, so the 1..50 test fails only when there are more
                            // than 50 parts, and that case clears the province.
                            if (address.contains("،")) {
                                val addressParts = address.split("،")
                                if (addressParts.size in 1..50) {
                                    // Part 0 is tested against each province title with
                                    // containsText. For "X ، Y ، Z" the parts are "X ", " Y " and
                                    // " Z", so X is matched against the provinces.
                                    fragment.viewModel.provinces.forEach { state ->
                                        if (containsText(
                                                address.split("،")[0],
                                                state.title
                                        )
                                        ) {
                                            // provinceName is set on the first match, so later
                                            // matching provinces are skipped unless provinceName
                                            // was already non-empty before this loop.
                                            if (fragment.viewModel.provinceName.isEmpty()) {
                                                fragment.viewModel.provinceName = state.title
                                                fragment.viewModel.selectedProvince.value = state
                                                fragment.binding.provinceInput.setText(state.title)
                                            }
                                        }
                                    }
                                } else {
                                    fragment.viewModel.selectedProvince.value = null
                                    fragment.viewModel.provinceName = ""
                                    fragment.binding.provinceInput.setText("")
                                }
                            }
                        }

                        if (address.isNotEmpty()) {
                            if (address.contains("،")) {
                                val addressParts = address.split("،")
                                if (addressParts.size in 2..50) {

                                    // Part 1 is matched against the city titles, and every match
                                    // overwrites the one before it, so the last matching city
                                    // wins. A city is applied only when a province was selected
                                    // above.
                                    fragment.viewModel.cities.forEach { state ->
                                        if (containsText(
                                                address.split("،")[1],
                                                state.title
                                        )
                                        ) {
                                            if (fragment.viewModel.selectedProvince.value != null) {
                                                fragment.viewModel.cityName = state.title
                                                fragment.viewModel.cityQuery = state.id
                                                fragment.binding.cityInput.setText(state.title)
                                            }
                                        }
                                    }
                                } else {
                                    // With more than 50 parts, the selected province is cleared
                                    // along with the city name and the city field.
                                    fragment.viewModel.selectedProvince.value = null
                                    fragment.viewModel.cityName = ""
                                    fragment.binding.cityInput.setText("")
                                }
                            }
                        }
                    }

                } else if (responseState is ResponseState.Loading) {
                    fragment.viewModel.setLoading(true)
                } else if (responseState is ResponseState.Error<*>) {
                    val localException = responseState.localException
                    // The error message is shown before the loading flag is cleared.
                    fragment.showMessage(localException?.errorMessage.toString())
                    fragment.viewModel.setLoading(false)
                }
                return
            }
        }
    }
}
