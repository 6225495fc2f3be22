/*
 * Groups integer identifiers by resource kind, in nested drawable and string classes, the way
 * Android's generated R class does. Every member is a static final int set from a literal, so it
 * is a compile-time constant that javac copies into each class that refers to it. After a value
 * changes, those classes must be recompiled or they keep the old number.
 */
package com.telnorio.ewano.core;

public final class Resources2 {
  /**
   * Holds only two image identifiers. No loading or lookup logic lives here.
   */
  public static final class drawable {
    public static final int ic_close_credit_support_header = 2131230976;

    public static final int ic_successful = 2131231164;
  }

  /**
   * Names are sorted in code-point order, so an uppercase letter sorts before an underscore:
   * cashBack comes before cash_out_transaction_hint, and walletTransferWithdraw comes before
   * wallet_balance. The values rise in the same order, and no two entries share a value.
   */
  public static final class string {
    public static final int bill = 2132017275;

    public static final int buy = 2132017311;

    public static final int buyCardCharge = 2132017312;

    public static final int buyPackage = 2132017313;

    public static final int buyProduct = 2132017314;

    public static final int camaraderie_balance = 2132017334;

    public static final int cardTransfer = 2132017349;

    public static final int cashBack = 2132017386;

    public static final int cash_out_transaction_hint = 2132017392;

    public static final int desired_amount_rial = 2132017621;

    public static final int destination_national_code = 2132017626;

    public static final int destination_phone_number = 2132017627;

    public static final int electricityBill = 2132017666;

    public static final int failed = 2132017738;

    public static final int gasBill = 2132017785;

    public static final int gift = 2132017813;

    public static final int input_your_number = 2132017878;

    public static final int mobileNumber = 2132018043;

    public static final int new_online_shop = 2132018149;

    public static final int new_qr_shop = 2132018150;

    public static final int online_shop = 2132018202;

    public static final int organization_balance = 2132018223;

    public static final int pay = 2132018254;

    public static final int phoneMobileBill = 2132018292;

    public static final int phoneNumber = 2132018293;

    public static final int plaqueNumber = 2132018308;

    public static final int pstnBill = 2132018339;

    public static final int qrPayment = 2132018340;

    public static final int qr_shop = 2132018342;

    public static final int rahvarBill = 2132018347;

    public static final int referral_gift = 2132018360;

    public static final int sim_card_owner_national_code = 2132018519;

    public static final int success = 2132018559;

    public static final int supportClub = 2132018575;

    public static final int toman_unit_currency = 2132018611;

    public static final int unknown_status = 2132018647;

    public static final int walletDecreaseByDirectDebit = 2132018715;

    public static final int walletIncreaseByCard = 2132018716;

    public static final int walletIncreaseByDirectDebit = 2132018717;

    public static final int walletTransferDeposit = 2132018718;

    public static final int walletTransferWithdraw = 2132018719;

    public static final int wallet_balance = 2132018720;

    public static final int wallet_cash = 2132018721;

    public static final int waterBill = 2132018725;

    public static final int welcome_gift = 2132018731;

    public static final int welfare_balance = 2132018733;

    public static final int welfare_transfer = 2132018736;
  }
}
