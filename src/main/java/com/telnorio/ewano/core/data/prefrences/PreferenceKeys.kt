/*
 * Declares every DataStore key the app uses in one shared object, pairing each property with a
 * stored name and the value type that reads and writes through it. Launchers and helpers pass
 * these keys to read and edit calls, so a key's helper type decides what type a caller gets back.
 * Only the string argument reaches storage, never the property name.
 */
package com.telnorio.ewano.core.data.prefrences

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Central registry of DataStore preference keys.
 */
object PreferenceKeys {

    /**
     * Keys match by name, so renaming any string here orphans values already stored under the old
     * name.
     */
    val currentTimeKey = longPreferencesKey("currentTime")
    /**
     * currentTime and requestTime are the only long keys; other time values below, such as
     * serverTime and lastTimeGetUserSession, are strings that callers must parse before doing
     * arithmetic.
     */
    val requestTimeKey = longPreferencesKey("requestTime")
    /**
     * Keys made with stringPreferencesKey hold string values, including the ones that carry JSON
     * such as profile, config and card lists.
     */
    val baseUrlKey = stringPreferencesKey("baseUrl")
    val configBaseUrlKey = stringPreferencesKey("configBaseUrl")
    val sharedSecretKeyKey = stringPreferencesKey("sharedSecretKey")
    val onlineShopsKey = stringPreferencesKey("onlineShops")

    val publicKeyKey = stringPreferencesKey("publicKey")
    val profileCreditInfoEntityKey = stringPreferencesKey("profileCreditInfoEntity")

    /**
     * Keys made with booleanPreferencesKey hold flags; a key name must keep the same helper type,
     * since one name cannot hold two value types.
     */
    val showAppIntroKey = booleanPreferencesKey("showAppIntro")
    val userIsLoginKey = booleanPreferencesKey("userIsLogin")

    val deviceInfoIdKey = stringPreferencesKey("deviceInfoId")
    val fcmTokenKey = stringPreferencesKey("fcmToken")
    val deviceAdsIdKey = stringPreferencesKey("deviceAdsId")
    val updateDeviceInfoKey = stringPreferencesKey("updateDeviceInfo")
    /**
     * The Boolean suffix keeps this flag apart from the string held under updateDeviceInfo.
     */
    val updateDeviceInfoBooleanKey = booleanPreferencesKey("updateDeviceInfoBoolean")

    val mobileNumberKey = stringPreferencesKey("mobileNumber")
    /**
     * Read by TokenReadLauncher, which decodes the stored text with Gson as a JSON string before
     * sending it.
     */
    val tokenKey = stringPreferencesKey("token")
    val refreshTokenKey = stringPreferencesKey("refreshToken")
    val userHasNationalCodeKey = booleanPreferencesKey("userHasNationalCode")

    val nameKey = stringPreferencesKey("name")
    val profilePicturePathOnStorageKey = stringPreferencesKey("profilePicturePathOnStorage")
    val enableBiometricLoginKey = booleanPreferencesKey("enableBiometricLogin")
    val loginPasswordKey = stringPreferencesKey("loginPassword")
    val payByIpgKey = stringPreferencesKey("payByIpg")

    val lastTimeGetUserSessionKey = stringPreferencesKey("lastTimeGetUserSession")
    val lastTimeGetUserProfileKey = stringPreferencesKey("lastTimeGetUserProfile")
    val sessionIdKey = stringPreferencesKey("sessionId")
    val secondPasswordDateTimeListKey = stringPreferencesKey("secondPasswordDateTimeList")

    val appConfigKey = stringPreferencesKey("appConfig")
    val profileKey = stringPreferencesKey("profile")
    val walletBalanceKey = stringPreferencesKey("walletBalance")
    val walletMainBalanceKey = stringPreferencesKey("walletMainBalance")
    val mustShowCampaignKey = booleanPreferencesKey("mustShowCampaign")
    val clubServicesKey = stringPreferencesKey("clubServices")
    /**
     * Stored as a string, not an int, so comparing codes needs a parse first; the same holds for
     * keepieUppieLastScore.
     */
    val appVersionCodeKey = stringPreferencesKey("appVersionCode")
    val keepieUppieLastScoreKey = stringPreferencesKey("keepieUppieLastScore")

