/*
 * Packs many small callbacks into one zero-argument function whose behaviour is picked by kind,
 * with receiver and payload cast to the types that kind expects. Kinds 3, 5, 15, 20, 25 and 28 act
 * on the UI and return Unit, kind 19 builds a paging source, and every other kind returns a view
 * model factory. A kind paired with the wrong receiver or payload type fails with a
 * ClassCastException when invoked, not when the object is constructed.
 */
package app.creditTransfer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.shop.ui.ShopItemsListener
import app.ui.adapter3.MultiTypeAdapter
import app.ui.dialog.DialogHelper
import app.ui.dialog.toDialogListModels
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopStoresAddressEntity
import com.telnorio.ewano.core.data.source.entity.theme.ThemeEntity
import com.telnorio.ewano.data.source.paging.PrileRaTransactionPagingSource
import com.telnorio.ewano.data.usecase.credit.close.PrileRaUseCaseImp
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment
import com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerFragment
import com.telnorio.ewano.ui.fragments.car_price.VehiclePartsStatusFragment
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceFragment
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceFragment
import com.telnorio.ewano.ui.fragments.card_management.CardManagementFragment
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment
import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragment
import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragment
import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragment
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferFragment
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment
import com.telnorio.ewano.ui.fragments.direct_debit.intro.DirectDebitParentFragment
import com.telnorio.ewano.ui.fragments.ibn.IbanReceiptFragment
import com.telnorio.ewano.ui.fragments.intro.IntroServicesFragment
import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment
import com.telnorio.ewano.ui.fragments.login.ReferralNumberFragment
import com.telnorio.ewano.ui.fragments.map.MapFragment
import com.telnorio.ewano.util.view.LoadingButton
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

/**
 * kind selects the branch, receiver is the fragment, adapter, listener or use case that branch
 * acts on, and payload carries its argument.
 */
class FragmentLambda(
    val kind: Int,
    val receiver: Any?,
    val payload: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any = when (kind) {
        3, 5 -> {
            // Kind 3 takes its context from a ContractConfigurationFragment and kind 5 from a
            // ManageVellaRelFragment. The !! makes a null title or subTitle throw, while footer
            // passes through as it is and body is turned into list models with the flag set to
            // true.
            DialogHelper.showBulletListDialog(WeakReference(if (kind == 3) (receiver as ContractConfigurationFragment).requireContext() else (receiver as ManageVellaRelFragment).requireContext()), (payload as InformationDialogEntity).title!!, payload.subTitle!!, payload.footer, BaseFragment.toDialogListModels(payload.body, true))
            Unit
        }
        // Kind 15 hands the address straight to the listener's onAddressClick callback.
        15 -> {
            (receiver as ShopItemsListener).onAddressClick.invoke(payload as NewShopStoresAddressEntity)
            Unit
        }
        // Kind 19 returns a new paging source over the use case's repository, driven by the string
        // map in payload. The map's type arguments are not checked at runtime.
        19 -> PrileRaTransactionPagingSource((receiver as PrileRaUseCaseImp).prileRaRepository, payload as HashMap<String, String>)
        20 -> {
            // Kind 20 keeps exactly one theme selected. With items [A selected, B] and B tapped, A
            // is cleared, B is marked, the whole list is redrawn, and B is then passed to the
            // adapter's source callback.
            val adapter = receiver as MultiTypeAdapter; val theme = payload as ThemeEntity; (adapter.items as ArrayList<ThemeEntity>).forEach { it.selected = false }; theme.selected = true; adapter.notifyDataSetChanged(); (adapter.source as (ThemeEntity) -> Unit).invoke(theme); theme.toString(); Unit
        }
        25, 28 -> {
            // Kind 25 reloads hubs and kind 28 reloads origins. The button is set to loading after
            // the reload has been started, and nothing in this branch clears it.
            if (kind == 25) (receiver as CardManagementHubsFragment).confirmSelectedHub() else (receiver as CardManagementOriginsFragment).confirmSelectedOrigin(); (payload as LoadingButton).setLoading(true); Unit
        }
        // Every other kind resolves the view model factory of its fragment
        else -> ((payload as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory } ?: when (kind) {
            // Reached only when the lazily resolved owner does not implement
            // HasDefaultViewModelProviderFactory, so the factory then comes from receiver. Kind 26
            // uses the hubs fragment again. Any kind not listed here, such as 29, falls through to
            // the final cast to the origins fragment.
            0 -> (receiver as CreditTransferFragment).defaultViewModelProviderFactory
            1 -> (receiver as OtpCreditTransferFragment).defaultViewModelProviderFactory
            2 -> (receiver as DraviRexFragment).defaultViewModelProviderFactory
            4 -> (receiver as ContractConfigurationFragment).defaultViewModelProviderFactory
            6 -> (receiver as ManageVellaRelFragment).defaultViewModelProviderFactory
            7 -> (receiver as DirectDebitParentFragment).defaultViewModelProviderFactory
            8 -> (receiver as IbanReceiptFragment).defaultViewModelProviderFactory
            9 -> (receiver as VehicleInfoFragment).defaultViewModelProviderFactory
            10 -> (receiver as VehicleInquiryContainerFragment).defaultViewModelProviderFactory
            11 -> (receiver as VehiclePartsStatusFragment).defaultViewModelProviderFactory
            12 -> (receiver as VehiclePriceFragment).defaultViewModelProviderFactory
            13 -> (receiver as VehiclePriceInvoiceFragment).defaultViewModelProviderFactory
            14 -> (receiver as IntroServicesFragment).defaultViewModelProviderFactory
            16 -> (receiver as CardManagementFragment).defaultViewModelProviderFactory
            17 -> (receiver as InvoiceFragment).defaultViewModelProviderFactory
            18 -> (receiver as CardManagementAddUpdateFragment).defaultViewModelProviderFactory
            21 -> (receiver as CardManagementDestinationsFragment).defaultViewModelProviderFactory
            22 -> (receiver as LoginEnterMobileNumberFragment).defaultViewModelProviderFactory
            23 -> (receiver as LoginOtpFragment).defaultViewModelProviderFactory
            24 -> (receiver as ReferralNumberFragment).defaultViewModelProviderFactory
            26 -> (receiver as CardManagementHubsFragment).defaultViewModelProviderFactory
            27 -> (receiver as MapFragment).defaultViewModelProviderFactory
            else -> (receiver as CardManagementOriginsFragment).defaultViewModelProviderFactory
        }
    }
}

/** Confirming the hub / origin selection (kinds 25 / 28) reloads that card list; the button shows the request running. */
private fun CardManagementHubsFragment.confirmSelectedHub() = loadCards()
/**
 * The origins list reloads through fetchCards, while the hubs list reloads through loadCards.
 */
private fun CardManagementOriginsFragment.confirmSelectedOrigin() = fetchCards()
