/*
 * Page names grouped by blank lines. Ordinals follow this order, so inserting an entry shifts
 * every later ordinal, and name() yields these exact upper-case strings.
 */
package com.telnorio.ewano.data.enums

enum class PageName {
    HOME,
    CHARGE_WALLET,
    CASH_OUT,
    CARD_BALANCE,
    CARD_TO_CARD,
    TRANSACTIONS,

    REWARDS,
    WEBVIEW,

    LOTTERY,
    CAMPAIGN,
    DISCOUNTS,
    REQUEST_VEE_CARD,

    PROFILE,
    MANAGE_CARDS,
    NOTIFICATIONS,
    SECURITY_SETTING,
    FAQ,
    INVITE_FRIENDS,
    ABOUT_US,
    CONTACT_US,
    LOGOUT,

    GIFT_SCANNER,
    CHARGE,
    PACKAGE,
    BILL,
    BILL_WATER,
    BILL_GAS,
    BILL_ELECTRICITY,
    BILL_PHONE,
    STORE,
    STORE_LANDING,
    GIFT,

    REDEEM_GIFT_CARD,
    CHOOSE_CLUB,
    CLUB_SERVICES,
    MY_TEAM,
    LEAGUE_TABLE,
    PLAYER_RATING,
    CLUB_SUPPORT,
    KEEPY_UPPY,
    GAME_LANDING,

    /**
     * The trailing comma after the last entry is legal Kotlin.
     */
    WALLET_BALANCE_LANDING,

}