    val nationalCodeKey = stringPreferencesKey("nationalCode")
    val birthDayKey = stringPreferencesKey("birthDay")
    val addressKey = stringPreferencesKey("address")
    val postalCodeKey = stringPreferencesKey("postalCode")

    /**
     * Holds text, like serverTime and serverDateTime below, so callers convert it themselves.
     */
    val serverLocalDiffTimeKey = stringPreferencesKey("serverLocalDiffTime")

    val newConfigKey = stringPreferencesKey("newConfig")
    val newContentKey = stringPreferencesKey("newContent")
    val errorMessagesKey = stringPreferencesKey("errorMessages")
    val ipgModelKey = stringPreferencesKey("ipgModel")
    val valuePropositionKey = stringPreferencesKey("valueProposition")
    val configurationKey = stringPreferencesKey("configuration")
    val configExtraKey = stringPreferencesKey("configExtra")
    val serverTimeKey = stringPreferencesKey("serverTime")
    val shortcutsKey = stringPreferencesKey("shortcuts")
    val servicesKey = stringPreferencesKey("services")
    val serviceFiltersKey = stringPreferencesKey("serviceFilters")
    val homeBannerKey = stringPreferencesKey("homeBanner")
    val cardBalanceConfigKey = stringPreferencesKey("cardBalanceConfig")
    /**
     * Read by ActiveBankCardListLauncher, which decodes it into ActiveBankCardRequestOtp items and
     * sends an empty list when nothing was written.
     */
    val activeBankCardListKey = stringPreferencesKey("activeBankCardList")
    val ipgCallbackKey = stringPreferencesKey("ipgCallback")
    val platesKey = stringPreferencesKey("plates")
    val linkCardKey = stringPreferencesKey("linkCard")
    val hampaCitiesKey = stringPreferencesKey("hampaCities")
    val serverDateTimeKey = stringPreferencesKey("serverDateTime")
    val creditStatusKey = stringPreferencesKey("creditStatus")
    val creditManagementKey = stringPreferencesKey("creditManagement")
    val lastAllTimeKey = stringPreferencesKey("lastAllTime")

    /**
     * Each of the four hashed keys is a separate string entry, so writing one leaves the others
     * unchanged.
     */
    val hashedDataKey = stringPreferencesKey("hashedData")
    val hashedConfigKey = stringPreferencesKey("hashedConfig")
    val hashedDataContentKey = stringPreferencesKey("hashedDataContent")
    val hashedDataErrorMessagesKey = stringPreferencesKey("hashedDataErrorMessages")

    val shopConfigKey = stringPreferencesKey("shopConfig")
    val shopHistoryKey = stringPreferencesKey("shopHistory")
    val shopSectionKey = stringPreferencesKey("shopSection")
    /**
     * One of the two int keys, along with prileRaSelectedDay; writes must pass an Int, because a
     * String will not compile.
     */
    val ewanoThemeCodeKey = intPreferencesKey("ewanoThemeCode")
    /**
     * The stored name is snake_case, unlike the rest, and lookups match this exact string.
     */
    val hiderModeKey = booleanPreferencesKey("hider_mode")
    val accessToEwanoCardKey = booleanPreferencesKey("accessToEwanoCard")
    val latestViolationInquiryKey = stringPreferencesKey("latestViolationInquiry")

    val appIsUpdatedKey = booleanPreferencesKey("appIsUpdated")

    val vellarelKey = stringPreferencesKey("vellarel")
    /**
     * Like sharedSecretKeyKey, the three OTP-requested properties end in KeyKey because their
     * stored names already end in Key.
     */
    val cardBalanceOtpRequestedKeyKey = stringPreferencesKey("cardBalanceOtpRequestedKey")

    val installTrackedKey = booleanPreferencesKey("installTracked")
    val mpgOtpRequestedKeyKey = stringPreferencesKey("mpgOtpRequestedKey")
    val cardTransferOtpRequestedKeyKey = stringPreferencesKey("cardTransferOtpRequestedKey")
    /**
     * Declaring a key stores nothing; until an edit writes it, reads of that key return null.
     */
    val prileRaSelectedDayKey = intPreferencesKey("prileRaSelectedDay")
}
