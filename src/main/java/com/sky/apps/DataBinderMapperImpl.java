/*
 * Resolves a layout resource id plus an inflated root view to the matching ViewDataBinding
 * subclass. A static SparseIntArray is filled once when the class loads and turns each R.layout id
 * into a dense internal number from 1 to 144. getDataBinder switches on that number: it handles 1
 * to 100 itself and passes 101 to 144 to getDataBinderForUpperIds. Each branch accepts the view
 * only when its tag equals the one string expected for that layout, and throws otherwise. Unknown
 * layout ids yield null, and getDependencies returns one further mapper from the androidx base
 * adapters package.
 */
package com.sky.apps;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnorio.ewano.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLoginRegisterBindingImpl;
import unnamed.ActivitySplashBindingImpl;
import unnamed.BackBarBindingImpl;
import unnamed.BackBarInsuranceBindingImpl;
import unnamed.BindingComponent;
import unnamed.BindingMapper;
import unnamed.DropDownListBindingImpl;
import unnamed.FragmentBamazoodBindingImpl;
import unnamed.FragmentBillCarViolationBindingImpl;
import unnamed.FragmentBillGetIdsBindingImpl;
import unnamed.FragmentBillSelectServiceBindingImpl;
import unnamed.FragmentCardBalanceBindingImpl;
import unnamed.FragmentCardChargeBindingImpl;
import unnamed.FragmentCardToCardGetDetailsBindingImpl;
import unnamed.FragmentCardToCardPayBindingImpl;
import unnamed.FragmentCardToCardVerifyBindingImpl;
import unnamed.FragmentCashoutAmountBindingImpl;
import unnamed.FragmentCashoutCardBindingImpl;
import unnamed.FragmentCashoutResultBindingImpl;
import unnamed.FragmentCreateDirectDebitBindingImpl;
import unnamed.FragmentDirectDebitBindingImpl;
import unnamed.FragmentDirectDebitFaqBindingImpl;
import unnamed.FragmentDirectDebitInfoBindingImpl;
import unnamed.FragmentFruitMarketBindingImpl;
import unnamed.FragmentIntroBindingImpl;
import unnamed.FragmentIntroPageBindingImpl;
import unnamed.FragmentIssuanceBindingImpl;
import unnamed.FragmentIssuanceSelectCardBindingImpl;
import unnamed.FragmentLoginRequestToSetPasswordBindingImpl;
import unnamed.FragmentLoginToApplicationBindingImpl;
import unnamed.FragmentManageDirectDebitBindingImpl;
import unnamed.FragmentNewWalletBindingImpl;
import unnamed.FragmentNotificationsBindingImpl;
import unnamed.FragmentPaymentBindingImpl;
import unnamed.FragmentPaymentPayFromCreditBindingImpl;
import unnamed.FragmentProfilePictureBindingImpl;
import unnamed.FragmentPwaBindingImpl;
import unnamed.FragmentRegisterFanClubBindingImpl;
import unnamed.FragmentScannerBindingImpl;
import unnamed.FragmentSessionsBindingImpl;
import unnamed.FragmentSimPackageMobileNumberBindingImpl;
import unnamed.FragmentSimPackageSelectPackageBindingImpl;
import unnamed.FragmentTransferCreditBindingImpl;
import unnamed.FragmentWalletIncreaseBindingImpl;
import unnamed.FragmentWalletIncreaseResultBindingImpl;
import unnamed.FragmentWalletManagementBindingImpl;
import unnamed.HomepageBannerLayoutBindingImpl;
import unnamed.HomepageFullBannerLayoutBindingImpl;
import unnamed.HomepageServicesItemsLayoutBindingImpl;
import unnamed.ItemBamazoodShopBindingImpl;
import unnamed.ItemBankListBindingImpl;
import unnamed.ItemBanksBindingImpl;
import unnamed.ItemBannerBindingImpl;
import unnamed.ItemBillBindingImpl;
import unnamed.ItemCarViolationBindingImpl;
import unnamed.ItemCardWalletTransactionsBindingImpl;
import unnamed.ItemCouponBindingImpl;
import unnamed.ItemDirectDebitBindingImpl;
import unnamed.ItemDiscountListBindingImpl;
import unnamed.ItemFaqBindingImpl;
import unnamed.ItemFaqHeaderBindingImpl;
import unnamed.ItemFilterItemsBindingImpl;
import unnamed.ItemHomepageBannerBindingImpl;
import unnamed.ItemHomepageCardlistBindingImpl;
import unnamed.ItemHomepageSimpleGridBindingImpl;
import unnamed.ItemHomepageSpecialDiscountBindingImpl;
import unnamed.ItemIncreaseCreaditBindingImpl;
import unnamed.ItemIncreaseFundsBindingImpl;
import unnamed.ItemLoadingCellBindingImpl;
import unnamed.ItemMyTeamPredictionBindingImpl;
import unnamed.ItemMyTeamSimpleBindingImpl;
import unnamed.ItemNewVersionFeaturesBindingImpl;
import unnamed.ItemNotificationsBindingImpl;
import unnamed.ItemOlderBillsBindingImpl;
import unnamed.ItemPaymentTransactionBindingImpl;
import unnamed.ItemRechargeTypeBindingImpl;
import unnamed.ItemRegisterFanClubPagerBindingImpl;
import unnamed.ItemSelectIssuanceCardBindingImpl;
import unnamed.ItemSelectionListBindingImpl;
import unnamed.ItemSessionBindingImpl;
import unnamed.ItemSheetAllServicesBindingImpl;
import unnamed.ItemSimPackagesBindingImpl;
import unnamed.ItemStaticShopBindingImpl;
import unnamed.ItemWalletManagementCardBindingImpl;
import unnamed.ItemWalletManagementCircleBindingImpl;
import unnamed.ItemWalletMyCardsBindingImpl;
import unnamed.ItemWalletNewDestinationCardsBindingImpl;
import unnamed.ItemWalletNewMyCardsBindingImpl;
import unnamed.ItemWalletOthersCardsBindingImpl;
import unnamed.ItemWalletSelectCardBindingImpl;
import unnamed.ItemWalletTransactionBindingImpl;
import unnamed.ItemWalletTransactionTypeBindingImpl;
import unnamed.ItemWalletTransactionsBindingImpl;
import unnamed.LayoutBankCardBackBindingImpl;
import unnamed.LayoutBankCardBindingImpl;
import unnamed.LayoutBankCardEmptyBindingImpl;
import unnamed.LayoutBillInfoGasBindingImpl;
import unnamed.LayoutBillInfoIdsBindingImpl;
import unnamed.LayoutBillInfoMobileOrPhoneBindingImpl;
import unnamed.LayoutBillInfoRahvarBindingImpl;
import unnamed.LayoutConnectToNewAccountStep0BindingImpl;
import unnamed.LayoutConnectToNewAccountStep1BindingImpl;
import unnamed.LayoutConnectToNewAccountStep2BindingImpl;
import unnamed.LayoutConnectToNewAccountStep3BindingImpl;
import unnamed.LayoutConnectToNewAccountStep4BindingImpl;
import unnamed.LayoutImageSliderBindingImpl;
import unnamed.LayoutInsuranceStepBindingImpl;
import unnamed.LayoutKeypadBindingImpl;
import unnamed.LayoutPopupExpireMonthBindingImpl;
import unnamed.LayoutPopupExpireYearBindingImpl;
import unnamed.LayoutPopupTimeFilterBindingImpl;
import unnamed.LayoutServiceSmallBindingImpl;
import unnamed.LayoutServicesBindingImpl;
import unnamed.LayoutWaitingBindingImpl;
import unnamed.LayoutWalletVerticalViewpagerBindingImpl;
import unnamed.LoadingButtonBindingImpl;
import unnamed.ReceiptLayoutBillBindingImpl;
import unnamed.ReceiptLayoutOtherBindingImpl;
import unnamed.SheetAllServicesBindingImpl;
import unnamed.SheetCarBrandBindingImpl;
import unnamed.SheetClubNationalCodeBindingImpl;
import unnamed.SheetEnterBarcodeBindingImpl;
import unnamed.SheetGetNationalCodeBindingImpl;
import unnamed.SheetIncreaseFundsBindingImpl;
import unnamed.SheetQrPaymentDetailsBindingImpl;
import unnamed.SheetQuestionBindingImpl;
import unnamed.SheetSelectProfilePictureBindingImpl;
import unnamed.SheetWalletSelectCardBindingImpl;
import unnamed.SheetWalletTransactionFiltersBindingImpl;
import unnamed.SheetWalletTransferCreditConfirmBindingImpl;
import unnamed.StringFormatter;
import unnamed.ViewBillBindingImpl;
import unnamed.ViewHorizontalMenuBindingImpl;
import unnamed.ViewImageTitleBindingImpl;
import unnamed.ViewMainServiceBindingImpl;
import unnamed.ViewMenuBindingImpl;
import unnamed.ViewNewSelectableBindingImpl;
import unnamed.ViewSelectableBindingImpl;
import unnamed.ViewServiceBindingImpl;
import unnamed.ViewServiceLargeBindingImpl;
import unnamed.ViewTitleValueFillBindingImpl;
import unnamed.WalletBankCardBindingImpl;
import unnamed.WalletCardGiftPointsBindingImpl;
import unnamed.WalletCardNormalPointsBindingImpl;
import unnamed.WalletGameCardBindingImpl;
import unnamed.WalletNormalCardBindingImpl;
import unnamed.WalletPercentageCardBindingImpl;

