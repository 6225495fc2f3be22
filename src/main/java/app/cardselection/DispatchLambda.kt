/*
 * Runs one of many small sheet actions, chosen by an integer kind, against a loosely typed target
 * and returns whatever that action yields. Some kinds hand back the target itself or a freshly
 * built DelegateAdapter. Some invoke another lambda and cast its result to ViewModelStoreOwner.
 * The rest fire a selection callback and dismiss a bottom sheet. The kind and target must match,
 * since every branch casts target unchecked and a mismatch throws ClassCastException.
 */
package app.cardselection

import android.util.SparseArray
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.prilera.activation.ActivationResultClickAction
import app.prilera.activation.AuthorizeCallback
import app.prilera.activation.PaymentConfigFragmentLambda
import app.prilera.activation.ResultFragmentRetryAction
import app.gift.list.GiftProductDelegate2
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.PrivoToBSH
import com.telnorio.ewano.ui.bottom_sheet.StatesAndCitiesBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.TopUpNumbersBSH
import com.telnorio.ewano.ui.bottom_sheet.VINBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.VehicleViolationInquiryBSH
import com.telnorio.ewano.ui.bottom_sheet.ViolationPhotoDialog
import com.telnorio.ewano.ui.bottom_sheet.VoucherBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarColorBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarManufacturerBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarModelBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarTypeBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarYearBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.charity.CharityProvincesBSH
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PrileRaWebViewFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.IdSerialHelpFragment
import phonenumbers.PhoneNumberHistoryAdapter
import profile.ProfileActions
import privoto.PlpProvider
import privoto.PrivoToLambda
import privoto.PrivoToFragmentLambda

/**
 * Shared no-argument lambda; [kind] selects which body runs against [target].
 */
