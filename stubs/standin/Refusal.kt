/*
 * The stand-in's refusals that a user can reach from a screen, each with the error code that it answers in its result's
 * status and its message: the served error list (ewano-error-messages) is made from these entries, and the app shows a
 * refusal's message from that list by the code (BaseRepository.ErrorMessages), never the status's own message.
 * The codes keep clear of those the app reads itself: 0 and 1008 (its own messages from the list), 1041-1043 and
 * 4211-4281 (screens that branch on them), the direct debit's bank codes (51) and small numbers (BillStatusCollector
 * compares a code with its page's position). A refusal that only a malformed request reaches (no such endpoint or id,
 * a missing field, not signed in) answers its HTTP status as the code, with no message in the list.
 */
package standin

internal enum class Refusal(val code: Int, val message: String) {
    WRONG_OTP(1001, "wrong verification code"),

    // What the user typed.
    INVALID_MOBILE(2001, "invalid mobile number"),
    INVALID_NATIONAL_CODE(2002, "invalid national code"),
    NO_RECIPIENT(2003, "no user with this mobile number and national code"),
    INVALID_AMOUNT(2004, "invalid amount"),

    // The wallet and the balances chosen to pay from.
    WALLET_SHORT(2005, "wallet balance is not enough"),
    INSUFFICIENT_WALLET(2006, "insufficient wallet balance"),
    NO_BALANCE_CHOSEN(2007, "no balance chosen"),
    NOT_OWN_BALANCES(2008, "not the user's balances"),
    NO_BALANCE_TO_PAY_FROM(2009, "no balance of this user to pay from"),
    AMOUNT_EXCEEDS_BALANCE(2010, "amount exceeds the balance"),

    // Bank cards and the direct debit.
    INVALID_CARD(2011, "invalid card number"),
    INVALID_DESTINATION_CARD(2012, "invalid destination card number"),
    NO_SUCH_CARD(2013, "no such card"),
    CARD_ALREADY_SAVED(2014, "card already saved"),
    NO_CARD_TO_VERIFY(2015, "no card to verify: save an origin card first"),
    WRONG_DYNAMIC_PASSWORD(2016, "wrong dynamic password"),
    WRONG_CVV2(2017, "wrong cvv2"),
    INSUFFICIENT_CARD_BALANCE(2018, "insufficient card balance"),
    OVER_DAILY_AMOUNT(2019, "more than the contract's daily amount"),

    // Scanned codes, orders, the map and comments.
    UNKNOWN_QR(2020, "unknown QR code"),
    NO_SUCH_GIFT_CARD(2021, "no such gift card"),
    INVALID_GIFT_SERIAL(2022, "Invalid Gift Card Transaction Serial"),
    NO_SUCH_ORDER(2023, "no such order"),
    ORDER_NOT_PENDING(2024, "order already completed or failed"),
    ORDER_ALREADY_PAID(2025, "order already paid"),
    ORDER_PAID_FROM_WALLET(2026, "the order is paid from the wallet"),
    NO_ADDRESS(2027, "no address at this point"),
    EMPTY_COMMENT(2028, "comment is empty"),

    // Bills.
    INVALID_BILL_ID(2029, "invalid bill id"),
    NO_UNPAID_BILL(2030, "no unpaid bill with this id"),
    NO_OPERATOR_BILL(2031, "no unpaid bill for this number"),

    // The car services.
    INVALID_PLATE(2032, "invalid plate number"),
    PLATE_ALREADY_ADDED(2033, "plate already added"),
    VIOLATION_PAID(2034, "violation already paid"),
    NO_TOLLS(2035, "no tolls to pay"),

    // Credits.
    CREDIT_NOT_AVAILABLE(2036, "the credit is not available"),
    CARD_ISSUANCE_PAID(2037, "the card's issuance is already paid"),
    CREDIT_ALREADY_ACTIVATED(2038, "the credit is already activated"),
    CREDIT_IN_USE(2039, "the credit is in use"),
    NO_HOT_BILL(2040, "no hot bill to pay"),
    NO_BILL_CHOSEN(2041, "no bill chosen"),
    BILL_NOT_UNPAID(2042, "a chosen bill is already paid"),
}
