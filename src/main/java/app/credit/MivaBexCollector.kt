/*
 * Copies values from the credit screen's view-model flows into the fragment's views. Each flow
 * gets its own instance, and its mode stays fixed for that instance's lifetime. The profile mode
 * also writes the displayed birth-place and SSN-place text back into the view model, so the view
 * model sees placeholder text when data is missing. Request results first stop the loading button
 * and then either navigate or show the error. The only state kept between emissions is the saved
 * address-title colors.
 */
package app.credit

import com.telnorio.ewano.core.NONE
import app.helpers.makeGone
import app.helpers.makeVisible
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexFragment
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexFragmentDirections
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the credit activation screen: [which] selects the button state (0),
 * profile display (1) or activation result handling (any other value).
 */
class MivaBexCollector(
    val fragment: MivaBexFragment,
    val which: Int,
) : FlowCollector<Any?> {

    /**
     * Null until the first profile without an address arrives; while it is null, a profile with an
     * address leaves the title color as it is.
     */
    private var titleColors: ColorStateList? = null

    /**
     * Each mode casts value to its expected type, so a value of another type, or null for the
     * Boolean and profile casts, throws ClassCastException or NullPointerException.
     */
    override suspend fun emit(value: Any?) {
        when (which) {
            0 -> {
                val isEnabled = value as Boolean
                val tag = fragment.TAG
                fragment.binding.loadingButton.setLbIsEnable(isEnabled)
            }
            1 -> {
                val profile = value as ProfileEntity
                profile.toString()
                // With no credit info at all, the label asks for input and both place fields show
                // the no-information text.
                if (profile.attributes.creditInfo == null) {
                    fragment.binding.tvBirthPlaceLabel.setText(fragment.getString(R.string.txt_text_required))
                    fragment.binding.tvBirthPlace.setText(fragment.getString(R.string.no_information))
                    fragment.binding.tvSsnPlace.setText(fragment.getString(R.string.no_information))
                } else {
                    // `and` evaluates both sides. The label asks for input only when both places
                    // are null or empty; for example, birthPlace "X" with ssnPlace "" shows the
                    // normal birth-place label.
                    if (profile.attributes.creditInfo?.birthPlace.isNullOrEmpty() and
                        profile.attributes.creditInfo?.ssnPlace.isNullOrEmpty()) {
                        fragment.binding.tvBirthPlaceLabel.setText(fragment.getString(R.string.txt_text_required))
                    } else {
                        fragment.binding.tvBirthPlaceLabel.setText(fragment.getString(R.string.birth_place))
                    }
                    // An empty or missing birth place falls back to the no-information string and
                    // is never shown blank.
                    fragment.binding.tvBirthPlace.setText(
                        if (!profile.attributes.creditInfo?.birthPlace.isNullOrEmpty()) {
                            profile.attributes.creditInfo?.birthPlace
                        } else {
                            fragment.getString(R.string.no_information)
                        }
                    )
                    fragment.binding.tvSsnPlace.setText(
                        if (!profile.attributes.creditInfo?.ssnPlace.isNullOrEmpty()) {
                            profile.attributes.creditInfo?.ssnPlace
                        } else {
                            fragment.getString(R.string.no_information)
                        }
                    )
                }
                // These reads must follow the setText calls above so the view model gets the final
                // shown text.
                fragment.viewModel.birthPlace.value = fragment.binding.tvBirthPlace.getText().toString()
                fragment.viewModel.ssnPlace.value = fragment.binding.tvSsnPlace.getText().toString()
                // A non-empty address shows the postal-code row and address text and fills them
                // from the profile.
                if (!profile.attributes.creditInfo?.creditUserAddress.isNullOrEmpty()) {
                    fragment.binding.tvRegisterAddress.setText(fragment.getString(R.string.txt_if_fliled_address))
                    val none = NONE
                    fragment.binding.layoutPostalCode.makeVisible()
                    fragment.binding.tvAddress.makeVisible()
                    fragment.binding.tvPostalCode.setText(profile.attributes.creditInfo?.creditUserPostalcode)
                    fragment.binding.tvAddress.setText(profile.attributes.creditInfo?.creditUserAddress)
                    fragment.binding.tvAddressTitle.setText(profile.attributes.creditInfo?.creditUserAddressTitle)
                    titleColors?.let { fragment.binding.tvAddressTitle.setTextColor(it) }
                    fragment.viewModel.creditAddress.value = profile.attributes.creditInfo?.creditUserAddress ?: ""
                } else {
                    fragment.binding.tvAddressTitle.setText(fragment.getString(R.string.txt_not_filled_address))
                    fragment.viewModel.creditAddress.value = ""
                    // The warning color is set in this branch; the address branch restores the
                    // original color saved here.
                    if (titleColors == null) titleColors = fragment.binding.tvAddressTitle.textColors
                    // The no-address title gets a fixed color resource, looked up through the
                    // fragment's context.
                    fragment.binding.tvAddressTitle.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.colorStockUp)
                    )
                    val none = NONE
                    // With no address, the postal-code row and address text are hidden and only
                    // the register-address prompt stays visible.
                    fragment.binding.layoutPostalCode.makeGone()
                    fragment.binding.tvAddress.makeGone()
                    fragment.binding.tvRegisterAddress.makeVisible()
                }
                fragment.binding.tvFatherName.setText(profile.attributes.fathername)
                fragment.binding.tvNationalCode.setText(profile.attributes.nationalCode)
                fragment.binding.tvSsn.setText(profile.attributes.ssn)
                // The first and last names are joined with a single space.
                fragment.binding.tvFullName.setText(profile.firstName + " " + profile.lastName)
            }
            else -> {
                val responseState = value as ResponseState<*>
                // The spinner is stopped before navigation so the button is not left loading.
                if (responseState is ResponseState.Success<*>) {
                    fragment.binding.loadingButton.setLoading(false)
                    fragment.navigateTo(MivaBexFragmentDirections.actionMivaBexFragmentToMivaBexResultFragment())
                } else if (responseState is ResponseState.Error<*>) {
                    fragment.binding.loadingButton.setLoading(false)
                    // The error path also stops loading, then passes the state's localException to
                    // the fragment for display.
                    fragment.showLocalException(responseState.localException)
                } else {
                    // Loading and any other state change nothing here; the type test's result is
                    // discarded.
                    responseState is ResponseState.Loading
                }
            }
        }
    }
}