/**
 * Subclass of BindingMapper that answers binding requests for the layouts of this package. The
 * work is done in two steps. The first step is the lookup table, which turns a platform resource
 * id into a small internal number. The second step is a switch on that number, which picks the
 * binding class and checks the root view's tag. The internal numbers therefore tie the table, the
 * constants below and the split between the two dispatch methods together.
 */
public class DataBinderMapperImpl extends BindingMapper {

  /**
   * Internal layout numbers run from 1 to 144 without gaps, one per layout, and each is used once
   * as a table value and once as a switch case. Numbering starts at 1 because SparseIntArray.get
   * returns 0 for a missing key. A layout numbered 0 would look exactly like an unknown layout and
   * would never be bound.
   */
  private static final int LAYOUT_ACTIVITYLOGINREGISTER = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_BACKBAR = 3;

  private static final int LAYOUT_BACKBARINSURANCE = 4;

  private static final int LAYOUT_DROPDOWNLIST = 5;

  private static final int LAYOUT_FRAGMENTBAMAZOOD = 6;

  private static final int LAYOUT_FRAGMENTBILLCARVIOLATION = 7;

  private static final int LAYOUT_FRAGMENTBILLGETIDS = 8;

  private static final int LAYOUT_FRAGMENTBILLSELECTSERVICE = 9;

  private static final int LAYOUT_FRAGMENTCARDBALANCE = 10;

  private static final int LAYOUT_FRAGMENTCARDCHARGE = 11;

  private static final int LAYOUT_FRAGMENTCARDTOCARDGETDETAILS = 12;

  private static final int LAYOUT_FRAGMENTCARDTOCARDPAY = 13;

  private static final int LAYOUT_FRAGMENTCARDTOCARDVERIFY = 14;

  private static final int LAYOUT_FRAGMENTCASHOUTAMOUNT = 15;

  private static final int LAYOUT_FRAGMENTCASHOUTCARD = 16;

  private static final int LAYOUT_FRAGMENTCASHOUTRESULT = 17;

  private static final int LAYOUT_FRAGMENTCREATEDIRECTDEBIT = 18;

  private static final int LAYOUT_FRAGMENTDIRECTDEBIT = 19;

  private static final int LAYOUT_FRAGMENTDIRECTDEBITFAQ = 20;

  private static final int LAYOUT_FRAGMENTDIRECTDEBITINFO = 21;

  private static final int LAYOUT_FRAGMENTFRUITMARKET = 22;

  private static final int LAYOUT_FRAGMENTINTRO = 23;

  private static final int LAYOUT_FRAGMENTINTROPAGE = 24;

  private static final int LAYOUT_FRAGMENTISSUANCE = 25;

  private static final int LAYOUT_FRAGMENTISSUANCESELECTCARD = 26;

  private static final int LAYOUT_FRAGMENTLOGINREQUESTTOSETPASSWORD = 27;

  private static final int LAYOUT_FRAGMENTLOGINTOAPPLICATION = 28;

  private static final int LAYOUT_FRAGMENTMANAGEDIRECTDEBIT = 29;

  private static final int LAYOUT_FRAGMENTNEWWALLET = 30;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 31;

  private static final int LAYOUT_FRAGMENTPAYMENT = 32;

  private static final int LAYOUT_FRAGMENTPAYMENTPAYFROMCREDIT = 33;

  private static final int LAYOUT_FRAGMENTPROFILEPICTURE = 34;

  private static final int LAYOUT_FRAGMENTPWA = 35;

  private static final int LAYOUT_FRAGMENTREGISTERFANCLUB = 36;

  private static final int LAYOUT_FRAGMENTSCANNER = 37;

  private static final int LAYOUT_FRAGMENTSESSIONS = 38;

  private static final int LAYOUT_FRAGMENTSIMPACKAGEMOBILENUMBER = 39;

  private static final int LAYOUT_FRAGMENTSIMPACKAGESELECTPACKAGE = 40;

  private static final int LAYOUT_FRAGMENTTRANSFERCREDIT = 41;

  private static final int LAYOUT_FRAGMENTWALLETINCREASE = 42;

  private static final int LAYOUT_FRAGMENTWALLETINCREASERESULT = 43;

  private static final int LAYOUT_FRAGMENTWALLETMANAGEMENT = 44;

  private static final int LAYOUT_HOMEPAGEBANNERLAYOUT = 45;

  private static final int LAYOUT_HOMEPAGEFULLBANNERLAYOUT = 46;

  private static final int LAYOUT_HOMEPAGESERVICESITEMSLAYOUT = 47;

  private static final int LAYOUT_ITEMBAMAZOODSHOP = 48;

  private static final int LAYOUT_ITEMBANKLIST = 49;

  private static final int LAYOUT_ITEMBANKS = 50;

  private static final int LAYOUT_ITEMBANNER = 51;

  private static final int LAYOUT_ITEMBILL = 52;

  private static final int LAYOUT_ITEMCARVIOLATION = 53;

  private static final int LAYOUT_ITEMCARDWALLETTRANSACTIONS = 54;

  private static final int LAYOUT_ITEMCOUPON = 55;

  private static final int LAYOUT_ITEMDIRECTDEBIT = 56;

  private static final int LAYOUT_ITEMDISCOUNTLIST = 57;

  private static final int LAYOUT_ITEMFAQ = 58;

  private static final int LAYOUT_ITEMFAQHEADER = 59;

  private static final int LAYOUT_ITEMFILTERITEMS = 60;

  private static final int LAYOUT_ITEMHOMEPAGEBANNER = 61;

  private static final int LAYOUT_ITEMHOMEPAGECARDLIST = 62;

  private static final int LAYOUT_ITEMHOMEPAGESIMPLEGRID = 63;

  private static final int LAYOUT_ITEMHOMEPAGESPECIALDISCOUNT = 64;

  private static final int LAYOUT_ITEMINCREASECREADIT = 65;

  private static final int LAYOUT_ITEMINCREASEFUNDS = 66;

  private static final int LAYOUT_ITEMLOADINGCELL = 67;

  private static final int LAYOUT_ITEMMYTEAMPREDICTION = 68;

  private static final int LAYOUT_ITEMMYTEAMSIMPLE = 69;

  private static final int LAYOUT_ITEMNEWVERSIONFEATURES = 70;

  private static final int LAYOUT_ITEMNOTIFICATIONS = 71;

  private static final int LAYOUT_ITEMOLDERBILLS = 72;

  private static final int LAYOUT_ITEMPAYMENTTRANSACTION = 73;

  private static final int LAYOUT_ITEMRECHARGETYPE = 74;

  private static final int LAYOUT_ITEMREGISTERFANCLUBPAGER = 75;