class DispatchLambda(
    private val target: Any,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Dismissing branches yield Unit, so callers that need a value must use the kinds that return
     * the target, an adapter or an owner.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> target as PaymentConfirmBottomSheet
        // Kinds 1 and 12 chain to another DispatchLambda; for example, kind 1 wrapping a kind-0
        // lambda returns that lambda's PaymentConfirmBottomSheet, which must then pass the cast to
        // ViewModelStoreOwner.
        1 -> (target as DispatchLambda).invoke() as ViewModelStoreOwner
        2 -> (target as PlateSignAdapterLambda).invoke() as ViewModelStoreOwner
        3 -> (target as DamavandConfirmAdapter).invoke() as ViewModelStoreOwner
        4 -> (target as AddRoutePlateSheet).invoke() as ViewModelStoreOwner
        5 -> {
            val sheet = target as PrivoToBSH
            // Delegates are keyed by view type, and only key 0 is registered, so the adapter has a
            // single row kind whose clicks go to the sheet's onCardClicked.
            val adapterDelegates = SparseArray<DelegateAdapter.DelegatedCallback<out Any, ViewBinding>> ()
            val giftProductDelegate2 = GiftProductDelegate2(sheet.requireContext(), sheet::onCardClicked)
            adapterDelegates.put(0, giftProductDelegate2)
            DelegateAdapter(adapterDelegates, null)
        }
        6 -> {
            with(target as StatesAndCitiesBottomSheet) {
                // Dismissal comes first; the title, the chosen values and the adapter items are
                // still read from the sheet afterwards.
                dismiss()
                // The sheet's title picks the callback by comparing it with two string resources;
                // a title matching neither fires nothing but still clears the marks.
                val stateTitle = getString(2132018338)
                val currentTitle = title
                if (currentTitle == stateTitle) {
                    // chosenState must already be set when the title matches, otherwise the
                    // non-null assertion throws.
                    onStateSelected.invoke(chosenState!!)
                }
                if (currentTitle == getString(2132017433)) {
                    // The same rule holds for chosenCity under the second title.
                    onCitySelected.invoke(chosenCity!!)
                }
                // clear the selection marks so the list opens unselected next time
                val items = adapter.items
                if (items.isNotEmpty()) {
                    for (entity in items) {
                        entity.isSelected = false
                    }
                }
            }
        }
        7 -> (target as ThemeViewModel).invoke() as ViewModelStoreOwner
        8 -> {
            val sheet = target as TopUpNumbersBSH
            val adapterDelegates = SparseArray<DelegateAdapter.DelegatedCallback<out Any, ViewBinding>> ()
            // Picking a history entry passes it straight to the view model's setCorrectedNumber;
            // this kind does not dismiss the sheet.
            val phoneNumberHistoryAdapter = PhoneNumberHistoryAdapter(sheet.requireContext(), {
                sheet.viewModel.setCorrectedNumber(it)
            })
            adapterDelegates.put(0, phoneNumberHistoryAdapter)
            DelegateAdapter(adapterDelegates, null)
        }
        // Kinds 9, 16 and 17 only close their sheet or fragment and yield Unit.
        9 -> (target as VINBottomSheet).dismiss()
        10 -> {
            with(target as VehicleViolationInquiryBSH) {
                // The owner's callback runs before the sheet closes.
                callBack.invoke()
                dismiss()
            }
        }
        11 -> target as ViolationPhotoDialog
        12 -> (target as DispatchLambda).invoke() as ViewModelStoreOwner
        13 ->
            with(target as VoucherBottomSheet) {
                // The sheet is dismissed before the id and title are read.
                dismiss()

                val details = giftCardDetails
                // Without details there is no card to add a serial to, so the sheet only closes.
                details?.let {
                    addVoucherSerialCard.invoke(it.id, it.title)
                }
            }
        // Kinds 14, 15, 18 to 20 and 26 to 28 follow the same invoke-and-cast pattern as kind 1.
        14 -> (target as ActivationResultClickAction).invoke() as ViewModelStoreOwner
        15 -> (target as AuthorizeCallback).invoke() as ViewModelStoreOwner
        16 -> (target as PrileRaWebViewFragment).dismiss()
        17 -> (target as IdSerialHelpFragment).dismiss()
        18 -> (target as PaymentConfigFragmentLambda).invoke() as ViewModelStoreOwner
        19 -> (target as ResultFragmentRetryAction).invoke() as ViewModelStoreOwner
        20 -> (target as ProfileActions).invoke() as ViewModelStoreOwner
        21 -> {
            with(target as CarColorBottomSheet) {
                // Reading the property once into a local lets the null check and the callback see
                // the same value.
                val selectedItem = selectedItem
                // With nothing selected the tap does nothing and the sheet stays open; kinds 22 to
                // 25 repeat this for the other car-price sheets.
                if (selectedItem != null) {
                    selectionCallback.invoke(selectedItem)
                    dismiss()
                }
            }
        }
        22 -> {
            with(target as CarManufacturerBottomSheet) {
                val selectedItem = selectedItem
                if (selectedItem != null) {
                    selectionCallback.invoke(selectedItem)
                    dismiss()
                }
            }
        }
        23 -> {
            with(target as CarModelBottomSheet) {
                val selectedItem = selectedItem
                if (selectedItem != null) {
                    selectionCallback.invoke(selectedItem)
                    dismiss()
                }
            }
        }
        24 -> {
            with(target as CarTypeBottomSheet) {
                val selectedItem = selectedItem
                if (selectedItem != null) {
                    selectionCallback.invoke(selectedItem)
                    dismiss()
                }
            }
        }
        25 -> {
            with(target as CarYearBottomSheet) {
                val selectedItem = selectedItem
                if (selectedItem != null) {
                    selectionCallback.invoke(selectedItem)
                    dismiss()
                }
            }
        }
        26 -> (target as PrivoToFragmentLambda).invoke() as ViewModelStoreOwner
        27 -> (target as PrivoToLambda).invoke() as ViewModelStoreOwner
        28 -> (target as PlpProvider).invoke() as ViewModelStoreOwner
        else -> {
            // Any kind not matched above, including negatives or values past 28, lands here and
            // treats target as a CharityProvincesBSH.
            with(target as CharityProvincesBSH) {
                // NO_POSITION (-1) means no row was picked, so nothing fires and the sheet stays
                // open.
                if(selectedPosition != RecyclerView.NO_POSITION) {
                    itemClick.invoke(selectedPosition)
                    dismiss()
                }
            }
        }
    }
}
