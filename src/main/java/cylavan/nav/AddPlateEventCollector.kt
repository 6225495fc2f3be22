package cylavan.nav

import app.passport.PassportFragmentDirections
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.PassportInquiryEntity
import com.telnorio.ewano.ui.fragments.car.addPlate.AddPlateFragment
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPVM
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragmentVM
import com.telnorio.ewano.ui.fragments.car_price.SubmitCarPriceUIState
import com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerFragment
import com.telnorio.ewano.ui.fragments.car_price.VehiclePartsStatusViewModel
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceFragment
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceHolderType
import com.telnorio.ewano.ui.fragments.car_price.setLoadingGradient
import android.view.View
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceEventType
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceViewModel
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector shared by several screens and view models; [kind] says what [source] is and what
 * each collected value does there. A kind that does not match the source fails with a
 * ClassCastException on the first emission.
 */
class AddPlateEventCollector(private val source: Any, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = handleState(value)

    suspend fun handleState(value: Any?) {
        when (kind) {
            // Add plate form: the submit button follows the form's validity.
            2 -> (source as AddPlateFragment).binding.submit.setLbIsEnable(value as Boolean)
            // Last violation inquiry: its states go to the details screen's list collector.
            8 -> (source as DraviRexPLPVM).stateHolder.emit(value as ResponseState<*>)
            // Passport inquiry: the report opens with the result, or with none after an error.
            10 -> {
                val state = value as ResponseState<*>
                val vm = source as PassportFragmentVM
                if (state is ResponseState.Success) {
                    vm.navigationEvents.emit(PassportFragmentDirections.actionPassportToReport(state.data as PassportInquiryEntity?))
                } else if (state is ResponseState.Error) {
                    vm.navigationEvents.emit(PassportFragmentDirections.actionPassportToReport(null))
                }
            }
            // Car price inquiry: the pager shows the page the view model asks for.
            14 -> (source as VehicleInquiryContainerFragment).viewpager.currentItem = value as Int
            // Toll payment confirmed (ConfirmTollInquiryAction): the states go to the invoice flow.
            13 -> (source as EvriNexPLPVM).invoiceFlow.emit(value as ResponseState<*>)
            // Car price payment (collectPayCarPrice): each state goes to the invoice screen.
            19 -> (source as VehiclePriceInvoiceViewModel).flow.emit(VehiclePriceInvoiceEventType.PayCarPrice(SubmitCarPriceUIState.of(value)))
            // Car bodies loaded (loadCarBody): the parts list gets them.
            16 -> ((value as? ResponseState.Success<*>)?.data as? List<*>)?.let { (source as VehiclePartsStatusViewModel).items.addAll(it.filterNotNull()) }
            // Car price start screen (collectVehiclePrice): the inquiry card's loading look.
            17 -> (value as? VehiclePriceHolderType.SetLoading)?.let { event ->
                (source as VehiclePriceFragment).view?.findViewById<View>(R.id.inquiryCv)?.setLoadingGradient(event.loading, { event.loading }, "")
            }
            // Credit transactions (TransactionsFetcher): each page set goes to the view model's state.
            12 -> credit.transactions.StateEmitter(source as com.telnorio.ewano.ui.fragments.credit.transactions.CreditTransactionsViewModel, value as androidx.paging.PagingData<Any>).emit()
            // Card transfer hub: the add-card request's states go to the hub sheet's event flow.
            26 -> (source as com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSHVm).eventFlow.emit(value as ResponseState<*>)
            // Credit transfer info sheet: the OTP request's states (app.cardselection.CreditTransferInfoStarter).
            27 -> (source as com.telnorio.ewano.ui.bottom_sheet.CreditTransferInfoBottomSheet).onOtpRequest(value as ResponseState<*>)
            // Voucher serial sheet (VoucherSerialCollectLambda): the submit loads while the serial is applied; the result goes
            // to the sheet's opener (its callback), and an applied serial closes the sheet.
            29 -> with(source as com.telnorio.ewano.ui.bottom_sheet.EnterVoucherSerialBottomSheet) {
                val state = value as ResponseState<*>
                binding.btnSubmitVoucher.setLoading(state is ResponseState.Loading)
                if (state is ResponseState.Success) { callback(true, null); dismiss() }
                else if (state is ResponseState.Error) callback(false, state.localException)
            }
            else -> throw IllegalStateException("AddPlateEventCollector kind $kind has no handler")
        }
    }
}