  private static final int LAYOUT_ITEMSELECTISSUANCECARD = 76;

  private static final int LAYOUT_ITEMSELECTIONLIST = 77;

  private static final int LAYOUT_ITEMSESSION = 78;

  private static final int LAYOUT_ITEMSHEETALLSERVICES = 79;

  private static final int LAYOUT_ITEMSIMPACKAGES = 80;

  private static final int LAYOUT_ITEMSTATICSHOP = 81;

  private static final int LAYOUT_ITEMWALLETMANAGEMENTCARD = 82;

  private static final int LAYOUT_ITEMWALLETMANAGEMENTCIRCLE = 83;

  private static final int LAYOUT_ITEMWALLETMYCARDS = 84;

  private static final int LAYOUT_ITEMWALLETNEWDESTINATIONCARDS = 85;

  private static final int LAYOUT_ITEMWALLETNEWMYCARDS = 86;

  private static final int LAYOUT_ITEMWALLETOTHERSCARDS = 87;

  private static final int LAYOUT_ITEMWALLETSELECTCARD = 88;

  private static final int LAYOUT_ITEMWALLETTRANSACTION = 89;

  private static final int LAYOUT_ITEMWALLETTRANSACTIONTYPE = 90;

  private static final int LAYOUT_ITEMWALLETTRANSACTIONS = 91;

  /**
   * The numbers follow the order of the layout names. So layout_bank_card gets 92 and
   * layout_bank_card_back gets 93. Adding a layout in the middle of the list would shift every
   * later number and move some cases across the 100 boundary between the two dispatch methods.
   */
  private static final int LAYOUT_LAYOUTBANKCARD = 92;

  private static final int LAYOUT_LAYOUTBANKCARDBACK = 93;

  private static final int LAYOUT_LAYOUTBANKCARDEMPTY = 94;

  private static final int LAYOUT_LAYOUTBILLINFOGAS = 95;

  private static final int LAYOUT_LAYOUTBILLINFOIDS = 96;

  private static final int LAYOUT_LAYOUTBILLINFOMOBILEORPHONE = 97;

  private static final int LAYOUT_LAYOUTBILLINFORAHVAR = 98;

  /**
   * Name digits are kept and underscores dropped, so layout_connect_to_new_account_step_0 becomes
   * STEP0 with value 99. Value 99 is still handled by the first switch, since 98 / 50 is 1.
   */
  private static final int LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP0 = 99;

  /**
   * Value 100 is the last number that getDataBinder handles in its own switch. The delegation test
   * computes (100 - 1) / 50 = 1, which is not 2, so this case must stay in the first method or it
   * would never be reached.
   */
  private static final int LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP1 = 100;

  /**
   * Value 101 is the first number routed to getDataBinderForUpperIds. (101 - 1) / 50 = 2 passes
   * the delegation test, and this number has no case in the first switch.
   */
  private static final int LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP2 = 101;

  private static final int LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP3 = 102;

  private static final int LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP4 = 103;

  private static final int LAYOUT_LAYOUTIMAGESLIDER = 104;

  private static final int LAYOUT_LAYOUTINSURANCESTEP = 105;

  private static final int LAYOUT_LAYOUTKEYPAD = 106;

  private static final int LAYOUT_LAYOUTPOPUPEXPIREMONTH = 107;

  private static final int LAYOUT_LAYOUTPOPUPEXPIREYEAR = 108;

  private static final int LAYOUT_LAYOUTPOPUPTIMEFILTER = 109;

  private static final int LAYOUT_LAYOUTSERVICESMALL = 110;

  private static final int LAYOUT_LAYOUTSERVICES = 111;

  private static final int LAYOUT_LAYOUTWAITING = 112;

  private static final int LAYOUT_LAYOUTWALLETVERTICALVIEWPAGER = 113;

  /**
   * Value 114, like every value from 101 up, is matched only inside getDataBinderForUpperIds. The
   * first switch simply falls through for it.
   */
  private static final int LAYOUT_LOADINGBUTTON = 114;

  private static final int LAYOUT_RECEIPTLAYOUTBILL = 115;

  private static final int LAYOUT_RECEIPTLAYOUTOTHER = 116;

  private static final int LAYOUT_SHEETALLSERVICES = 117;

  private static final int LAYOUT_SHEETCARBRAND = 118;

  private static final int LAYOUT_SHEETCLUBNATIONALCODE = 119;

  private static final int LAYOUT_SHEETENTERBARCODE = 120;

  private static final int LAYOUT_SHEETGETNATIONALCODE = 121;

  private static final int LAYOUT_SHEETINCREASEFUNDS = 122;

  private static final int LAYOUT_SHEETQRPAYMENTDETAILS = 123;

  private static final int LAYOUT_SHEETQUESTION = 124;

  private static final int LAYOUT_SHEETSELECTPROFILEPICTURE = 125;

  private static final int LAYOUT_SHEETWALLETSELECTCARD = 126;

  private static final int LAYOUT_SHEETWALLETTRANSACTIONFILTERS = 127;

  private static final int LAYOUT_SHEETWALLETTRANSFERCREDITCONFIRM = 128;

  private static final int LAYOUT_VIEWBILL = 129;

  private static final int LAYOUT_VIEWHORIZONTALMENU = 130;

  private static final int LAYOUT_VIEWIMAGETITLE = 131;

  private static final int LAYOUT_VIEWMAINSERVICE = 132;

  private static final int LAYOUT_VIEWMENU = 133;

  private static final int LAYOUT_VIEWNEWSELECTABLE = 134;

  private static final int LAYOUT_VIEWSELECTABLE = 135;

  private static final int LAYOUT_VIEWSERVICE = 136;

  private static final int LAYOUT_VIEWSERVICELARGE = 137;

  private static final int LAYOUT_VIEWTITLEVALUEFILL = 138;

  private static final int LAYOUT_WALLETBANKCARD = 139;

  private static final int LAYOUT_WALLETCARDGIFTPOINTS = 140;

  private static final int LAYOUT_WALLETCARDNORMALPOINTS = 141;

  private static final int LAYOUT_WALLETGAMECARD = 142;

  private static final int LAYOUT_WALLETNORMALCARD = 143;

  /**
   * Value 144 is the highest internal number. The delegation test accepts any value from 101 to
   * 150, since (150 - 1) / 50 = 2 but (151 - 1) / 50 = 3, so 144 sits inside that window.
   */
  private static final int LAYOUT_WALLETPERCENTAGECARD = 144;

