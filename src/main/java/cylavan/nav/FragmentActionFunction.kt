/*
 * Holds one no-argument callback whose integer index picks one of many screen actions, run against
 * a single bound receiver. Most branches read the current view-model state and the configured
 * wage, build a PaymentModelEntity, and navigate to a payment screen. The other branches toggle a
 * loading flag, open an OTP sheet, submit a wallet transfer on an IO dispatcher, start a
 * reset-password collection, or reload cards. The receiver and index are fixed at construction and
 * checked only when invoke runs, so the receiver must be the type that its index expects.
 */
package cylavan.nav

import app.callbacks.LoadingStateHolder
import app.drivinglicense.callbacks.ActionDrivingLicenseFragmentToPaymentFragment
import app.ui.coroutines.ActionToPaymentFragment
import app.passport.ActionPassportToPayment
import app.carprice.PaymentFragmentAction
import app.credit.detail.FromDetailActionToRulesAndContract
import app.wallet.CreditTransferSubmitter
import app.ui.dialog.DialogHelper
import card.management.BooleanResultHandler
import card.management.collectResetPassword
import dialog.ViewController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.core.data.source.entity.credit.CreditContractType
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.CarBodies
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceEntityPaymentObject
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreObjectModel
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreRequestBody
import com.telnorio.ewano.data.enums.FlowType
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragment
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragment
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment
import com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragment
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment
import java.lang.ref.WeakReference

/**
 * Implementing Function0<Unit> lets an instance go anywhere a `() -> Unit` listener is accepted;
 * two instances with the same receiver but different indices do different work.
 */
class FragmentActionFunction : Function0<Unit> {
    // Selects which bound callback this reference invokes.
    val index: Int

