/*
 * Runs one of thirty branches, chosen by kind, each time it is invoked with no arguments. Kind 0
 * updates a single-selection list. Kinds 4 and 7 to 10 pass an entity to an adapter or delegate
 * click handler. Every other kind resolves a ViewModelProvider.Factory. owner and source are
 * untyped, so each branch casts them to the types it expects and throws if the caller paired them
 * wrongly with the kind. The factory branches prefer the factory of the lazily supplied store
 * owner and use the owner fragment's own factory only when that owner offers none.
 */
package app.dispatch

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.belbero.CallbackDispatcher
import app.gift.list.GiftProductDelegate2
import banner.BalanceAdapter
import banner.BalanceBannerAdapter
import banner.ShortcutAdapter
import banner.WalletBalanceDelegate
import com.telnorio.ewano.core.data.source.entity.account.BalanceTransactionBannerEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import com.telnorio.ewano.core.data.source.entity.config.HomePageShortcutEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragment
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanReportFragment
import com.telnorio.ewano.ui.fragments.car.addPlate.AddPlateFragment
import com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryFragment
import com.telnorio.ewano.ui.fragments.car.bill.BelviNiaBillFragment
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragment
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseReportFragment
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreReportFragment
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryContainerFragment
import com.telnorio.ewano.ui.fragments.car.last_inquiry.LastInquiryViolationDetailsFragment
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment
import com.telnorio.ewano.ui.fragments.car.passport.PassportReportFragment
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report.GalnoTiaFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragment
import com.telnorio.ewano.ui.fragments.credit.intro.CreditIntroBaseFragment
import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationFragment
import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment
import com.telnorio.ewano.ui.fragments.credit.transactions.CreditTransactionsFragment
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

// Shared lambda: item click callbacks and the default view model factory lookup of several fragments
class FragmentDispatchLambda(
    val kind: Int,
    val owner: Any?,
    val source: Any?
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Returns Any? so one class serves both uses: the factory branches return a
     * ViewModelProvider.Factory, the click branches return whatever the called handler returns,
     * and kind 0 returns Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // owner must be an ItemAdapter and source a StateAndCitiesEntity. Both casts run
            // before any state changes, so a wrong pairing throws without touching the list.
            val adapter = owner as ItemAdapter; val entity = source as StateAndCitiesEntity
            // Clearing every item first keeps the selection single: with items A, B and C where A
            // was selected, clicking C leaves only C selected. The entity is marked even if it is
            // not one of adapter.items.
            adapter.items.forEach { it.selected = false }; entity.selected = true
            // notifyChanged runs after the flags change, so it sees the new selection, and the
            // callback receives the entity already marked selected.
            adapter.notifyChanged(); (adapter.callback as CallbackDispatcher).invoke(entity); entity.toString()
            // Kind 0 yields Unit whatever the callback returns.
            Unit
        }
        // Reading source.value forces the Lazy, creating the store owner if it has not been built
        // yet. When that owner implements HasDefaultViewModelProviderFactory, its factory wins.
        // Otherwise, for example with a plain ViewModelStoreOwner, the elvis falls back to the
        // owner fragment. owner is cast only in that fallback, so a wrong owner type goes
        // unnoticed while the lazy owner supplies a factory.
        1 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as CylaVanFragment).defaultViewModelProviderFactory
        // Kinds 2, 3, 5 and 6 repeat the lookup of kind 1; only the fragment class that the
        // fallback expects in owner changes.
        2 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as CylaVanReportFragment).defaultViewModelProviderFactory
        3 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as GalnoTiaFragment).defaultViewModelProviderFactory
        // Kind 4 sits among the factory kinds but is a click forward, so the kind number alone
        // decides which types owner and source must have.
        4 -> (owner as GiftProductDelegate2).onItemClick(source as GiftProductEntity)
        5 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as AddPlateFragment).defaultViewModelProviderFactory
        6 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as SuccessOfGalnoTiaFragment).defaultViewModelProviderFactory
        // The handler's return value passes through invoke unchanged.
        7 -> (owner as BalanceAdapter).onBottomCenterIconClick(source as HomeBalanceEntity)
        // Kinds 8 to 10 hand the entity as is to the owner's click callback; a null source throws
        // at the cast before the callback runs.
        8 -> (owner as WalletBalanceDelegate).clickCallback(source as WalletBalancesEntity)
        9 -> (owner as ShortcutAdapter).clickCallback(source as HomePageShortcutEntity)
        10 -> (owner as BalanceBannerAdapter).bannerClickCallBack(source as BalanceTransactionBannerEntity)
        // Kinds 11 through 28 are again factory lookups, with one fallback fragment per kind.
        11 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as DraviRexAllInquiryFragment).defaultViewModelProviderFactory
        12 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as CreditCardReissueFragment).defaultViewModelProviderFactory
        13 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as BelviNiaBillFragment).defaultViewModelProviderFactory
        14 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as DraviRexPLPFragment).defaultViewModelProviderFactory
        // An instance of any subclass of CreditIntroBaseFragment passed as owner also satisfies
        // this cast.
        15 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as CreditIntroBaseFragment).defaultViewModelProviderFactory
        16 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as DrivingLicenseFragment).defaultViewModelProviderFactory
        17 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as DrivingLicenseReportFragment).defaultViewModelProviderFactory
        18 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as DrivingNegativeScoreFragment).defaultViewModelProviderFactory
        19 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as DrivingNegativeScoreReportFragment).defaultViewModelProviderFactory
        20 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as CreditAuthorizationFragment).defaultViewModelProviderFactory
        21 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as DraviRexLastInquiryContainerFragment).defaultViewModelProviderFactory
        22 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as LastInquiryViolationDetailsFragment).defaultViewModelProviderFactory
        23 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as LorbeRelAndContractFragment).defaultViewModelProviderFactory
        24 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as PassportFragment).defaultViewModelProviderFactory
        25 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as PassportReportFragment).defaultViewModelProviderFactory
        26 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as CreditTransactionsFragment).defaultViewModelProviderFactory
        27 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as EvriNexFragment).defaultViewModelProviderFactory
        // Kind 28 is the last numbered branch; 29 and any other value, negatives included, fall to
        // the else branch and expect a BalanceBannerFragment owner.
        28 -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as EvriNexPLPFragment).defaultViewModelProviderFactory
        else -> ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as BalanceBannerFragment).defaultViewModelProviderFactory
    }
}
