/*
 * Dispatches one of many small actions by an integer id, behind a single no-argument function
 * object. Most ids resolve a view-model factory. The value of a Lazy held in lz is asked first,
 * and only if it offers no factory is the screen held in any cast and asked for its own default.
 * Ids 1 and 2 instead perform an action, forwarding a bill-history click or showing
 * CardInfoFragment's bullet-list information dialog, and return Unit.
 */
package app.mpg

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.bills.ui.BillHistoryAdapter
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.payments.BillHistoryEntity
import com.telnorio.ewano.ui.authorization.AuthorizationOtpForWebViewFragment
import com.telnorio.ewano.ui.bottom_sheet.CardManagementOptionsBSH
import com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSH
import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSH
import com.telnorio.ewano.ui.bottom_sheet.CardTransferPDPConfirmationBSH
import com.telnorio.ewano.ui.bottom_sheet.CreditTransferInfoBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.EnterVoucherSerialBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSH
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.ui.bottom_sheet.GeneralRequestOtpBSH
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.NoInternetBsh
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.PlateSignBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.PosQrBSH
import com.telnorio.ewano.ui.bottom_sheet.QrScannerBSH
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment
import com.telnorio.ewano.ui.fragments.charity.CharityFragment
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import com.telnorio.ewano.ui.fragments.other.about.AboutUsFragment
import com.telnorio.ewano.ui.fragments.other.faq.FaqFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function0

/**
 * The meaning of any and lz depends on id. For factory ids, lz must be a Lazy and any the listed
 * screen. For id 1, any is the adapter and lz the clicked BillHistoryEntity. For id 2, any is the
 * CardInfoFragment and lz the InformationDialogEntity. Nothing is checked at construction, so a
 * mismatch only surfaces as a cast failure when invoke runs.
 */
