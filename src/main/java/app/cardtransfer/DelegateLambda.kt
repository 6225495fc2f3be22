/*
 * A single zero-argument function object whose behaviour is picked by invoke_id and applied to an
 * untyped owner. Most ids call a producer on the owner and return its result as a
 * ViewModelStoreOwner. The rest pack a window library Version into one number, read a use case
 * list, step back through a pager, confirm and dismiss bottom sheets, or build a list adapter with
 * one item delegate. The owner must be the type the chosen id casts to, otherwise the cast throws
 * ClassCastException at call time, and ids outside 0 to 28 fall through to dismissing a packages
 * sheet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cardtransfer

import android.util.SparseArray
import androidx.lifecycle.ViewModelStoreOwner
import androidx.window.core.Version
import app.cardselection.CardManagementOptionsAction
import app.cardselection.CardRefundAction
import app.cardselection.CardSelectionLambda
import app.cardselection.CardTransferConfirmAction
import app.cardselection.CardTransferHubLambda
import app.cardselection.CreditTransferInfoLambda
import app.cardselection.GeneralBillEditSubmitAction
import app.cardselection.GeneralVerifyOtpSubmitAction
import app.cardselection.NationalCodeSubmitAction
import app.cardselection.NoInternetRetryAction
import app.cardselection.OtpConfirmLambda
import app.cardselection.VoucherSerialSubmitAction
import app.charity.CharityLazyFactory
import app.charity.CharityPdpActionLambda
import app.violation.CallbackDispatcher
import otp.authorization.OtpSubmitAction
import app.owner.ViewModelStoreOwnerProducer
import app.packagefilter.PackageHistoryAdapter
import app.packages.PackagesFragmentLambda
import app.packages.PackagesPlpSupplier
import app.payment.collectors.PaymentFragmentLambda
import app.ui.delegates.DelegateAdapter
import app.ui.delegates.DelegateAdapterDelegate
import app.ui.list.FaqAdapter
import com.telnorio.ewano.ui.bottom_sheet.AggregateInquiryBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.BuyChargeHelpBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.CarWageInquiryBSH
import com.telnorio.ewano.ui.bottom_sheet.IncreaseWalletDirectDebitBSH
import com.telnorio.ewano.ui.bottom_sheet.InstallmentDetailsBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.PackagesNumbersBSH
import com.telnorio.ewano.ui.bottom_sheet.PackagesPDPBSH
import com.telnorio.ewano.ui.fragments.close_credit.activation.MivaBexParentFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesFragmentVM
import java.math.BigInteger
import app.ownerproducer.OwnerProducerLambda

class DelegateLambda(
    private val owner: Any?,
    private val invoke_id: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (invoke_id) {

            // Each producer case also casts the produced value, so a producer returning anything
            // other than a ViewModelStoreOwner fails here rather than at the caller.
            0 -> (owner as OwnerProducerLambda).invoke() as ViewModelStoreOwner

            1 -> (owner as ViewModelStoreOwnerProducer).invoke() as ViewModelStoreOwner

            2 -> {
                val source = owner as Version


                // Packs the version as major shifted up 64 bits, minor shifted up 32 bits and
                // patch in the low 32 bits; for example 1.2.3 gives 2^64 + 2·2^32 + 3 =
                // 18446744082299486211. While minor and patch are non-negative and below 2^32, a
                // later version yields a larger number.
                val highOff: BigInteger =
                    BigInteger.valueOf(source.major.toLong()).shiftLeft(32)


                val midPart: BigInteger =
                    highOff.or(BigInteger.valueOf(source.minor.toLong()))


                val preLow: BigInteger =
                    midPart.shiftLeft(32)


                val finalVal: BigInteger =
                    preLow.or(BigInteger.valueOf(source.patch.toLong()))


                return finalVal
            }

            3 -> (owner as CharityLazyFactory).invoke() as ViewModelStoreOwner

            4 -> (owner as CharityPdpActionLambda).invoke() as ViewModelStoreOwner

            5 -> (owner as PackagesFragmentLambda).invoke() as ViewModelStoreOwner

            6 -> {
                val subOwner = owner as PackagesFragmentVM

                // Returns the operator types list straight from the packages use case rather than
                // a store owner.
                subOwner.packagesUseCase.operatorTypesList
            }

            7 -> (owner as PackagesPlpSupplier).invoke() as ViewModelStoreOwner

            8 -> (owner as OtpSubmitAction).invoke() as ViewModelStoreOwner

            9 -> {
                val fragment = owner as MivaBexParentFragment

                // Acts as a back step: on any page after the first it moves the pager one page
                // back, for example from page 2 to page 1, and only on the first page does it
                // leave the screen.
                val itemCount = fragment.binding.viewPager.currentItem

                if (itemCount > 0) {
                    fragment.goToStep(itemCount - 1)
                } else {
                    fragment.navigateBack()
                }
            }

            10 -> (owner as PaymentFragmentLambda).invoke() as ViewModelStoreOwner

            11 -> {
                                val sheet = owner as AggregateInquiryBottomSheet


                                // The callback is optional here, so the sheet still closes when
                                // none is set.
                                val onConfirm = sheet.callBack
                                onConfirm?.invoke()


                                sheet.dismiss()
                            }

            12 -> {
                val args = owner as BuyChargeHelpBottomSheet


                // Builds a delegate adapter whose only item delegate, under key 0, is an FAQ
                // adapter wired to the sheet through a dispatcher.
                SparseArray<DelegateAdapterDelegate<*, *>>().apply {


                    val dispatcher = CallbackDispatcher(args, 6)
                    val itemAdapter: DelegateAdapterDelegate<*, *> =
                        FaqAdapter(dispatcher)

                    put(0, itemAdapter)


                }.let { adapters ->

                    DelegateAdapter(adapters, null)
                }
            }

            13 -> {
                                val sheet = owner as CarWageInquiryBSH
                                // Unlike the other confirm sheets, this one is dismissed before
                                // its confirm callback runs.
                                sheet.dismiss()
                                sheet.onConfirm.invoke()
                            }

            14 -> {
                (owner as CardManagementOptionsAction).invoke() as ViewModelStoreOwner
                            }

            15 -> (owner as CardRefundAction).invoke() as ViewModelStoreOwner

            16 -> (owner as CardTransferHubLambda).invoke() as ViewModelStoreOwner

            17 -> (owner as CardTransferConfirmAction).invoke() as ViewModelStoreOwner

            18 -> (owner as CreditTransferInfoLambda).invoke() as ViewModelStoreOwner

            19 -> (owner as VoucherSerialSubmitAction).invoke() as ViewModelStoreOwner

            20 -> (owner as GeneralBillEditSubmitAction).invoke() as ViewModelStoreOwner

            21 -> (owner as CardSelectionLambda).invoke() as ViewModelStoreOwner

            22 -> (owner as OtpConfirmLambda).invoke() as ViewModelStoreOwner

            23 -> (owner as GeneralVerifyOtpSubmitAction).invoke() as ViewModelStoreOwner

            24 -> (owner as NationalCodeSubmitAction).invoke() as ViewModelStoreOwner

            25 -> {
                val sheet = owner as IncreaseWalletDirectDebitBSH


                val selectedType = sheet.increaseWalletType
                val debitState = sheet.directDebitState


                val onResult = sheet.callBack

                // Hands the sheet's chosen wallet type and direct debit state to its callback
                // before closing.
                onResult.invoke(selectedType, debitState)


                sheet.dismiss()
            }

            26 -> {
                val sheet = owner as InstallmentDetailsBottomSheet


                // Here the callback is not optional; it runs and then the sheet closes.
                sheet.callBack.invoke()


                sheet.dismiss()
            }

            27 -> (owner as NoInternetRetryAction).invoke() as ViewModelStoreOwner

            28 -> {
                // Uses the same single-delegate layout as id 12, with a package history delegate
                // bound to the numbers sheet.
                SparseArray<app.ui.delegates.DelegateAdapterDelegate<*, *>>().let { array ->

                    val adapter: DelegateAdapterDelegate<*, *> =
                        PackageHistoryAdapter(
                            CallbackDispatcher(owner as PackagesNumbersBSH, 8)
                        )

                    array.put(0, adapter)


                    val delegateAdapter = DelegateAdapter(array, null)

                    delegateAdapter
                }
            }

            else -> (owner as PackagesPDPBSH).dismiss()
        }
    }
}
