package app.cardselection

import androidx.lifecycle.ViewModelStoreOwner
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.core.data.source.entity.profile.PhoneNumbersHistoryEntity
import com.telnorio.ewano.ui.bottom_sheet.PlateSignBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.PrivoToBSH
import com.telnorio.ewano.ui.bottom_sheet.StatesAndCitiesBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.TopUpNumbersBSH
import com.telnorio.ewano.ui.bottom_sheet.violation.AddPlateRequestOtpBSH

/** The owner lambdas of DispatchLambda kinds 3 and 7: the sheets' own lambdas, whose last kind returns the sheet. */
internal typealias DamavandConfirmAdapter = PosQrInitLambda
internal typealias ThemeViewModel = ThemeSelectionAction

/** The add-plate sheet's view-model owner (DispatchLambda kind 4): the sheet itself. */
class AddRoutePlateSheet(private val sheet: AddPlateRequestOtpBSH) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = sheet
}

/** The states/cities sheet under the names of the confirm body (DispatchLambda kind 6). */
val StatesAndCitiesBottomSheet.title get() = bottomSheetTitle
val StatesAndCitiesBottomSheet.onStateSelected get() = selectedState
val StatesAndCitiesBottomSheet.onCitySelected get() = selectedCity
var StateAndCitiesEntity.isSelected: Boolean
    get() = selected
    set(value) { selected = value }

/** A picked gift card closes the sheet and tells the opener, as the sheet's own click handler does. */
fun PrivoToBSH.onCardClicked(item: Any) {
    dismiss()
    callback.backClicked(null, 0)
}

/** The numbers sheet's pick as the older body names it (TopUpNumbersBSH.viewModel): the sheet's own handler (CallbackDispatcher kind 9). */
fun TopUpNumbersBSH.setCorrectedNumber(entity: PhoneNumbersHistoryEntity) =
    app.violation.CallbackDispatcher(this, 9).invoke(entity, historyList.indexOf(entity), selectedIndex)

/** A picked plate letter goes through the sheet's own handler (CallbackDispatcher kind 25). */
fun PlateSignBottomSheet.onPlateSignSelected(letter: String) {
    app.belbero.CallbackDispatcher(this, 25).invoke(letter)
}


/** The gift items' country as the chip filter names it: the chips carry the country titles. */
val Any.attributes get() = (this as? com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity)?.attributes
val com.telnorio.ewano.core.data.source.entity.gift.GiftItemAttributeEntity.abbreviation get() = countryTitle

/** The PLP chips' listener: the checked countries become the selection and the list is filtered to them (all items when none). */
val com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragment.backCallback
    get() = com.google.android.material.chip.ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
        items.clear()
        checkedIds.mapTo(items) { group.findViewById<com.google.android.material.chip.Chip>(it)?.text.toString() }
        adapter.submitList(if (items.isEmpty()) viewModel.items else viewModel.items?.filter { item -> items.any { it == item.attributes?.abbreviation } })
    }
