/*
 * Bundles several fragment callbacks behind one two-argument function object that can be handed to
 * dialogs, adapters and bottom sheets as a listener. The kind fixed at construction decides which
 * fragment the receiver must be and which branch invoke runs. The companion supplies the matching
 * owner, name and signature for the function-reference base. Kind 4 creates a kind 2 instance on
 * the same fragment, so the voucher sheet reports back through this class.
 */
package app.bill2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.ui.binding.ContainerBinding
import app.ui.dialog.DateUtils
import card.issuance.ActionToPaymentFragment
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.source.entity.config.HomeBannerEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.config.ServiceCodeEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBill
import com.telnorio.ewano.data.enums.CardIssueEnum
import com.telnorio.ewano.ui.bottom_sheet.EnterVoucherSerialBottomSheet
import com.telnorio.ewano.ui.dialog.folder_view.BlurFolderDialogFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPDPFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment
import com.google.gson.Gson
import kotlin.jvm.internal.FunctionReferenceImpl
import privoto.FragmentCallbackAdapter

/**
 * Extends the Kotlin function-reference runtime type so instances act like bound references to
 * fragment methods; Function2 lets them be passed and cast wherever a two-parameter function is
 * expected.
 */
class CancelListener : FunctionReferenceImpl, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke: 0 to 6 each have their own case, and every other value,
     * including 7, runs the last branch.
     */
    val kind: Int

    /**
     * The reflective details pass straight to the base, but kind is always set to 5 here whatever
     * they name, so instances built this way only run the card-issuance branch.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        kind = 5
    }

    /**
     * Owner, name and signature are derived from kind, arity is 2 to match invoke, and receiver
     * becomes the fragment that each branch casts to.
     */
    constructor(receiver: Any?, kind: Int) : super(
        2,
        receiver,
        ownerOf(kind),
        nameOf(kind),
        signatureOf(kind),
        0
    ) {
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts receiver and arguments without checks; a kind paired with the wrong
        // receiver or argument types throws ClassCastException. Any kind outside 0 to 6 falls to
        // the SoldaRoPDPFragment branch.
        when (kind) {
            0 -> {
                val success = p1 as Boolean
                val payment = p2 as EditBill
                with(receiver as ServiceBillFragment) {
                    // When the flag is true the bill list is reloaded for the current date; when
                    // it is false nothing happens here.
                    if (success) {
                        viewModel.loadBills(DateUtils.currentDate())
                    }
                }
            }
            1 -> {
                val model = p1 as ServiceCodeEntity
                val view = p2 as View
                with(receiver as ServicesHostFragment) {
                    model.toString()
                    // An inactive service only shows the coming-soon message; for an active one,
                    // the code decides between opening the service directly and opening a folder
                    // of sub-services.
                    if (model.status == "ACTIVE") {
                        if (model.code != "GROUP") {
                            // A null code is passed on as an empty string rather than skipping
                            // openService.
                            val code = model.code ?: ""
                            val configuration: NewConfigurationEntity =
                                configViewModel.configUseCase.getConfigFromMemoryOrLocal().configuration
                            val container: ContainerBinding = binding.container
                            openService("service", code, configuration)
                        } else {
                            // Center of the clicked item on screen, where the folder dialog opens from
                            val (x, y) = with(view) {
                                val location = IntArray(2)
                                getLocationOnScreen(location)
                                // Example: an item at screen position (100, 400) sized 201 by 80
                                // gives a center of (200, 440), because integer division drops the
                                // half pixel.
                                Pair(location[0] + width / 2, location[1] + height / 2)
                            }
                            val serviceGroups: List<ServiceCodeEntity> = model.serviceGroups ?: emptyList()
                            val title = model.title ?: ""
                            BlurFolderDialogFragment().apply {
                                subServices = serviceGroups
                                folderName = title
                                // Sub-service clicks are routed through FragmentCallbackAdapter,
                                // bound to this same fragment.
                                onServiceClick = FragmentCallbackAdapter(this@with, 24)
                                centerX = x
                                centerY = y
                            }.show(
                                childFragmentManager,
                                BlurFolderDialogFragment::class.simpleName
                            )
                        }
                    } else {
                        showMessage(getString(R.string.comming_soon))
                    }
                }
            }
            2 -> {
                val success = p1 as Boolean
                val exception = p2 as LocalException?
                with(receiver as HomeHostFragment) {
                    // On success the user is told to wait and balances are refreshed; on failure
                    // the exception, which may be null, goes to the fragment's error display.
                    if (success) {
                        showIconMessage(R.drawable.satisfied_emotion_icon, getString(R.string.please_wait_until_the_data_is_updated))
                        viewModel.refreshData()
                    } else {
                        handleError(exception)
                    }
                }
            }
            3 -> {
                val banner = p1 as HomeBannerEntity
                // position arrives zero-based and is shifted to one-based for positionName, so the
                // first banner is named for 1; the Number cast accepts the boxed Int.
                val position = (p2 as Number).toInt()
                with(receiver as HomeHostFragment) {
                    banner.toString()
                    "cl_${HomeHostFragment.positionName(position + 1, false)}_banner".apply {

                        // The key logged here uses positionName(position + 1, false); the second
                        // event swaps X for positionName(position + 1, true) and is recorded with
                        // empty params.
                        trackEvent(this)
                        trackEventWithParams(
                            "cl_X_banner".replace("X", HomeHostFragment.positionName(position + 1, true)),
                            hashMapOf()
                        )
                        // A banner without a code is tracked but opens nothing; with a code, a
                        // null view model configuration throws at the !! assertion.
                        banner.code?.let {

                            openService(
                                code = it,
                                configuration = viewModel.configuration!!
                            )
                        }
                    }
                }
            }
            4 -> {
                val id = p1 as String
                val title = p2 as String
                with(receiver as HomeHostFragment) {
                    // The sheet's result callback is a kind 2 listener on this same fragment, so
                    // its outcome ends in the success or error handling above; the cast holds
                    // because this class implements Function2 and invoke returns Unit.
                    EnterVoucherSerialBottomSheet(
                        CancelListener(this, 2) as (Boolean, LocalException?) -> Unit
                    ).also { fragment ->
                        fragment.arguments = Bundle().apply {
                            putString("id", id)
                            putString("title", title)
                        }
                        fragment.show(childFragmentManager, "EnterVoucherSerialBottomSheet")
                    }
                }
            }
            5 -> {
                // The amount is widened from any Number to Long before it becomes the payment
                // amount.
                val amount = (p1 as Number).toLong()
                val title = p2 as String
                with(receiver as CardRegistrationContainerFragment) {

                    // The payment model is marked as a card issuance both by its payment type and
                    // by objectModel, then handed to the payment screen through
                    // ActionToPaymentFragment.
                    PaymentModelEntity(
                        PaymentType.ewanoCardIssuance,
                        amount,
                        title = title,
                        objectModel = CardIssueEnum.CARD_ISSUANCE
                    ).also { paymentModel ->
                        Gson().toJson(paymentModel)
                        navigate(
                            ActionToPaymentFragment(paymentModel)
                        )
                    }
                }
            }
            6 -> {
                val key = p1 as String
                val title = p2 as String
                with(receiver as ShopDetailsFragment) {
                    // Copying happens only when title equals the localized Copy label exactly; any
                    // other title treats key as a map location.
                    if (title == getString(R.string.Copy)) {
                        DateUtils.copyToClipboard(key, requireActivity())
                    } else {
                        try {
                            // key serves as both position and search text, e.g. "35.7,51.4" gives
                            // geo:35.7,51.4?q=35.7,51.4; if no app handles it, startActivity
                            // throws and the catch shows a message instead.
                            val gmmIntentUri = Uri.parse("geo:$key?q=$key")
                            startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
                        } catch (exception: Exception) {

                            exception.toString()
                            getString(R.string.there_is_no_application_that_can_run_this_).also {
                                showMessage(it)
                            }
                        }
                    }
                }
            }
            else -> {
                val key = p1 as String
                val title = p2 as String
                with(receiver as SoldaRoPDPFragment) {
                    // Same copy-or-map handling as kind 6, with SoldaRoPDPFragment as the
                    // receiver.
                    if (title == getString(R.string.Copy)) {
                        DateUtils.copyToClipboard(key, requireActivity())
                    } else {
                        try {
                            val gmmIntentUri = Uri.parse("geo:$key?q=$key")
                            startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
                        } catch (exception: Exception) {

                            exception.toString()
                            getString(R.string.there_is_no_application_that_can_run_this_).also {
                                showMessage(it)
                            }
                        }
                    }
                }
            }
        }
        // Unit is returned so the object satisfies callers that treat it as a Unit-returning
        // function.
        return Unit
    }

    companion object {
        // Owner, name and signature of the referenced fragment method for each kind
        private fun ownerOf(kind: Int): Class<*> = when (kind) {
            1 -> ServicesHostFragment::class.java
            2, 3, 4 -> HomeHostFragment::class.java
            6 -> ShopDetailsFragment::class.java
            // Kind 7 is the only kind routed to SoldaRoPDPFragment; kinds 0 and 5 share the
            // ServiceBillFragment defaults below even though 5 dispatches elsewhere.
            7 -> SoldaRoPDPFragment::class.java
            else -> ServiceBillFragment::class.java
        }

        /**
         * Kinds 6 and 7 share a method name because both screens expose onBottomSheetClick; kinds
         * 0 and 5, and any other value, fall to editBillBottomSheetCallBack.
         */
        private fun nameOf(kind: Int): String = when (kind) {
            1 -> "onItemClick"
            2 -> "registerVoucherCard"
            3 -> "onBannerClicked"
            4 -> "addVoucherSerialCard"
            6, 7 -> "onBottomSheetClick"
            else -> "editBillBottomSheetCallBack"
        }

        private fun signatureOf(kind: Int): String = when (kind) {
            1 -> "onItemClick(Lcom/telnorio/ewano/core/data/source/entity/config/ServiceCodeEntity;Landroid/view/View;)V"
            2 -> "registerVoucherCard(ZLcom/telnorio/ewano/core/data/LocalException;)V"
            3 -> "onBannerClicked(Lcom/telnorio/ewano/core/data/source/entity/config/HomeBannerEntity;I)V"
            4 -> "addVoucherSerialCard(Ljava/lang/String;Ljava/lang/String;)V"
            6, 7 -> "onBottomSheetClick(Ljava/lang/String;Ljava/lang/String;)V"
            else -> "editBillBottomSheetCallBack(ZLcom/telnorio/ewano/core/data/source/remote/apiModel/bill/EditBill;)V"
        }
    }
}

/** The services screen's config, under the names kind 1 reads it by. */
private val ServicesHostFragment.configViewModel get() = viewModel
private val com.telnorio.ewano.ui.fragments.bottom_navigation.ServiceHostViewModel.configUseCase get() = configSharedUseCase

/** The home screen's feedback and tracking, under the names kinds 2 and 3 use. */
private fun HomeHostFragment.showIconMessage(iconRes: Int, message: String) = showMessageWithIcon(iconRes, message)
private fun HomeHostFragment.handleError(exception: LocalException?) = showLocalException(exception)
private fun HomeHostFragment.trackEvent(eventKey: String) = logEvent(eventKey)
private fun HomeHostFragment.trackEventWithParams(eventKey: String, params: HashMap<String, String>) = recordInTrackEvent(eventKey, params)
private fun com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM.refreshData() = refreshBalances()
/** The services host's loading view (the included layout_loading_view), as ContainerBinding binds it. */
private val com.telnorio.ewano.databinding.FragmentServiceHostBinding.container get() = ContainerBinding.bind(loadingContainer.root)
