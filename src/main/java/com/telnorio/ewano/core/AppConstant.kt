/*
 * Holds compile-time constants used as keys, type codes, tags and limits across the app. Each is a
 * const val, so its value is copied into every place that uses it, and changing one means
 * rebuilding the code that depends on it. Several string values equal OrderType names ("TOPUP",
 * "PACKAGE", "ORDER", "QR", "IPG"), so OrderType.valueOf accepts them as they are.
 */
package com.telnorio.ewano.core

const val ADD_PLATE = "ADD_PLATE"
const val BACK_FROM_PAYMENT = "BACK_FROM_PAYMENT"
const val BACK_FROM_PAYMENT_TO_CONFIG_UI = "BACK_FROM_PAYMENT_TO_CONFIG_UI"
const val BACK_FROM_BALANCE_BANNER = "BACK_FROM_BALANCE_BANNER"
const val UPDATE_PACKAGE_HISTORY = "update_package_history"
const val UPDATE_TOPUP_HISTORY = "update_topup_history"
const val OPEN_SHOP_RESULT = "open_shop_result"
const val BALANCE_TYPE = "CURRENCY"
const val BALANCE_KEY = "balance"
const val BALANCE_ORDER_TYPE_TOP_UP = "TOPUP"
const val BALANCE_ORDER_TYPE_PACKAGE = "PACKAGE"
const val BALANCE_ORDER_TYPE_BILL = "BILL"
const val BALANCE_ORDER_TYPE_CLOSE_CREDIT = "CC_RECHARGE"
const val BALANCE_ORDER_TYPE_QR = "QR"
const val BALANCE_ORDER_TYPE_IBAN = "IBAN"
/**
 * The value matches the name OrderType.VELLAREL, not the name of this constant.
 */
const val DIRECT_DEBIT = "VELLAREL"
const val VELLAREL_OBJ_MODEL = "VELLAREL_OBJ"
const val WEB_VIEW_DL = "web_view_dl"
const val WEB_VIEW_CODE = "WEB_VIEW_CODE"
const val WEB_VIEW_OTP_AUTHORIZATION_IS_SUCCESSFUL ="WEB_VIEW_OTP_AUTHORIZATION_IS_SUCCESSFUL"

const val BANK_IDENTIFIER_NUMBER = 6
/**
 * Both limits are Long, and the maximum is 1,000 times the minimum (10,000,000 / 10,000).
 */
const val MIN_WALLET_LIMIT = 10000L
const val MAX_WALLET_LIMIT = 10000000L


const val WALLET_GIFT_VOUCHER_CODE = "voucher.ewano.app"

/**
 * "TOPUP" and "ORDER" also appear among the BALANCE_ORDER_TYPE values, so a plain string
 * comparison cannot tell those constants apart.
 */
const val IPG_TAGS_TOP_UP = "TOPUP"
const val IPG_TAGS_PACKAGE = "PACKAGE"
const val IPG_TAGS_BILL = "BILL"
const val IPG_TAGS_ORDER = "ORDER"
const val IPG_TAGS_QR = "QR"
const val IPG_TAGS_CHARITY = "CHARITY"
const val IPG_TAGS_INCREASE = "INCREASE"

/**
 * These values are lowercase, and valueOf is case-sensitive, so "none" does not match the NONE
 * entry in ClubEnum or ViolationPaymentStatus.
 */
const val NONE = "none"
const val SOFT = "soft"
const val FORCE = "force"

const val TOP_POS_QR = "qr.top.ir"

const val DESIRED_TOPUP_PAY_CONFIRMED = "DESIRED_TOPUP_PAY_CONFIRMED"

const val PAYMENT_CONFIRMED = "PAYMENT_CONFIRMED"
const val COMMENT_CONFIRMED = "commentConfirmed"
const val COMMENT_STATUS = "commentStatus"
const val PAGE_NAME = "PageName"
const val SCREEN_NAME = "STATUS_BAR_GREEN"

