/*
 * Records which started fragment matches the current navigation destination, and refreshes the
 * bottom navigation when that fragment belongs to a fixed set of screens. On each fragment start,
 * the callback builds a tag from the NavController's current destination and stores it on the
 * activity. It then compares that tag, ignoring case, with the started fragment's simple class
 * name. Only a fragment that passes becomes the activity's lastFragment. If that fragment is an
 * instance of a listed class, the activity is asked to update bottom navigation visibility for the
 * tag. All results are kept on the activity; the callback holds nothing between calls.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main.ShopCategoryFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderDetailsFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderListFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPLPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.caldeNia.CaldeNiaFragment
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
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment
import com.telnorio.ewano.ui.fragments.car.passport.PassportReportFragment
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPFragment
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerFragment
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceFragment
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceFragment
import com.telnorio.ewano.ui.fragments.card_management.CardManagementFragment
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment
import com.telnorio.ewano.ui.fragments.charity.CharityFragment
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.MivaBexParentFragment
import com.telnorio.ewano.ui.fragments.close_credit.intro.PrileRaIntroParentFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.details.PrileRaDetailItemsFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.faq.PrileToFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.result.PrileRaExitResultFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.rules.PrileRaRulesAndContractFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListFragment
import com.telnorio.ewano.ui.fragments.comment.CommentFragment
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexFragment
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexResultFragment
import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.CreditBillFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.BillDetailsFragments
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CardManageAddressRecordFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment
import com.telnorio.ewano.ui.fragments.credit.intro.CreditIntroBaseFragment
import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationFragment
import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment
import com.telnorio.ewano.ui.fragments.credit.webview.CreditWebViewFragment
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferFragment
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment
import com.telnorio.ewano.ui.fragments.direct_debit.intro.VellaRelContentFragment
import com.telnorio.ewano.ui.fragments.direct_debit.intro.DirectDebitParentFragment
import com.telnorio.ewano.ui.fragments.ibn.IbanReceiptFragment
import com.telnorio.ewano.ui.fragments.intro.IntroServiceDetailsFragment
import com.telnorio.ewano.ui.fragments.intro.IntroServicesFragment
import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment
import com.telnorio.ewano.ui.fragments.login.ReferralNumberFragment
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import com.telnorio.ewano.ui.fragments.other.about.AboutUsFragment
import com.telnorio.ewano.ui.fragments.other.faq.FaqFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import com.telnorio.ewano.ui.fragments.profile.ProfileFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragment
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment
import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragment
import com.telnorio.ewano.ui.fragments.setting.SecuritySettingFragment
import com.telnorio.ewano.ui.fragments.splash.SplashFragment
import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragment
import com.telnorio.ewano.ui.fragments.topup.TopUpFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.container.TransactionsFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragment
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import com.telnorio.ewano.ui.fragments.webview.WebViewFragment

/**
 * One instance serves every fragment it is registered for and keeps no state of its own. It reads
 * the activity's navController and writes the activity's currentFragmentTag and lastFragment, so
 * other code reading those fields sees the values left by the most recent fragment start. Every
 * call reads currentDestination from navController, so the controller has to be usable by the time
 * the first fragment starts.
 */
