/*
 * Turns one integer kind into one of CreditAddressRecordFragment's UI actions, so a single
 * Function0 class can be handed out wherever a no-argument callback is needed. Every action works
 * through the fragment's viewModel, binding, arguments and its mutable statesAndCitiesSheet field,
 * so invoke should run only while the fragment is attached and its binding exists. The province
 * and city pickers share that one sheet field: each closes the sheet it holds before storing a new
 * one. Kinds that perform an action return Unit, and kinds 5 and 6 return the arguments Bundle.
 */
package addressrecord

import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import app.navigation.actions.ReceiverDispatchFunction
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.StatesAndCitiesBottomSheet
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment
import app.ui.dialog.DialogHelper
import java.lang.ref.WeakReference

// CreditAddressRecordFragment 中的各个回调，kind 决定执行哪一个：
//   0 -> 返回上一页        1 -> 删除确认对话框
//   2 -> 保存地址          3 -> 选择省份        4 -> 选择城市
//   5、6 -> 读取导航参数    其它 -> 返回 fragment 本身
class AddressRecordAction(
    private val fragment: CreditAddressRecordFragment,
    private val kind: Int,
) : Function0<Any?> {

    /**
     * Each handled kind returns from inside its branch, so only kinds outside 0 to 6 reach the
     * final return.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> { fragment.navigateBack(); return Unit }
            1 -> {
                // The dialog's button handling goes to an AddressRecordFieldListener built with
                // kind 1. requireContext throws IllegalStateException if the fragment is not
                // attached.
                DialogHelper.showDialog(
                    context = WeakReference(fragment.requireContext()),
                    title = fragment.getString(R.string.is_remove_ewano_cart_string),
                    messageText = fragment.getString(R.string.is_remove_ewano_cart_message_string),
                    positiveText = fragment.getString(R.string.yes_string),
                    negativeText = fragment.getString(R.string.no_string),
                    newDialog = false,
                    buttonAction = AddressRecordFieldListener(fragment, 1),
                )
                return Unit
            }
            2 -> {
                val vm = fragment.viewModel
                val args = fragment.parentViewModel.value
                // Joins the province, city, region field text, street and alley into one display
                // string, with the labels taken from resources and the parts separated by the "،"
                // character. For example, province P and city C give " <state label> P ، <city
                // label> C ،" followed by the region text.
                fragment.viewModel.setDistrictName(
                    " ${fragment.getString(R.string.state_string)} ${vm.provinceName} ، " +
                    "${fragment.getString(R.string.city_string)} ${vm.cityName} ،" +
                    "${fragment.binding.regionInput.text}  " +
                    "${fragment.getString(R.string.street_string_1)} ${vm.streetName}  ،  " +
                    "${fragment.getString(R.string.alley)} ${vm.alleyName}"
                )
                // Both save calls receive the same six values, with latitude and longitude sent as
                // strings. Only the isFromMivaBex flag on the parent view model decides which one
                // runs.
                if (args.isFromMivaBex) {
                    fragment.viewModel.creditInfoSave(
                        vm.cityQuery,
                        vm.postalCode,
                        vm.fullAddress,
                        vm.latitude.toString(),
                        vm.longitude.toString(),
                        vm.addressTitle
                    )
                } else {
                    fragment.viewModel.creditCountryCityInfoSave(
                        vm.cityQuery,
                        vm.postalCode,
                        vm.fullAddress,
                        vm.latitude.toString(),
                        vm.longitude.toString(),
                        vm.addressTitle
                    )
                }
                return Unit
            }
            3 -> {
                // With no provinces loaded yet, no sheet is shown and loadCity is called instead,
                // so the user has to tap again once the data arrives.
                if (fragment.viewModel.provinces.isNotEmpty()) {
                    // Closes and forgets any sheet that is still open, so the field never refers
                    // to two sheets at once.
                    fragment.statesAndCitiesSheet?.apply {
                        dismiss()
                        fragment.statesAndCitiesSheet = null
                    }

                    // The sheet gets the province list, a title and the province field's current
                    // text. Its two callbacks are ReceiverDispatchFunction objects for kinds 20
                    // and 21, cast to the (StateAndCitiesEntity) -> Unit type the constructor
                    // expects.
                    fragment.statesAndCitiesSheet =
                            StatesAndCitiesBottomSheet(
                                    fragment.viewModel.provinces,
                                    fragment.getString(R.string.state_title_string),
                                    fragment.binding.provinceInput.text.toString(),
                                    (ReceiverDispatchFunction(fragment, 20) as (StateAndCitiesEntity) -> Unit),
                                    (ReceiverDispatchFunction(fragment, 21) as (StateAndCitiesEntity) -> Unit)
                            )

                    fragment.statesAndCitiesSheet?.show(
                            fragment.childFragmentManager,
                            "StatesAndCitiesBottomSheet"
                    )
                } else {
                    fragment.viewModel.loadCity()
                }
                return Unit
            }
            4 -> {
                // Without a selected province, a message is shown and any open sheet is left in
                // place. Otherwise the old sheet is closed before the city list is opened.
                if (fragment.viewModel.selectedProvince.value == null) {
                    val provinceText = fragment.getString(R.string.please_select_province)
                    fragment.showMessage(provinceText)
                } else {
                    fragment.statesAndCitiesSheet?.apply {
                        dismiss()
                        fragment.statesAndCitiesSheet = null
                    }
                }

                if (fragment.viewModel.selectedProvince.value != null) {
                    // The city sheet opens only when a province is selected and provinces is
                    // non-empty. It lists getCitiesForSelectedProvince and uses dispatch kinds 22
                    // and 23.
                    if (fragment.viewModel.provinces.isNotEmpty()) {
                        fragment.statesAndCitiesSheet =
                                StatesAndCitiesBottomSheet(
                                        fragment.viewModel.getCitiesForSelectedProvince(),
                                        fragment.getString(R.string.city_string),
                                        fragment.binding.cityInput.text.toString(),
                                        (ReceiverDispatchFunction(fragment, 22) as (StateAndCitiesEntity) -> Unit),
                                        (ReceiverDispatchFunction(fragment, 23) as (StateAndCitiesEntity) -> Unit),
                                )

                        fragment.statesAndCitiesSheet?.show(
                                fragment.childFragmentManager,
                                "StatesAndCitiesBottomSheet"
                        )
                    }
                }
                return Unit
            }
            5 -> {
                // Throws IllegalStateException naming the fragment when it has no arguments
                // Bundle. Kind 6 below behaves the same way.
                return fragment.arguments ?:
                    throw IllegalStateException(
                            "Fragment " + fragment + " has null arguments"
                    )
            }
            6 -> {
                return fragment.arguments ?:
                    throw IllegalStateException(
                            "Fragment " + fragment + " has null arguments"
                    )
            }
        }
        return fragment
    }
}