class DefaultViewModelFactoryLambda(
    /**
     * - 0: [MpgFragment]
     * - 1: [BillHistoryAdapter]'s onItemClick
     * - 2: information dialog of [CardInfoFragment]
     * - 3: [CardInfoFragment]
     * - 4: [AboutUsFragment]
     * - 5: [CardTransferFragment]
     * - 6: [CardTransferPDPFragment]
     * - 7: [FaqFragment]
     * - 8: [CharityFragment]
     * - 9: [CharityPDPFragment]
     * - 10: [PackagesFragment]
     * - 11: [PackagesPLPFragment]
     * - 12: [AuthorizationOtpForWebViewFragment]
     * - 13: [PaymentFragment]
     * - 14: [CardManagementOptionsBSH]
     * - 15: [CardRefundConfirmationBSH]
     * - 16: [CardTransferHubBSH]
     * - 17: [CardTransferPDPConfirmationBSH]
     * - 18: [CreditTransferInfoBottomSheet]
     * - 19: [EnterVoucherSerialBottomSheet]
     * - 20: [GeneralBillEditBSH]
     * - 21: [GeneralCardSelectionBSH]
     * - 22: [GeneralRequestOtpBSH]
     * - 23: [GeneralVerifyOtpBSH]
     * - 24: [GetNationalCodeBottomSheet]
     * - 25: [NoInternetBsh]
     * - 26: [PaymentConfirmBottomSheet]
     * - 27: [PlateSignBottomSheet]
     * - 28: [PosQrBSH]
     * - else: [QrScannerBSH]
     */
    private val id: Int, private val any: Any?, private val lz: Any?
) : Function0<Any?> {
    /**
     * Returns the factory for factory ids and Unit for ids 1 and 2. Reading lz.value may run the
     * Lazy's initializer on the first call.
     */
    override fun invoke(): Any? {
        // Branches match on the id's value, so their textual order does not matter. Every id not
        // named here, including negatives and anything above 28, falls to the else branch and is
        // treated as QrScannerBSH.
        when(id) {
            // If lz.value implements HasDefaultViewModelProviderFactory, its factory wins. If the
            // value is null or of another type, the as? cast gives null and the elvis falls back
            // to MpgFragment's own factory. The fallback is evaluated only then, so any is never
            // cast when the lazy value supplies the factory. A non-Lazy lz throws before either
            // path.
            0 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as MpgFragment).defaultViewModelProviderFactory

            // lz is the tapped BillHistoryEntity, handed to the adapter's onItemClick; a null or
            // wrongly typed lz fails the cast.
            1 -> {
                (any as BillHistoryAdapter).onItemClick(lz as BillHistoryEntity)
                // Returns Unit so this id still yields a value through Function0's Any? result.
                return Unit
            }

            12 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as AuthorizationOtpForWebViewFragment).defaultViewModelProviderFactory

            18 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as CreditTransferInfoBottomSheet).defaultViewModelProviderFactory

            19 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as EnterVoucherSerialBottomSheet).defaultViewModelProviderFactory

            20 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as GeneralBillEditBSH).defaultViewModelProviderFactory

            21 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as GeneralCardSelectionBSH).defaultViewModelProviderFactory

            22 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as GeneralRequestOtpBSH).defaultViewModelProviderFactory

            23 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as GeneralVerifyOtpBSH).defaultViewModelProviderFactory

            24 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as GetNationalCodeBottomSheet).defaultViewModelProviderFactory

            // For NoInternetBsh, as for every bottom sheet here, the fallback is the sheet's own
            // default factory, reached only when the lazy value offers none.
            25 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as NoInternetBsh).defaultViewModelProviderFactory

            6 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as CardTransferPDPFragment).defaultViewModelProviderFactory

            17 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as CardTransferPDPConfirmationBSH).defaultViewModelProviderFactory

            7 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as FaqFragment).defaultViewModelProviderFactory

            8 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as CharityFragment).defaultViewModelProviderFactory

            4 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as AboutUsFragment).defaultViewModelProviderFactory

            5 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as CardTransferFragment).defaultViewModelProviderFactory

            9 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as CharityPDPFragment).defaultViewModelProviderFactory

            10 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as PackagesFragment).defaultViewModelProviderFactory

            11 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as PackagesPLPFragment).defaultViewModelProviderFactory

            13 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as PaymentFragment).defaultViewModelProviderFactory

            // Shows an information dialog instead of returning a factory; lz, cast to
            // InformationDialogEntity, supplies all the text.
            2 -> {
                // The fragment's activity, taken through requireActivity, which throws if the
                // fragment is detached, is wrapped in a WeakReference as the context. title and
                // subTitle are forced with !!, so an entity missing either throws
                // NullPointerException before anything is shown. footer may be null, and body goes
                // through BaseFragment.toDialogList with true as its second argument.
                DialogHelper.dialog(
                    WeakReference((any as CardInfoFragment).dialogActivity()),
                    (lz as InformationDialogEntity).title!!,
                    lz.subTitle!!,
                    lz.footer,
                    BaseFragment.toDialogList(lz.body, true)
                )
                // Unit, as with id 1; the dialog itself is the effect.
                return Unit
            }

            // Id 3 shares CardInfoFragment with id 2 but resolves its view-model factory rather
            // than showing the dialog.
            3 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as CardInfoFragment).defaultViewModelProviderFactory

            // CardManagementOptionsBSH is generic, so it is cast with a star projection; its type
            // argument plays no part in reading the factory.
            14 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as CardManagementOptionsBSH<*>).defaultViewModelProviderFactory

            15 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as CardRefundConfirmationBSH).defaultViewModelProviderFactory

            16 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as CardTransferHubBSH).defaultViewModelProviderFactory

            26 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as PaymentConfirmBottomSheet).defaultViewModelProviderFactory

            27 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as PlateSignBottomSheet).defaultViewModelProviderFactory

            // PosQrBSH is the last explicit id. The else after it catches all remaining ids for
            // QrScannerBSH, so a wrong id with some other screen in any fails only when the lazy
            // value gives no factory.
            28 -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as PosQrBSH).defaultViewModelProviderFactory

            else -> return ((lz as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (any as QrScannerBSH).defaultViewModelProviderFactory
        }
    }
}

/** The adapter's click handler is kept as a function reference; a call runs it with the item. */
@Suppress("UNCHECKED_CAST")
private operator fun kotlin.jvm.internal.FunctionReferenceImpl.invoke(item: Any?) = (this as (Any?) -> Any?)(item)

/** The information dialog with a bullet list body (DialogHelper.showBulletListDialog), under the name the id 2 branch calls. */
private fun DialogHelper.dialog(context: WeakReference<android.content.Context>, title: String, subTitle: String, footer: String?, body: List<Any>) =
    showBulletListDialog(context, title, subTitle, footer, body)

/** The card info screen's activity, as the dialog's context. */
private fun CardInfoFragment.dialogActivity(): android.content.Context = requireActivity()