class NavigationFragmentCallbacks(
    private val activity: MainActivity
) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Runs each time a fragment reaches the started state, including when it starts again after
     * being stopped. The steps must run in this order: the tag must be set before the name check,
     * and the check must pass before lastFragment or the bottom navigation are touched. Example:
     * the destination name ends in "/topUpFragment" and TopUpFragment starts, so "topupfragment"
     * equals "topupfragment"; it becomes lastFragment and, being listed, triggers
     * updateBottomNavVisibility("topUpFragment"). If ProfileFragment starts under that same
     * destination, the tag is still rewritten to "topUpFragment", but the names differ and the
     * method returns before anything else changes.
     */
    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        // The base FragmentLifecycleCallbacks methods have empty bodies, so this call adds no
        // behaviour. It runs before any activity state is changed.
        super.onFragmentStarted(fm, f)
        // The tag is the last "/" segment of the destination's display name, e.g.
        // "com.telnorio.ewano:id/homeHostFragment" gives "homeHostFragment" (the graph's destinations
        // have ids, no routes). With no destination the tag becomes null, and then no fragment can
        // pass the name check.
        activity.currentFragmentTag = activity.navController.currentDestination?.displayName?.split("/")?.last()

        // Early exit — only proceed if this fragment matches the current destination
        if (!(f.javaClass.simpleName.lowercase() == activity.currentFragmentTag?.lowercase())) return

        // This is set for every fragment whose name matches, whether or not its class appears in
        // the list below. As a result, lastFragment can point to a screen for which the bottom
        // navigation was not refreshed. A fragment that fails the name check never replaces it, so
        // the field keeps the previous match until a new one starts. If the display name has no
        // "/", split returns the whole name, and that full name becomes the tag. Lowercasing both
        // sides lets a destination id such as "mpgFragment" match the class MpgFragment.
        activity.lastFragment = f

        // List of fragments that should TRIGGER update
        val updateVisibilityFragments = listOf(
            SplashFragment::class.java,
            LoginEnterMobileNumberFragment::class.java,
            HomeHostFragment::class.java,
            ServicesHostFragment::class.java,
            ShopHostFragment::class.java,
            MoreHostFragment::class.java,

            ProfileFragment::class.java,

            LorbeRelAndContractFragment::class.java,
            WebViewFragment::class.java,
            CreditWebViewFragment::class.java,

            ReferralNumberFragment::class.java,
            IntroServicesFragment::class.java,
            IntroServiceDetailsFragment::class.java,

            TopUpFragment::class.java,
            TopUpCustomPDPAmountFragment::class.java,

            CardTransferFragment::class.java,
            CardTransferTransactionsFragment::class.java,
            CardTransferPDPFragment::class.java,
            CreditTransferFragment::class.java,

            CardRefundFragment::class.java,

            WalletIncreaseFragment::class.java,
            CardBalanceFragment::class.java,

            PrivoToFragment::class.java,
            PrivoToPDPPrePaymentFragment::class.java,
            PrivoToPLPFragment::class.java,

            PackagesFragment::class.java,
            PackagesPLPFragment::class.java,

            ShopFaqFragment::class.java,
            ShopCategoryFragment::class.java,
            StoreOrderDetailsFragment::class.java,
            ShopSearchFragment::class.java,
            OnlineShopPLPFragment::class.java,
            SoldaRoPLPFragment::class.java,
            CaldeNiaFragment::class.java,
            TransactionsFragment::class.java,
            CardManagementFragment::class.java,
            InvoiceFragment::class.java,
            FaqFragment::class.java,
            SecuritySettingFragment::class.java,
            CommentFragment::class.java,

            OperatorBillFragment::class.java,
            OperatorBillPDPFragment::class.java,
            ServiceBillPDPFragment::class.java,

            WalletTransactionsFragment::class.java,

            AddPlateFragment::class.java,
            DraviRexFragment::class.java,

            EwanoCardManagementFragment::class.java,
            CardManageAddressRecordFragment::class.java,

            MivaBexResultFragment::class.java,
            MivaBexFragment::class.java,

            CreditIntroBaseFragment::class.java,
            EditInformationFragment::class.java,


            CreditAuthorizationFragment::class.java,

            CreditBillFragment::class.java,
            BillDetailsFragments::class.java,
            CreditDetailFragment::class.java,
            BelviNiaBillFragment::class.java,
            PaymentFragment::class.java,

            CardInfoFragment::class.java,
            CharityFragment::class.java,
            CharityPDPFragment::class.java,

            CardRegistrationContainerFragment::class.java,

            DrivingLicenseFragment::class.java,
            DrivingLicenseReportFragment::class.java,

            DraviRexPLPFragment::class.java,

            PassportFragment::class.java,
            PassportReportFragment::class.java,

            DrivingNegativeScoreFragment::class.java,
            DrivingNegativeScoreReportFragment::class.java,

            CylaVanFragment::class.java,
            CylaVanReportFragment::class.java,


            AboutUsFragment::class.java,
            AuthenticationOtpFragment::class.java,

            StoreOrderListFragment::class.java,
            ServiceBillFragment::class.java,
            EvriNexFragment::class.java,
            EvriNexPLPFragment::class.java,

            DraviRexAllInquiryFragment::class.java,

            QrScannerFragment::class.java,
            DraviRexLastInquiryContainerFragment::class.java,
            VehiclePriceFragment::class.java,
            VehicleInquiryContainerFragment::class.java,
            VehiclePriceInvoiceFragment::class.java,
            ManageVellaRelFragment::class.java,
            DirectDebitParentFragment::class.java,
            ContractConfigurationFragment::class.java,
            VellaRelContentFragment::class.java,
            IbanReceiptFragment::class.java,


            com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment::class.java,
            com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusFragment::class.java,
            com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementFragment::class.java,
            PrileToFragment::class.java,

            PrileRaDetailItemsFragment::class.java,
            PrileRaTransactionListFragment::class.java,
            PrileRaRulesAndContractFragment::class.java,
            MivaBexParentFragment::class.java,

            PrileRaIntroParentFragment::class.java,
            MelnoTixFragment::class.java,
            PrileRaExitResultFragment::class.java,

            ShopDetailsFragment::class.java,
            ShopListFragment::class.java,
            MpgFragment::class.java,
        )

        // Update the bottom navigation for any fragment of the listed types
        if (updateVisibilityFragments.any { it.isInstance(f) }) {
            // isInstance also accepts subclasses of the listed classes, but a subclass only gets
            // this far if its own simple name matched the tag. The list is rebuilt on every start,
            // and its order has no effect, because any stops at the first class that matches. The
            // activity receives the tag rather than f, so it decides by destination name. The tag
            // cannot be null here: a null tag makes the earlier comparison false, so the method
            // returns first. Two entries are written with fully qualified names for classes that
            // are also imported; they refer to the same classes.
            activity.updateBottomNavVisibility(activity.currentFragmentTag)
        }
    }
}
