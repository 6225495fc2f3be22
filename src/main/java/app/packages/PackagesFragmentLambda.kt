/*
 * Packs the packages screen's callbacks into one function object whose action code picks the
 * behavior: going back, picking a contact, opening the numbers bottom sheet, tracking and
 * navigating to the package list, clearing the sheet reference, or returning the fragment's
 * arguments. Code 0 is wired to the toolbar back button by PackagesUiCollector, and code 4 is
 * handed to the bottom sheet built in code 2.
 */
package app.packages

import android.content.Intent
import android.provider.ContactsContract
import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.ui.bottom_sheet.PackagesNumbersBSH
import com.telnorio.ewano.ui.fragments.packages.PackagesFragment

class PackagesFragmentLambda(
    private val fragment: PackagesFragment,
    private val action: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                fragment.navigateBack()
                Unit
            }

            1 -> {
                // Asks the system picker for a phone contact, and the fragment's contactsLauncher
                // receives the result.
                val intent = Intent(Intent.ACTION_PICK).apply {
                    type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                }
                fragment.contactsLauncher.launch(intent)
            }

            2 -> {
                fragment.viewModel.onEvent(ControllerHolder)
                val bshHistory = fragment.viewModel.uiState.value.bshHistory
                // The null check keeps repeated taps from stacking sheets while one is held, and
                // code 4 clears the field so the next tap can build a new sheet.
                if (fragment.numbersBottomSheet == null) {
                    fragment.numbersBottomSheet = PackagesNumbersBSH(
                        bshHistory,
                        fragment.viewModel.prefixesProvider.getPrefixes(),
                        ViewCallbackAdapter(fragment, 12),
                        PackagesFragmentLambda(fragment, 4)
                    )
                    fragment.numbersBottomSheet?.show(
                        fragment.childFragmentManager,
                        "PackagesNumbersBSH"
                    )
                }
                Unit
            }

            3 -> {
                val state = fragment.viewModel.uiState.value
                // Null selections become empty strings so every tracking parameter is a non-null
                // string.
                val params = hashMapOf(
                    "operator" to (state.selectedOperator ?: ""),
                    "subscriptionType" to (state.selectedSimType ?: ""),
                    "packageType" to (state.selectedOperator ?: "")
                )
                fragment.recordInTrackEvent("cl_packages_plp", params)
                fragment.setCurrentScreen("packages_plp", false)
                // State is read again here, so navigation uses whatever the state holds at this
                // moment.
                val nav = fragment.viewModel.uiState.value.let { s ->
                    ActionPackagesToPackagesPLP(
                        payModel = null,
                        packageType = s.selectedPackageType,
                        simType = s.selectedSimType,
                        mobileNumber = s.phoneNumber,
                        operator = s.selectedOperator
                    )
                }
                fragment.navigateTo(nav)
                Unit
            }

            4 -> {
                fragment.numbersBottomSheet = null
                Unit
            }

            // Throws instead of returning null, so callers always get a non-null Bundle.
            5 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

            else -> fragment
        }
    }
}