const val EDIT_BILL = "EDIT_BILL"

const val BILL_QR = "BILL_QR"

const val PAYMENT_OBJECT_MODEL = "OBJECT_MODEL"

const val RETRY = "RETRY"

const val BALANCE_ORDER_HAMPA_CREDIT_BILL = "HAMPA_CREDIT_BILL"
const val BALANCE_ORDER_HAMPA_CREDIT_INSTALLMENT = "HAMPA_CREDIT_INSTALLMENT"
const val BALANCE_ORDER_TYPE_VIOLATION_COMMISSION = "COMMISSION"
const val BALANCE_ORDER_TYPE_ORDER = "ORDER"
const val BALANCE_ORDER_TYPE_CHARITY = "CHARITY"
const val BALANCE_ORDER_CAR = "CAR_VIOLATION"
const val BALANCE_ORDER_TOLL = "TOLL"

const val BALANCE_TYPE_CARD_INFO = "CARD_INFO"

const val UPDATE_PROFILE = "UPDATE_PROFILE"

const val PROFILE_CHARITY_HISTORY = "charityFavorites"

const val USED_BALANCES = "USED_BALANCES"

const val IPG = "IPG"
const val THIRD_PARTY_QR = "THIRD_PARTY_QR"

/**
 * This value holds two comma-separated parts, "TELNORIO" and "TPQR", in that order.
 */
const val THIRD_PARTY_QR_SPECIFIC_STRING = "TELNORIO,TPQR"

const val OLD_PAGE_QUERY = "dlink"



//packages
const val PLATE_LIST = "car"
const val PACKAGE_HISTORY_MAX_SIZE = 4

//club
const val CLUB_CONTENT_TYPE = "LIKE"
const val COMMENT_CONTENT_TYPE = "OPINION"
const val CLUB_POLLING_ID = "08d074ee-0659-499d-af5c-1c15a97ee512"
const val COMMENT_POLLING_ID = "153a0965-5c44-4e2e-b95d-bcee77b7899e"

/**
 * These club keys are lowercase, while ClubEnum and ClubTag use upper-case names, so "perspolis"
 * must be uppercased before it is passed to valueOf.
 */
const val PERSPOLIS = "perspolis"
const val ESTEGHLAL = "esteghlal"
const val SEPAHAN = "sepahan"
const val TRAXTOR = "traxtor"

const val IPG_THIRD_PARTY_TAGS_QR = "MPQR"
const val MPG = "MPG"
const val MPG_RESULT = "MPG_RESULT"

const val SHAYRAD_TYPE_PLATE="PLATE"

/**
 * Its value, 4, is one above the highest code in the exception block below.
 */
const val EMPTY_TOKEN_EXCEPTION = 4


const val CREDIT_INFO = "creditInfo"
const val VIOLATION = "violations"
const val MAIN_BALANCE = "MainCurrencyBalance"

// exception codes
const val NULLPOINTEREXECPTION = 1
const val IO_EXCEPTION = 3
const val UNKNOWN_HOST_EXCEPTION = 2
const val UNKNOWN_EXCEPTION = 1

//shop
const val OPEN_SHOP_LIST = "open_shop_list"
const val OPEN_SHOP_CODE = "open_shop_code"
const val SEKEH = "SEKEH"

// invoice status


const val INVOICE_STATUS_SUCCESS = "موفق"
/**
 * This value and the one above and below it are Persian text, so equality checks must use exactly
 * the same characters.
 */
const val INVOICE_STATUS_ERROR = "ناموفق"
const val INVOICE_STATUS_UNKNOWN = "نامشخص"


const val MAX_NUM_FIXED_BANNER = 4

//theme:

const val THEME_SYSTEM_DEFAULT = 0
/**
 * The theme codes here are 0, 2 and -1, and APP_THEME_CODE below is 1, which none of them uses.
 */
const val THEME_DARK_MODE = 2
const val THEME_NON_SELECTED_MODE = -1
const val APP_THEME_CODE = 1