  /**
   * Maps each R.layout id to its internal number. The initial capacity of 144 equals the number of
   * entries put in the static block, so filling it at class load does not force it to grow. Only
   * the reference is final. Entries can still be changed through the public field, and a later put
   * for an existing key would make that layout dispatch to a different case.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(144);

  static {
    // Runs once, when the class is initialised, so the table is complete before any getDataBinder
    // call reads it. Each line pairs one resource id with one internal number. If two layouts ever
    // shared a resource id, the later put would overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_register, LAYOUT_ACTIVITYLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.back_bar, LAYOUT_BACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.back_bar_insurance, LAYOUT_BACKBARINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drop_down_list, LAYOUT_DROPDOWNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bamazood, LAYOUT_FRAGMENTBAMAZOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_car_violation, LAYOUT_FRAGMENTBILLCARVIOLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_get_ids, LAYOUT_FRAGMENTBILLGETIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_select_service, LAYOUT_FRAGMENTBILLSELECTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_balance, LAYOUT_FRAGMENTCARDBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_charge, LAYOUT_FRAGMENTCARDCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_to_card_get_details, LAYOUT_FRAGMENTCARDTOCARDGETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_to_card_pay, LAYOUT_FRAGMENTCARDTOCARDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_to_card_verify, LAYOUT_FRAGMENTCARDTOCARDVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashout_amount, LAYOUT_FRAGMENTCASHOUTAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashout_card, LAYOUT_FRAGMENTCASHOUTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashout_result, LAYOUT_FRAGMENTCASHOUTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_direct_debit, LAYOUT_FRAGMENTCREATEDIRECTDEBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direct_debit, LAYOUT_FRAGMENTDIRECTDEBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direct_debit_faq, LAYOUT_FRAGMENTDIRECTDEBITFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direct_debit_info, LAYOUT_FRAGMENTDIRECTDEBITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fruit_market, LAYOUT_FRAGMENTFRUITMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_page, LAYOUT_FRAGMENTINTROPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_issuance, LAYOUT_FRAGMENTISSUANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_issuance_select_card, LAYOUT_FRAGMENTISSUANCESELECTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_request_to_set_password, LAYOUT_FRAGMENTLOGINREQUESTTOSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_to_application, LAYOUT_FRAGMENTLOGINTOAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_direct_debit, LAYOUT_FRAGMENTMANAGEDIRECTDEBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_wallet, LAYOUT_FRAGMENTNEWWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_pay_from_credit, LAYOUT_FRAGMENTPAYMENTPAYFROMCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_picture, LAYOUT_FRAGMENTPROFILEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pwa, LAYOUT_FRAGMENTPWA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_fan_club, LAYOUT_FRAGMENTREGISTERFANCLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scanner, LAYOUT_FRAGMENTSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sessions, LAYOUT_FRAGMENTSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sim_package_mobile_number, LAYOUT_FRAGMENTSIMPACKAGEMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sim_package_select_package, LAYOUT_FRAGMENTSIMPACKAGESELECTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_credit, LAYOUT_FRAGMENTTRANSFERCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_increase, LAYOUT_FRAGMENTWALLETINCREASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_increase_result, LAYOUT_FRAGMENTWALLETINCREASERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_management, LAYOUT_FRAGMENTWALLETMANAGEMENT);
    // Entries for the homepage layouts take numbers 45 to 47. They are still below 100, so they
    // are resolved by the first switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_banner_layout, LAYOUT_HOMEPAGEBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_full_banner_layout, LAYOUT_HOMEPAGEFULLBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_services_items_layout, LAYOUT_HOMEPAGESERVICESITEMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bamazood_shop, LAYOUT_ITEMBAMAZOODSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_list, LAYOUT_ITEMBANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banks, LAYOUT_ITEMBANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill, LAYOUT_ITEMBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_violation, LAYOUT_ITEMCARVIOLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_wallet_transactions, LAYOUT_ITEMCARDWALLETTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_direct_debit, LAYOUT_ITEMDIRECTDEBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_list, LAYOUT_ITEMDISCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq_header, LAYOUT_ITEMFAQHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_items, LAYOUT_ITEMFILTERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_banner, LAYOUT_ITEMHOMEPAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_cardlist, LAYOUT_ITEMHOMEPAGECARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_simple_grid, LAYOUT_ITEMHOMEPAGESIMPLEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_special_discount, LAYOUT_ITEMHOMEPAGESPECIALDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_increase_creadit, LAYOUT_ITEMINCREASECREADIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_increase_funds, LAYOUT_ITEMINCREASEFUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading_cell, LAYOUT_ITEMLOADINGCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_team_prediction, LAYOUT_ITEMMYTEAMPREDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_team_simple, LAYOUT_ITEMMYTEAMSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_version_features, LAYOUT_ITEMNEWVERSIONFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notifications, LAYOUT_ITEMNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_older_bills, LAYOUT_ITEMOLDERBILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_transaction, LAYOUT_ITEMPAYMENTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_type, LAYOUT_ITEMRECHARGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_fan_club_pager, LAYOUT_ITEMREGISTERFANCLUBPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_issuance_card, LAYOUT_ITEMSELECTISSUANCECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selection_list, LAYOUT_ITEMSELECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session, LAYOUT_ITEMSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sheet_all_services, LAYOUT_ITEMSHEETALLSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sim_packages, LAYOUT_ITEMSIMPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_static_shop, LAYOUT_ITEMSTATICSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_management_card, LAYOUT_ITEMWALLETMANAGEMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_management_circle, LAYOUT_ITEMWALLETMANAGEMENTCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_my_cards, LAYOUT_ITEMWALLETMYCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_new_destination_cards, LAYOUT_ITEMWALLETNEWDESTINATIONCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_new_my_cards, LAYOUT_ITEMWALLETNEWMYCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_others_cards, LAYOUT_ITEMWALLETOTHERSCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_select_card, LAYOUT_ITEMWALLETSELECTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_transaction, LAYOUT_ITEMWALLETTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_transaction_type, LAYOUT_ITEMWALLETTRANSACTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_transactions, LAYOUT_ITEMWALLETTRANSACTIONS);
    // The bank card group starts at 92. These entries are in name order, matching the order of the
    // constants they map to.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bank_card, LAYOUT_LAYOUTBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bank_card_back, LAYOUT_LAYOUTBANKCARDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bank_card_empty, LAYOUT_LAYOUTBANKCARDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bill_info_gas, LAYOUT_LAYOUTBILLINFOGAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bill_info_ids, LAYOUT_LAYOUTBILLINFOIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bill_info_mobile_or_phone, LAYOUT_LAYOUTBILLINFOMOBILEORPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bill_info_rahvar, LAYOUT_LAYOUTBILLINFORAHVAR);
    // Steps 0 and 1 map to 99 and 100 and are handled by getDataBinder. Steps 2 to 4 map to 101 to
    // 103 and are handled by getDataBinderForUpperIds. The one family of layouts is therefore
    // split across both methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connect_to_new_account_step_0, LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connect_to_new_account_step_1, LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connect_to_new_account_step_2, LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connect_to_new_account_step_3, LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connect_to_new_account_step_4, LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_slider, LAYOUT_LAYOUTIMAGESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_insurance_step, LAYOUT_LAYOUTINSURANCESTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_keypad, LAYOUT_LAYOUTKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popup_expire_month, LAYOUT_LAYOUTPOPUPEXPIREMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popup_expire_year, LAYOUT_LAYOUTPOPUPEXPIREYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popup_time_filter, LAYOUT_LAYOUTPOPUPTIMEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_service_small, LAYOUT_LAYOUTSERVICESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_services, LAYOUT_LAYOUTSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_waiting, LAYOUT_LAYOUTWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet_vertical_viewpager, LAYOUT_LAYOUTWALLETVERTICALVIEWPAGER);
    // loading_button maps to 114, so a request for it passes through the null-tag check in
    // getDataBinder, misses the first switch and is then delegated by the range test.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_button, LAYOUT_LOADINGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_layout_bill, LAYOUT_RECEIPTLAYOUTBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_layout_other, LAYOUT_RECEIPTLAYOUTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_all_services, LAYOUT_SHEETALLSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_car_brand, LAYOUT_SHEETCARBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_club_national_code, LAYOUT_SHEETCLUBNATIONALCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_enter_barcode, LAYOUT_SHEETENTERBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_get_national_code, LAYOUT_SHEETGETNATIONALCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_increase_funds, LAYOUT_SHEETINCREASEFUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_qr_payment_details, LAYOUT_SHEETQRPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_question, LAYOUT_SHEETQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_select_profile_picture, LAYOUT_SHEETSELECTPROFILEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_wallet_select_card, LAYOUT_SHEETWALLETSELECTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_wallet_transaction_filters, LAYOUT_SHEETWALLETTRANSACTIONFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_wallet_transfer_credit_confirm, LAYOUT_SHEETWALLETTRANSFERCREDITCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bill, LAYOUT_VIEWBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_horizontal_menu, LAYOUT_VIEWHORIZONTALMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_title, LAYOUT_VIEWIMAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_service, LAYOUT_VIEWMAINSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu, LAYOUT_VIEWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_selectable, LAYOUT_VIEWNEWSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_selectable, LAYOUT_VIEWSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_service, LAYOUT_VIEWSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_service_large, LAYOUT_VIEWSERVICELARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_value_fill, LAYOUT_VIEWTITLEVALUEFILL);
    // The wallet card layouts fill the top of the range, 139 to 144. All of them are resolved by
    // the upper dispatch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_bank_card, LAYOUT_WALLETBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_card_gift_points, LAYOUT_WALLETCARDGIFTPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_card_normal_points, LAYOUT_WALLETCARDNORMALPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_game_card, LAYOUT_WALLETGAMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_normal_card, LAYOUT_WALLETNORMALCARD);
    // Last put, with value 144. After this line the table holds exactly 144 keys, one for each
    // constant declared above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_percentage_card, LAYOUT_WALLETPERCENTAGECARD);
  }

  @Override
  public List<BindingMapper> getDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(1);
    // The fully qualified name is required here. This class has the same simple name, so an
    // unqualified new DataBinderMapperImpl() would create another instance of this class instead
    // of the library mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent. For example, passing a resource id that
    // no put registered gives 0, which fails the test on the next line and ends at return null
    // without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not in this mapper. Every real internal number is at least 1.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for the whole switch, and is also passed to the upper-id
      // method. That method therefore never reads it from the view again.
      final Object tag = view.getTag();
      // The null test runs before the switch, so every case below can assume a non-null tag. This
      // includes the cases reached through getDataBinderForUpperIds.
      if(tag == null) {
        // A null tag for a known layout is treated as an error, not as "no binding". Callers
        // receive an exception here, never null.
        throw new RuntimeException("view must have a tag");
      }
      // This switch covers only internal numbers 1 to 100. Any larger number matches no case and
      // falls through to the range test after the switch.
      switch(localizedLayoutId) {
        // Number 1, the lowest value. For R.layout.activity_login_register the table yields 1 and
        // control lands here.
        case  LAYOUT_ACTIVITYLOGINREGISTER: {
          // The string literal is the receiver of equals, so a tag of any type can be compared. A
          // tag that is not a String, or a String with any other text, compares false and reaches
          // the throw.
          if ("layout/activity_login_register_0".equals(tag)) {
            return new ActivityLoginRegisterBindingImpl(component, view);
          }
          // A tag that does not match means the view was inflated from a different layout, or from
          // a variant with another suffix. The exception message names the expected layout and
          // includes the tag that was actually received.
          throw new IllegalArgumentException(StringFormatter.concat("The tag for activity_login_register is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for activity_splash is invalid. Received: ", tag));
        }
        // back_bar has number 3. Its tag must be exactly "layout/back_bar_0". A tag such as
        // "layout/back_bar_insurance_0" belongs to case 4 and would be rejected here.
        case  LAYOUT_BACKBAR: {
          if ("layout/back_bar_0".equals(tag)) {
            return new BackBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for back_bar is invalid. Received: ", tag));
        }
        case  LAYOUT_BACKBARINSURANCE: {
          if ("layout/back_bar_insurance_0".equals(tag)) {
            return new BackBarInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for back_bar_insurance is invalid. Received: ", tag));
        }
        case  LAYOUT_DROPDOWNLIST: {
          if ("layout/drop_down_list_0".equals(tag)) {
            return new DropDownListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for drop_down_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBAMAZOOD: {
          if ("layout/fragment_bamazood_0".equals(tag)) {
            return new FragmentBamazoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_bamazood is invalid. Received: ", tag));
        }
        // Like every case in this switch, it returns at once on a match or throws on a mismatch.
        // No case falls through to the next one, and none reaches the code after the switch.
        case  LAYOUT_FRAGMENTBILLCARVIOLATION: {
          if ("layout/fragment_bill_car_violation_0".equals(tag)) {
            return new FragmentBillCarViolationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_bill_car_violation is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBILLGETIDS: {
          if ("layout/fragment_bill_get_ids_0".equals(tag)) {
            return new FragmentBillGetIdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_bill_get_ids is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBILLSELECTSERVICE: {
          if ("layout/fragment_bill_select_service_0".equals(tag)) {
            return new FragmentBillSelectServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_bill_select_service is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCARDBALANCE: {
          if ("layout/fragment_card_balance_0".equals(tag)) {
            return new FragmentCardBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_card_balance is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCARDCHARGE: {
          if ("layout/fragment_card_charge_0".equals(tag)) {
            return new FragmentCardChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_card_charge is invalid. Received: ", tag));
        }
        // Number 12. The three card_to_card layouts occupy 12, 13 and 14, and each has its own
        // distinct tag string.
        case  LAYOUT_FRAGMENTCARDTOCARDGETDETAILS: {
          if ("layout/fragment_card_to_card_get_details_0".equals(tag)) {
            return new FragmentCardToCardGetDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_card_to_card_get_details is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCARDTOCARDPAY: {
          if ("layout/fragment_card_to_card_pay_0".equals(tag)) {
            return new FragmentCardToCardPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_card_to_card_pay is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCARDTOCARDVERIFY: {
          if ("layout/fragment_card_to_card_verify_0".equals(tag)) {
            return new FragmentCardToCardVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_card_to_card_verify is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCASHOUTAMOUNT: {
          if ("layout/fragment_cashout_amount_0".equals(tag)) {
            return new FragmentCashoutAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_cashout_amount is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCASHOUTCARD: {
          if ("layout/fragment_cashout_card_0".equals(tag)) {
            return new FragmentCashoutCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_cashout_card is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCASHOUTRESULT: {
          if ("layout/fragment_cashout_result_0".equals(tag)) {
            return new FragmentCashoutResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_cashout_result is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCREATEDIRECTDEBIT: {
          if ("layout/fragment_create_direct_debit_0".equals(tag)) {
            return new FragmentCreateDirectDebitBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_create_direct_debit is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDIRECTDEBIT: {
          if ("layout/fragment_direct_debit_0".equals(tag)) {
            return new FragmentDirectDebitBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_direct_debit is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDIRECTDEBITFAQ: {
          if ("layout/fragment_direct_debit_faq_0".equals(tag)) {
            return new FragmentDirectDebitFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_direct_debit_faq is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDIRECTDEBITINFO: {
          if ("layout/fragment_direct_debit_info_0".equals(tag)) {
            return new FragmentDirectDebitInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_direct_debit_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFRUITMARKET: {
          if ("layout/fragment_fruit_market_0".equals(tag)) {
            return new FragmentFruitMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_fruit_market is invalid. Received: ", tag));
        }
        // fragment_intro (23) and fragment_intro_page (24) are separate entries. A view tagged
        // "layout/fragment_intro_page_0" that is looked up with the fragment_intro resource id
        // lands here and throws.
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_intro is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTINTROPAGE: {
          if ("layout/fragment_intro_page_0".equals(tag)) {
            return new FragmentIntroPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_intro_page is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTISSUANCE: {
          if ("layout/fragment_issuance_0".equals(tag)) {
            return new FragmentIssuanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_issuance is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTISSUANCESELECTCARD: {
          if ("layout/fragment_issuance_select_card_0".equals(tag)) {
            return new FragmentIssuanceSelectCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_issuance_select_card is invalid. Received: ", tag));
        }
        // Number 27. The pairing between layout name, constant, tag text and binding class is kept
        // by hand in three places: the constant, the table entry and this case. All three must
        // change together.
        case  LAYOUT_FRAGMENTLOGINREQUESTTOSETPASSWORD: {
          if ("layout/fragment_login_request_to_set_password_0".equals(tag)) {
            return new FragmentLoginRequestToSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_login_request_to_set_password is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLOGINTOAPPLICATION: {
          if ("layout/fragment_login_to_application_0".equals(tag)) {
            return new FragmentLoginToApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_login_to_application is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMANAGEDIRECTDEBIT: {
          if ("layout/fragment_manage_direct_debit_0".equals(tag)) {
            return new FragmentManageDirectDebitBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_manage_direct_debit is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNEWWALLET: {
          if ("layout/fragment_new_wallet_0".equals(tag)) {
            return new FragmentNewWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_new_wallet is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_notifications is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new FragmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_payment is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPAYMENTPAYFROMCREDIT: {
          if ("layout/fragment_payment_pay_from_credit_0".equals(tag)) {
            return new FragmentPaymentPayFromCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_payment_pay_from_credit is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPROFILEPICTURE: {
          if ("layout/fragment_profile_picture_0".equals(tag)) {
            return new FragmentProfilePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_profile_picture is invalid. Received: ", tag));
        }
        // Number 35. Matching is exact and case-sensitive, so "layout/Fragment_pwa_0" or a tag
        // with a trailing space is rejected.
        case  LAYOUT_FRAGMENTPWA: {
          if ("layout/fragment_pwa_0".equals(tag)) {
            return new FragmentPwaBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_pwa is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREGISTERFANCLUB: {
          if ("layout/fragment_register_fan_club_0".equals(tag)) {
            return new FragmentRegisterFanClubBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_register_fan_club is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSCANNER: {
          if ("layout/fragment_scanner_0".equals(tag)) {
            return new FragmentScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_scanner is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSESSIONS: {
          if ("layout/fragment_sessions_0".equals(tag)) {
            return new FragmentSessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_sessions is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSIMPACKAGEMOBILENUMBER: {
          if ("layout/fragment_sim_package_mobile_number_0".equals(tag)) {
            return new FragmentSimPackageMobileNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_sim_package_mobile_number is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSIMPACKAGESELECTPACKAGE: {
          if ("layout/fragment_sim_package_select_package_0".equals(tag)) {
            return new FragmentSimPackageSelectPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_sim_package_select_package is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTRANSFERCREDIT: {
          if ("layout/fragment_transfer_credit_0".equals(tag)) {
            return new FragmentTransferCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_transfer_credit is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWALLETINCREASE: {
          if ("layout/fragment_wallet_increase_0".equals(tag)) {
            return new FragmentWalletIncreaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_wallet_increase is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWALLETINCREASERESULT: {
          if ("layout/fragment_wallet_increase_result_0".equals(tag)) {
            return new FragmentWalletIncreaseResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_wallet_increase_result is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWALLETMANAGEMENT: {
          if ("layout/fragment_wallet_management_0".equals(tag)) {
            return new FragmentWalletManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_wallet_management is invalid. Received: ", tag));
        }
        // Numbers 45 to 47 cover the homepage layouts. For homepage_banner_layout the accepted tag
        // is "layout/homepage_banner_layout_0".
        case  LAYOUT_HOMEPAGEBANNERLAYOUT: {
          if ("layout/homepage_banner_layout_0".equals(tag)) {
            return new HomepageBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for homepage_banner_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEPAGEFULLBANNERLAYOUT: {
          if ("layout/homepage_full_banner_layout_0".equals(tag)) {
            return new HomepageFullBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for homepage_full_banner_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEPAGESERVICESITEMSLAYOUT: {
          if ("layout/homepage_services_items_layout_0".equals(tag)) {
            return new HomepageServicesItemsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for homepage_services_items_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMBAMAZOODSHOP: {
          if ("layout/item_bamazood_shop_0".equals(tag)) {
            return new ItemBamazoodShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_bamazood_shop is invalid. Received: ", tag));
        }
        // item_bank_list (49) and item_banks (50) differ only after "item_bank", so each is
        // matched by its own full tag string and not by any prefix.
        case  LAYOUT_ITEMBANKLIST: {
          if ("layout/item_bank_list_0".equals(tag)) {
            return new ItemBankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_bank_list is invalid. Received: ", tag));
        }
        // Number 50. (50 - 1) / 50 is 0, so had this case been missing the range test would not
        // delegate it either, and the method would return null.
        case  LAYOUT_ITEMBANKS: {
          if ("layout/item_banks_0".equals(tag)) {
            return new ItemBanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_banks is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_banner is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMBILL: {
          if ("layout/item_bill_0".equals(tag)) {
            return new ItemBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_bill is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCARVIOLATION: {
          if ("layout/item_car_violation_0".equals(tag)) {
            return new ItemCarViolationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_car_violation is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCARDWALLETTRANSACTIONS: {
          if ("layout/item_card_wallet_transactions_0".equals(tag)) {
            return new ItemCardWalletTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_card_wallet_transactions is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_coupon is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDIRECTDEBIT: {
          if ("layout/item_direct_debit_0".equals(tag)) {
            return new ItemDirectDebitBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_direct_debit is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDISCOUNTLIST: {
          if ("layout/item_discount_list_0".equals(tag)) {
            return new ItemDiscountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_discount_list is invalid. Received: ", tag));
        }
        // item_faq (58) and item_faq_header (59) are checked separately. The tag
        // "layout/item_faq_header_0" never satisfies this case.
        case  LAYOUT_ITEMFAQ: {
          if ("layout/item_faq_0".equals(tag)) {
            return new ItemFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_faq is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFAQHEADER: {
          if ("layout/item_faq_header_0".equals(tag)) {
            return new ItemFaqHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_faq_header is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFILTERITEMS: {
          if ("layout/item_filter_items_0".equals(tag)) {
            return new ItemFilterItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_filter_items is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHOMEPAGEBANNER: {
          if ("layout/item_homepage_banner_0".equals(tag)) {
            return new ItemHomepageBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_homepage_banner is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHOMEPAGECARDLIST: {
          if ("layout/item_homepage_cardlist_0".equals(tag)) {
            return new ItemHomepageCardlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_homepage_cardlist is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHOMEPAGESIMPLEGRID: {
          if ("layout/item_homepage_simple_grid_0".equals(tag)) {
            return new ItemHomepageSimpleGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_homepage_simple_grid is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHOMEPAGESPECIALDISCOUNT: {
          if ("layout/item_homepage_special_discount_0".equals(tag)) {
            return new ItemHomepageSpecialDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_homepage_special_discount is invalid. Received: ", tag));
        }
        // The spelling item_increase_creadit is used consistently in the resource name, the
        // constant and the tag. Changing only one of them would break the match.
        case  LAYOUT_ITEMINCREASECREADIT: {
          if ("layout/item_increase_creadit_0".equals(tag)) {
            return new ItemIncreaseCreaditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_increase_creadit is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMINCREASEFUNDS: {
          if ("layout/item_increase_funds_0".equals(tag)) {
            return new ItemIncreaseFundsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_increase_funds is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLOADINGCELL: {
          if ("layout/item_loading_cell_0".equals(tag)) {
            return new ItemLoadingCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_loading_cell is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYTEAMPREDICTION: {
          if ("layout/item_my_team_prediction_0".equals(tag)) {
            return new ItemMyTeamPredictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_my_team_prediction is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYTEAMSIMPLE: {
          if ("layout/item_my_team_simple_0".equals(tag)) {
            return new ItemMyTeamSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_my_team_simple is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMNEWVERSIONFEATURES: {
          if ("layout/item_new_version_features_0".equals(tag)) {
            return new ItemNewVersionFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_new_version_features is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMNOTIFICATIONS: {
          if ("layout/item_notifications_0".equals(tag)) {
            return new ItemNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_notifications is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMOLDERBILLS: {
          if ("layout/item_older_bills_0".equals(tag)) {
            return new ItemOlderBillsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_older_bills is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPAYMENTTRANSACTION: {
          if ("layout/item_payment_transaction_0".equals(tag)) {
            return new ItemPaymentTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_payment_transaction is invalid. Received: ", tag));
        }
        // Number 74. The pattern is the same as every other case: compare the tag, then either
        // construct the binding with the given component and view or throw.
        case  LAYOUT_ITEMRECHARGETYPE: {
          if ("layout/item_recharge_type_0".equals(tag)) {
            return new ItemRechargeTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_recharge_type is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMREGISTERFANCLUBPAGER: {
          if ("layout/item_register_fan_club_pager_0".equals(tag)) {
            return new ItemRegisterFanClubPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_register_fan_club_pager is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSELECTISSUANCECARD: {
          if ("layout/item_select_issuance_card_0".equals(tag)) {
            return new ItemSelectIssuanceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_select_issuance_card is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSELECTIONLIST: {
          if ("layout/item_selection_list_0".equals(tag)) {
            return new ItemSelectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_selection_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSESSION: {
          if ("layout/item_session_0".equals(tag)) {
            return new ItemSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_session is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSHEETALLSERVICES: {
          if ("layout/item_sheet_all_services_0".equals(tag)) {
            return new ItemSheetAllServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_sheet_all_services is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSIMPACKAGES: {
          if ("layout/item_sim_packages_0".equals(tag)) {
            return new ItemSimPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_sim_packages is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSTATICSHOP: {
          if ("layout/item_static_shop_0".equals(tag)) {
            return new ItemStaticShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_static_shop is invalid. Received: ", tag));
        }
        // The wallet item layouts run from 82 to 91. Each one is bound by its own implementation
        // class.
        case  LAYOUT_ITEMWALLETMANAGEMENTCARD: {
          if ("layout/item_wallet_management_card_0".equals(tag)) {
            return new ItemWalletManagementCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_wallet_management_card is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWALLETMANAGEMENTCIRCLE: {
          if ("layout/item_wallet_management_circle_0".equals(tag)) {
            return new ItemWalletManagementCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_wallet_management_circle is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWALLETMYCARDS: {
          if ("layout/item_wallet_my_cards_0".equals(tag)) {
            return new ItemWalletMyCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_wallet_my_cards is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWALLETNEWDESTINATIONCARDS: {
          if ("layout/item_wallet_new_destination_cards_0".equals(tag)) {
            return new ItemWalletNewDestinationCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_wallet_new_destination_cards is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWALLETNEWMYCARDS: {
          if ("layout/item_wallet_new_my_cards_0".equals(tag)) {
            return new ItemWalletNewMyCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_wallet_new_my_cards is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWALLETOTHERSCARDS: {
          if ("layout/item_wallet_others_cards_0".equals(tag)) {
            return new ItemWalletOthersCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_wallet_others_cards is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWALLETSELECTCARD: {
          if ("layout/item_wallet_select_card_0".equals(tag)) {
            return new ItemWalletSelectCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_wallet_select_card is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWALLETTRANSACTION: {
          if ("layout/item_wallet_transaction_0".equals(tag)) {
            return new ItemWalletTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_wallet_transaction is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWALLETTRANSACTIONTYPE: {
          if ("layout/item_wallet_transaction_type_0".equals(tag)) {
            return new ItemWalletTransactionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_wallet_transaction_type is invalid. Received: ", tag));
        }
        // item_wallet_transactions (91) and item_wallet_transaction (89) differ by one letter.
        // Each is reached only through its own resource id and its own tag.
        case  LAYOUT_ITEMWALLETTRANSACTIONS: {
          if ("layout/item_wallet_transactions_0".equals(tag)) {
            return new ItemWalletTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for item_wallet_transactions is invalid. Received: ", tag));
        }
        // Number 92, the first of the layout_ prefixed entries. It is still below 100, so it is
        // handled here.
        case  LAYOUT_LAYOUTBANKCARD: {
          if ("layout/layout_bank_card_0".equals(tag)) {
            return new LayoutBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_bank_card is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBANKCARDBACK: {
          if ("layout/layout_bank_card_back_0".equals(tag)) {
            return new LayoutBankCardBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_bank_card_back is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBANKCARDEMPTY: {
          if ("layout/layout_bank_card_empty_0".equals(tag)) {
            return new LayoutBankCardEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_bank_card_empty is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBILLINFOGAS: {
          if ("layout/layout_bill_info_gas_0".equals(tag)) {
            return new LayoutBillInfoGasBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_bill_info_gas is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBILLINFOIDS: {
          if ("layout/layout_bill_info_ids_0".equals(tag)) {
            return new LayoutBillInfoIdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_bill_info_ids is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBILLINFOMOBILEORPHONE: {
          if ("layout/layout_bill_info_mobile_or_phone_0".equals(tag)) {
            return new LayoutBillInfoMobileOrPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_bill_info_mobile_or_phone is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBILLINFORAHVAR: {
          if ("layout/layout_bill_info_rahvar_0".equals(tag)) {
            return new LayoutBillInfoRahvarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_bill_info_rahvar is invalid. Received: ", tag));
        }
        // Number 99. The resource name already ends in _0, so the expected tag ends in _0_0, as in
        // "layout/layout_connect_to_new_account_step_0_0". A tag of
        // "layout/layout_connect_to_new_account_step_0" without the extra suffix is rejected.
        case  LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP0: {
          if ("layout/layout_connect_to_new_account_step_0_0".equals(tag)) {
            return new LayoutConnectToNewAccountStep0BindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_connect_to_new_account_step_0 is invalid. Received: ", tag));
        }
        // Number 100, the last case in this switch. Its tag is
        // "layout/layout_connect_to_new_account_step_1_0".
        case  LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP1: {
          if ("layout/layout_connect_to_new_account_step_1_0".equals(tag)) {
            return new LayoutConnectToNewAccountStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_connect_to_new_account_step_1 is invalid. Received: ", tag));
        }
      }
      // Layout ids above 100 are resolved by a separate method
      if((localizedLayoutId - 1) / 50 == 2) {
        // Integer division gives (101 - 1) / 50 = 2 and (144 - 1) / 50 = 2, so every number from
        // 101 to 144 is delegated. Numbers 1 to 100 give 0 or 1 and were already handled above.
        // The tag is passed in and has already been checked for null.
        return getDataBinderForUpperIds(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the table has no entry for the layout id. It is also reached when a known
    // number is neither matched by the switch nor inside the 101 to 150 window.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is never
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an unknown id again yields 0 and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the remaining array elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view has a tag. No switch
    // follows the tag check.
    return null;
  }

  /**
   * Handles internal numbers 101 to 144 for getDataBinder, using the tag that method already read
   * and checked for null. It is public and can be called directly. A number outside 101 to 144
   * reaches the default branch and returns null, even when the first switch would have bound it. A
   * null tag fails every equals test and lands on that case's throw.
   */
  public final ViewDataBinding getDataBinderForUpperIds(BindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch uses the same constants as the first method, so a renumbering must keep every
    // value from 101 up in this switch and every value up to 100 in the other.
    switch(localizedLayoutId) {
      // Number 101, the first value delegated here. Steps 2, 3 and 4 of the connect-to-new-account
      // layouts are 101, 102 and 103.
      case  LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP2: {
        // The comparison is the same as in the first switch. The literal is on the left, and any
        // tag other than this exact string is rejected.
        if ("layout/layout_connect_to_new_account_step_2_0".equals(tag)) {
          return new LayoutConnectToNewAccountStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_connect_to_new_account_step_2 is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP3: {
        if ("layout/layout_connect_to_new_account_step_3_0".equals(tag)) {
          return new LayoutConnectToNewAccountStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_connect_to_new_account_step_3 is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTCONNECTTONEWACCOUNTSTEP4: {
        if ("layout/layout_connect_to_new_account_step_4_0".equals(tag)) {
          return new LayoutConnectToNewAccountStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_connect_to_new_account_step_4 is invalid. Received: ", tag));
      }
      // Number 104. For R.layout.layout_image_slider the table yields 104, getDataBinder finds no
      // case for it, (104 - 1) / 50 = 2 sends it here, and this branch builds the binding.
      case  LAYOUT_LAYOUTIMAGESLIDER: {
        if ("layout/layout_image_slider_0".equals(tag)) {
          return new LayoutImageSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_image_slider is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTINSURANCESTEP: {
        if ("layout/layout_insurance_step_0".equals(tag)) {
          return new LayoutInsuranceStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_insurance_step is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTKEYPAD: {
        if ("layout/layout_keypad_0".equals(tag)) {
          return new LayoutKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_keypad is invalid. Received: ", tag));
      }
      // The two popup expiry layouts are 107 and 108. Each accepts only its own tag string.
      case  LAYOUT_LAYOUTPOPUPEXPIREMONTH: {
        if ("layout/layout_popup_expire_month_0".equals(tag)) {
          return new LayoutPopupExpireMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_popup_expire_month is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPOPUPEXPIREYEAR: {
        if ("layout/layout_popup_expire_year_0".equals(tag)) {
          return new LayoutPopupExpireYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_popup_expire_year is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPOPUPTIMEFILTER: {
        if ("layout/layout_popup_time_filter_0".equals(tag)) {
          return new LayoutPopupTimeFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_popup_time_filter is invalid. Received: ", tag));
      }
      // layout_service_small (110) and layout_services (111) are distinct entries with distinct
      // tags. One never matches the other.
      case  LAYOUT_LAYOUTSERVICESMALL: {
        if ("layout/layout_service_small_0".equals(tag)) {
          return new LayoutServiceSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_service_small is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTSERVICES: {
        if ("layout/layout_services_0".equals(tag)) {
          return new LayoutServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_services is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTWAITING: {
        if ("layout/layout_waiting_0".equals(tag)) {
          return new LayoutWaitingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_waiting is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTWALLETVERTICALVIEWPAGER: {
        if ("layout/layout_wallet_vertical_viewpager_0".equals(tag)) {
          return new LayoutWalletVerticalViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for layout_wallet_vertical_viewpager is invalid. Received: ", tag));
      }
      // Number 114. Its tag must be "layout/loading_button_0". A mismatch throws here rather than
      // returning null.
      case  LAYOUT_LOADINGBUTTON: {
        if ("layout/loading_button_0".equals(tag)) {
          return new LoadingButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for loading_button is invalid. Received: ", tag));
      }
      // The receipt layouts take 115 and 116, one for bills and one for other receipts. Each has
      // its own binding class.
      case  LAYOUT_RECEIPTLAYOUTBILL: {
        if ("layout/receipt_layout_bill_0".equals(tag)) {
          return new ReceiptLayoutBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for receipt_layout_bill is invalid. Received: ", tag));
      }
      case  LAYOUT_RECEIPTLAYOUTOTHER: {
        if ("layout/receipt_layout_other_0".equals(tag)) {
          return new ReceiptLayoutOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for receipt_layout_other is invalid. Received: ", tag));
      }
      case  LAYOUT_SHEETALLSERVICES: {
        if ("layout/sheet_all_services_0".equals(tag)) {
          return new SheetAllServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_all_services is invalid. Received: ", tag));
      }
      // The sheet_ layouts run from 117 to 128, all inside the delegated window.
      case  LAYOUT_SHEETCARBRAND: {
        if ("layout/sheet_car_brand_0".equals(tag)) {
          return new SheetCarBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_car_brand is invalid. Received: ", tag));
      }
      case  LAYOUT_SHEETCLUBNATIONALCODE: {
        if ("layout/sheet_club_national_code_0".equals(tag)) {
          return new SheetClubNationalCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_club_national_code is invalid. Received: ", tag));
      }
      case  LAYOUT_SHEETENTERBARCODE: {
        if ("layout/sheet_enter_barcode_0".equals(tag)) {
          return new SheetEnterBarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_enter_barcode is invalid. Received: ", tag));
      }
      case  LAYOUT_SHEETGETNATIONALCODE: {
        if ("layout/sheet_get_national_code_0".equals(tag)) {
          return new SheetGetNationalCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_get_national_code is invalid. Received: ", tag));
      }
      case  LAYOUT_SHEETINCREASEFUNDS: {
        if ("layout/sheet_increase_funds_0".equals(tag)) {
          return new SheetIncreaseFundsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_increase_funds is invalid. Received: ", tag));
      }
      case  LAYOUT_SHEETQRPAYMENTDETAILS: {
        if ("layout/sheet_qr_payment_details_0".equals(tag)) {
          return new SheetQrPaymentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_qr_payment_details is invalid. Received: ", tag));
      }
      // Number 124. Each case here either returns a new binding or throws, so none falls through
      // to default.
      case  LAYOUT_SHEETQUESTION: {
        if ("layout/sheet_question_0".equals(tag)) {
          return new SheetQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_question is invalid. Received: ", tag));
      }
      case  LAYOUT_SHEETSELECTPROFILEPICTURE: {
        if ("layout/sheet_select_profile_picture_0".equals(tag)) {
          return new SheetSelectProfilePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_select_profile_picture is invalid. Received: ", tag));
      }
      case  LAYOUT_SHEETWALLETSELECTCARD: {
        if ("layout/sheet_wallet_select_card_0".equals(tag)) {
          return new SheetWalletSelectCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_wallet_select_card is invalid. Received: ", tag));
      }
      case  LAYOUT_SHEETWALLETTRANSACTIONFILTERS: {
        if ("layout/sheet_wallet_transaction_filters_0".equals(tag)) {
          return new SheetWalletTransactionFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_wallet_transaction_filters is invalid. Received: ", tag));
      }
      case  LAYOUT_SHEETWALLETTRANSFERCREDITCONFIRM: {
        if ("layout/sheet_wallet_transfer_credit_confirm_0".equals(tag)) {
          return new SheetWalletTransferCreditConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_wallet_transfer_credit_confirm is invalid. Received: ", tag));
      }
      // The view_ layouts start at 129 and continue to 138.
      case  LAYOUT_VIEWBILL: {
        if ("layout/view_bill_0".equals(tag)) {
          return new ViewBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for view_bill is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWHORIZONTALMENU: {
        if ("layout/view_horizontal_menu_0".equals(tag)) {
          return new ViewHorizontalMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for view_horizontal_menu is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWIMAGETITLE: {
        if ("layout/view_image_title_0".equals(tag)) {
          return new ViewImageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for view_image_title is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWMAINSERVICE: {
        if ("layout/view_main_service_0".equals(tag)) {
          return new ViewMainServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for view_main_service is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWMENU: {
        if ("layout/view_menu_0".equals(tag)) {
          return new ViewMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for view_menu is invalid. Received: ", tag));
      }
      // view_new_selectable (134) and view_selectable (135) are separate cases with different tags
      // and binding classes.
      case  LAYOUT_VIEWNEWSELECTABLE: {
        if ("layout/view_new_selectable_0".equals(tag)) {
          return new ViewNewSelectableBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for view_new_selectable is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWSELECTABLE: {
        if ("layout/view_selectable_0".equals(tag)) {
          return new ViewSelectableBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for view_selectable is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWSERVICE: {
        if ("layout/view_service_0".equals(tag)) {
          return new ViewServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for view_service is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWSERVICELARGE: {
        if ("layout/view_service_large_0".equals(tag)) {
          return new ViewServiceLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for view_service_large is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWTITLEVALUEFILL: {
        if ("layout/view_title_value_fill_0".equals(tag)) {
          return new ViewTitleValueFillBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for view_title_value_fill is invalid. Received: ", tag));
      }
      // The wallet_ layouts occupy 139 to 144, the top of the numbering.
      case  LAYOUT_WALLETBANKCARD: {
        if ("layout/wallet_bank_card_0".equals(tag)) {
          return new WalletBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for wallet_bank_card is invalid. Received: ", tag));
      }
      case  LAYOUT_WALLETCARDGIFTPOINTS: {
        if ("layout/wallet_card_gift_points_0".equals(tag)) {
          return new WalletCardGiftPointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for wallet_card_gift_points is invalid. Received: ", tag));
      }
      case  LAYOUT_WALLETCARDNORMALPOINTS: {
        if ("layout/wallet_card_normal_points_0".equals(tag)) {
          return new WalletCardNormalPointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for wallet_card_normal_points is invalid. Received: ", tag));
      }
      case  LAYOUT_WALLETGAMECARD: {
        if ("layout/wallet_game_card_0".equals(tag)) {
          return new WalletGameCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for wallet_game_card is invalid. Received: ", tag));
      }
      // Number 143. The expected tag is "layout/wallet_normal_card_0".
      case  LAYOUT_WALLETNORMALCARD: {
        if ("layout/wallet_normal_card_0".equals(tag)) {
          return new WalletNormalCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for wallet_normal_card is invalid. Received: ", tag));
      }
      // Number 144, the highest value declared. For R.layout.wallet_percentage_card the range test
      // computes (144 - 1) / 50 = 2 and dispatch ends here.
      case  LAYOUT_WALLETPERCENTAGECARD: {
        if ("layout/wallet_percentage_card_0".equals(tag)) {
          return new WalletPercentageCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for wallet_percentage_card is invalid. Received: ", tag));
      }
      // Reached for any number not listed above. When called through getDataBinder this cannot
      // happen for 101 to 144, but it can for 145 to 150 or for a direct call with a lower number.
      default:
        return null;
    }
  }
}