    // The screen or holder whose member this reference stands for.
    val boundReceiver: Any?

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        index: Int
    ) {
        // invoke reads only these two fields, so the receiver and index alone decide what a call
        // does.
        this.boundReceiver = receiver
        this.index = index
    }

    /**
     * The owner class and method name are derived from the index only for reflection and equality;
     * indices that fall to the else branches report CylaVanFragment and
     * wageMessageBottomSheetCallBack even when the receiver is another type.
     */
    constructor(receiver: Any?, index: Int) : this(
        0, receiver, when (index) {
            // Several indices share an owner class: 16 and 17 map to CreditDetailFragment, and 18
            // and 19 map to EwanoCardManagementFragment. For example, index 17 yields owner
            // CreditDetailFragment, name "lorbeRelTermsAndConditionsCallBack" and signature
            // "lorbeRelTermsAndConditionsCallBack()V".
            1 -> LoadingStateHolder::class.java
            in listOf(18, 19) -> EwanoCardManagementFragment::class.java
            in listOf(16, 17) -> CreditDetailFragment::class.java
            13 -> WalletToWalletFragment::class.java
            9 -> VehicleInquiryContainerFragment::class.java
            7 -> PassportFragment::class.java
            6 -> DrivingNegativeScoreFragment::class.java
            5 -> DrivingLicenseFragment::class.java
            8 -> CreditTransferFragment::class.java
            else -> CylaVanFragment::class.java
        }, when (index) {
            // The name table is repeated inside the signature string and suffixed with "()V", the
            // JVM descriptor for a method with no arguments that returns void; the two tables must
            // stay in step.
            1 -> "refresh"
            13 -> "confirmationCallback"
            16 -> "lorbeRelContractItemCallBack"
            17 -> "lorbeRelTermsAndConditionsCallBack"
            18 -> "getDynamicPasswordItemClicked"
            19 -> "activeOrDeActiveDynamicPasswordItemClicked"
            8 -> "onVerifyButtonClicked"

            else -> "wageMessageBottomSheetCallBack"
        }, "${
            when (index) {
                1 -> "refresh"
                13 -> "confirmationCallback"
                16 -> "lorbeRelContractItemCallBack"
                17 -> "lorbeRelTermsAndConditionsCallBack"
                18 -> "getDynamicPasswordItemClicked"
                19 -> "activeOrDeActiveDynamicPasswordItemClicked"
                8 -> "onVerifyButtonClicked"

                else -> "wageMessageBottomSheetCallBack"
            }
        }()V", 0, index
    )

    /**
     * Each branch casts boundReceiver to the type it needs, so a receiver paired with the wrong
     * index throws ClassCastException at click time. Index 19, any index above 18 and any negative
     * index all reach the final else branch.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                // The id and phone fields are read at click time.
                val fragment = boundReceiver as CylaVanFragment
                // This uses the same request type as index 7 but is tagged "PLATE" instead of
                // "PASSPORT". The title is a fixed string resource followed directly by
                // getCylaVanTitle(), or by title_car_plate when that is null; unlike index 7, no
                // space is inserted.
                val body = ShayradSubmitRequestBody(
                    fragment.viewModel.idField.value,
                    fragment.viewModel.phoneField.value,
                    "PLATE"
                )
                (ActionCylaVanFragmentToPaymentFragment(
                    PaymentModelEntity(
                        paymentType = PaymentType.cylaVan,
                        amount = fragment.viewModel.config.getConfigFromMemoryOrLocal().configuration.coreServices.cylaVan.config.wage,
                        title = fragment.getString(2132018709) + (fragment.viewModel.getCylaVanTitle()
                            ?: fragment.getString(R.string.title_car_plate)),
                        objectModel = body,
                    )
                )
                    ).apply {
                    body.toString()
                }.also(fragment::navigateTo)
            }

            // Index 1 raises the loading flag, while indices 2 and 3 both clear it, so either of
            // those can end a loading state started by index 1.
            1 -> (boundReceiver as LoadingStateHolder).loadingState.set(true)
            2 -> (boundReceiver as LoadingStateHolder).loadingState.set(false)
            3 -> (boundReceiver as LoadingStateHolder).loadingState.set(false)
            4 -> {
                // Indices 4 and 14 do the same navigation from different fragments. The selected
                // address is cast to a non-null AddressDetailsEntity, so invoking before an
                // address is chosen throws instead of navigating.
                val fragment = boundReceiver as CreditCardReissueFragment
                (android.support.v4.media.session.FragmentResults.toEditAddress(
                    fragment.viewModel.selectedAddress.value as AddressDetailsEntity,
                    3
                )).also(fragment::navigateTo)
            }

            // Unlike the other payment branches, this model carries no objectModel, so the payment
            // screen gets only the type, the wage and the title.
            5 -> {
                val fragment = boundReceiver as DrivingLicenseFragment
                (ActionDrivingLicenseFragmentToPaymentFragment(
                    PaymentModelEntity(
                        paymentType = PaymentType.drivingLicense,
                        amount = fragment.viewModel.config.getConfigFromMemoryOrLocal().configuration.coreServices.drivingLicense.config.wage,
                        title = fragment.getString(2132018709) + (fragment.viewModel.getDrivingLicenseTitle()
                            ?: fragment.getString(R.string.driving_lic_description)),
                    )
                )
                    ).also(fragment::navigateTo)
            }

            6 -> {
                // The national code, phone number and certificate number are read when the
                // callback fires. The title has no fixed prefix and falls back to
                // get_negative_driving_score when the view model gives no title.
                val fragment = boundReceiver as DrivingNegativeScoreFragment
                SubmitNegativeScoreObjectModel(
                    SubmitNegativeScoreRequestBody(
                        fragment.mVM.nationalCode.value,
                        fragment.mVM.phoneNumber.value,
                        fragment.mVM.certificateNumber.value
                    )
                ).let {
                    (ActionToPaymentFragment(
                        PaymentModelEntity(
                            paymentType = PaymentType.drivingNegativeScore,
                            amount = fragment.mVM.config.getConfigFromMemoryOrLocal().configuration.coreServices.drivingNegativeScore.config.wage,
                            objectModel = it,
                            title = fragment.mVM.getDrivingNegativeScoreTitle() ?: fragment.getString(R.string.get_negative_driving_score)
                        )
                    ))
                }.also(fragment::navigateTo)
            }

            7 -> {
                // The title joins the passport title and the service title with a space;
                // when serviceTitle is null the default request text is used instead.
                val fragment = boundReceiver as PassportFragment
                (ActionPassportToPayment(
                    PaymentModelEntity(
                        paymentType = PaymentType.passport,
                        amount = fragment.viewModel.config.getConfigFromMemoryOrLocal().configuration.coreServices.passport.config.wage,
                        title = "${fragment.getString(R.string.passport_title)} ${fragment.viewModel.getPassportTitle() ?: fragment.getString(R.string.submit_request_passport)}",
                        objectModel = ShayradSubmitRequestBody(
                            fragment.viewModel.nationalCodeState.value,
                            fragment.viewModel.phoneNumberState.value,
                            "PASSPORT"
                        ),
                    )
                )
                    ).also(fragment::navigateTo)
            }

            8 -> {
                val fragment = boundReceiver as CreditTransferFragment
                // The fragment itself is passed to the sheet. The sheet is added to the fragment's
                // child manager under a fixed tag, so it shares the fragment's lifecycle.
                GeneralVerifyOtpBSH(
                    FlowType.CREDIT_TRANSFER,
                    fragment.viewModel.userInfo.phoneNumber,
                    false,
                    fragment
                ).show(
                    fragment.childFragmentManager, "GeneralVerifyOtpBSHfor CreditTransferFragment"
                )
                fragment.args.source
            }

            9 -> {
                (boundReceiver as VehicleInquiryContainerFragment).apply {
                    val bodyCode: ArrayList<String> = ArrayList()
                    val bodyName: ArrayList<String> = ArrayList()
                    val exchangeCode: ArrayList<String> = ArrayList()
                    val exchangeName: ArrayList<String> = ArrayList()
                    bodyItems.forEach {
                        bodyCode.add(it.code)
                        bodyName.add(it.title)
                    }
                    exchangeItems.forEach {
                        exchangeCode.add(it.code)
                        exchangeName.add(it.title)
                    }
                    // carModelInfo may be null; every string field then falls back to "" while
                    // carBodies is still filled from the lists above.
                    carModelInfo.let {
                        // manufacturingYear is filled from carYear, the same source as carYear, so
                        // the two fields always match.
                        SubmitCarPriceRequestBody(
                            carBodies = CarBodies(bodyCode, bodyName, exchangeCode, exchangeName),
                            carModelCode = it?.carModel ?: "",
                            carYear = it?.carYear ?: "",
                            carKilometer = it?.kilometer ?: "",
                            carColorCode = it?.color ?: "",
                            carBrandCode = it?.brand ?: "",
                            carCode = it?.carCode ?: "",
                            carTypeCode = it?.carTypeCode ?: "",
                            manufacturingYear = it?.carYear ?: "",
                            manufacturingValue = it?.manufacturingValue ?: "",
                            modelValue = it?.modelValue ?: "",
                            yearValue = it?.yearValue ?: "",
                            typeValue = it?.typeValue ?: "",
                            colorValue = it?.colorValue ?: "",
                        )
                    }.let { paymentObject ->
                        SubmitCarPriceEntityPaymentObject(
                            paymentObject
                        )
                    }.let {
                        (PaymentFragmentAction(
                            PaymentModelEntity(
                                paymentType = PaymentType.carPrice,
                                amount = viewModel.config.getConfigFromMemoryOrLocal().configuration.coreServices.carPrice.config.wage,
                                objectModel = it,
                                title = viewModel.config.getConfigFromMemoryOrLocal().configuration.coreServices.carPrice.title ?: getString(R.string.car_price_title),
                            )))
                    }.also(::navigateTo)
                }
            }

            // The action is forwarded with a false argument; what it means is decided inside
            // CardTransferPDPFragment.onAction.
            10 -> (boundReceiver as CardTransferPDPFragment).onAction(false)
            // Indices 11 and 12 behave identically, each calling perform on the bound
            // ViewController.
            11 -> (boundReceiver as ViewController).perform()
            12 -> (boundReceiver as ViewController).perform()
            13 -> {
                val fragment = boundReceiver as WalletToWalletFragment
                fragment.viewModel.run {
                    // The request is built on the calling thread before the launch, so it holds
                    // the field values from the moment of the click. The amount text is cast to a
                    // non-null String and parsed with toInt: null, non-numeric text or a value
                    // above 2147483647 (such as "3000000000") throws before anything is submitted.
                    val request = TransferSubmitRequest(
                        plateNumber = destinationWallet.value as String?,
                        nationalCode = destinationName.value as String?,
                        amount = (amountText.value as String).toInt(),
                        description = transferDescription
                    )
                    // Submission runs on the IO dispatcher within viewModelScope, so it is
                    // cancelled if the view model is cleared before it finishes.
                    viewModelScope.launch(
                        coroutineDispatchers.ioDispatchers()
                    ) { CreditTransferSubmitter(this@run, request).submit() }
                }
            }

            14 -> {
                val fragment = boundReceiver as CardAddressFragment
                (android.support.v4.media.session.FragmentResults.toEditAddress(
                    fragment.viewModel.selectedAddress.value as AddressDetailsEntity,
                    3
                )).also(fragment::navigateTo)
            }

            // Index 15 hands the action to CardRegistrationContainerFragment.onAction with no
            // arguments.
            15 -> (boundReceiver as CardRegistrationContainerFragment).onAction()
            // Indices 16 and 17 use the same navigation action and differ only in the contract
            // type: CONTRACT opens the contract, RULE opens the rules.
            16 -> FromDetailActionToRulesAndContract(CreditContractType.CONTRACT).also((boundReceiver as CreditDetailFragment)::navigateTo)
            17 -> FromDetailActionToRulesAndContract(CreditContractType.RULE).also((boundReceiver as CreditDetailFragment)::navigateTo)
            18 -> {
                val fragment = boundReceiver as EwanoCardManagementFragment
                fragment.viewModel.run {
                    // The collection is launched on viewModelScope using the dispatcher that comes
                    // with a supervisor job, and it ends when the view model is cleared.
                    viewModelScope.launch(
                        coroutineDispatchers.ioDispatchersWithSupervisorJob()
                    ) { collectResetPassword(this@run) }
                }
            }

            else -> {
                val fragment = boundReceiver as EwanoCardManagementFragment
                // When the view model is initialized, cards are reloaded with loadCards(false).
                // Otherwise a dialog explains that the user has not entered with the required
                // credit type. The context is wrapped in a WeakReference so the helper does not
                // hold the fragment's context strongly, and finishAll is false.
                if (fragment.viewModel.isInitialized)
                    fragment.viewModel.loadCards(false)
                else
                    DialogHelper.showDialog(
                        activityContext = WeakReference(fragment.requireContext()),
                        dialogTitle = fragment.getString(R.string.return_to_app),
                        dialogText = fragment.getString(R.string.you_have_not_entered_the_application_with_your_desired_credit_type),
                        positiveButtonText = fragment.getString(R.string.return_title),
                        negativeButtonText = fragment.getString(R.string.back_to_prev_page),
                        finishAll = false,
                        confirmCallBack = BooleanResultHandler(fragment, 0)
                    )
            }
        }
    }
}
