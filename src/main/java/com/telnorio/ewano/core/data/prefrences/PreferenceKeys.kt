package com.telnorio.ewano.core.data.prefrences

import com.bumptech.glide.e_2.c
import com.bumptech.glide.e_2.l
import com.bumptech.glide.e_2.t

/**
 * Central registry of DataStore preference keys.
 */
object PreferenceKeys {

    /**
     * Built directly with the typed key constructor, unlike the rest which go through the shared
     * helper functions; keys match by name, so renaming any string here orphans values already
     * stored under the old name.
     */
    val currentTimeKey = j0.e_2<Long>("currentTime")
    /**
     * Keys made with t hold string values, including the ones that carry JSON such as profile,
     * config and card lists.
     */
    val baseUrlKey = t("baseUrl")
    val sharedSecretKeyKey = t("sharedSecretKey")
    val onlineShopsKey = t("onlineShops")

    val publicKeyKey = t("publicKey")
    val profileCreditInfoEntityKey = t("profileCreditInfoEntity")

    /**
     * Keys made with c hold flags; a key name must keep the same helper type, since one name
     * cannot hold two value types.
     */
    val showAppIntroKey = c("showAppIntro")
    val userIsLoginKey = c("userIsLogin")

    val deviceInfoIdKey = t("deviceInfoId")
    val fcmTokenKey = t("fcmToken")
    val deviceAdsIdKey = t("deviceAdsId")
    val updateDeviceInfoKey = t("updateDeviceInfo")
    val updateDeviceInfoBooleanKey = c("updateDeviceInfoBoolean")

    val mobileNumberKey = t("mobileNumber")
    val tokenKey = t("token")
    val refreshTokenKey = t("refreshToken")
    val userHasNationalCodeKey = c("userHasNationalCode")

    val nameKey = t("name")
    val profilePicturePathOnStorageKey = t("profilePicturePathOnStorage")
    val enableBiometricLoginKey = c("enableBiometricLogin")
    val loginPasswordKey = t("loginPassword")
    val payByIpgKey = t("payByIpg")

    val lastTimeGetUserSessionKey = t("lastTimeGetUserSession")
    val lastTimeGetUserProfileKey = t("lastTimeGetUserProfile")
    val sessionIdKey = t("sessionId")
    val secondPasswordDateTimeListKey = t("secondPasswordDateTimeList")

    val appConfigKey = t("appConfig")
    val profileKey = t("profile")
    val walletBalanceKey = t("walletBalance")
    val walletMainBalanceKey = t("walletMainBalance")
    val mustShowCampaignKey = c("mustShowCampaign")
    val clubServicesKey = t("clubServices")
    val appVersionCodeKey = t("appVersionCode")
    val keepieUppieLastScoreKey = t("keepieUppieLastScore")

    val nationalCodeKey = t("nationalCode")
    val birthDayKey = t("birthDay")
    val addressKey = t("address")
    val postalCodeKey = t("postalCode")

    val serverLocalDiffTimeKey = t("serverLocalDiffTime")

    val newConfigKey = t("newConfig")
    val newContentKey = t("newContent")
    val errorMessagesKey = t("errorMessages")
    val ipgModelKey = t("ipgModel")
    val valuePropositionKey = t("valueProposition")
    val configurationKey = t("configuration")
    val shortcutsKey = t("shortcuts")
    val servicesKey = t("services")
    val serviceFiltersKey = t("serviceFilters")
    val homeBannerKey = t("homeBanner")
    val cardBalanceConfigKey = t("cardBalanceConfig")
    val activeBankCardListKey = t("activeBankCardList")
    val ipgCallbackKey = t("ipgCallback")
    val platesKey = t("plates")
    val linkCardKey = t("linkCard")
    val hampaCitiesKey = t("hampaCities")
    val serverDateTimeKey = t("serverDateTime")
    val creditStatusKey = t("creditStatus")
    val creditManagementKey = t("creditManagement")
    val lastAllTimeKey = t("lastAllTime")

    val hashedDataKey = t("hashedData")
    val hashedConfigKey = t("hashedConfig")
    val hashedDataContentKey = t("hashedDataContent")
    val hashedDataErrorMessagesKey = t("hashedDataErrorMessages")

    val shopConfigKey = t("shopConfig")
    val shopHistoryKey = t("shopHistory")
    val shopSectionKey = t("shopSection")
    /**
     * Keys made with l form a third value type, used here for the theme code and the selected day.
     */
    val ewanoThemeCodeKey = l("ewanoThemeCode")
    /**
     * Unlike the other keys, this stored name uses an underscore, so it must be kept exactly as
     * written.
     */
    val hiderModeKey = c("hider_mode")
    val accessToEwanoCardKey = c("accessToEwanoCard")
    val latestViolationInquiryKey = t("latestViolationInquiry")

    val appIsUpdatedKey = c("appIsUpdated")

    val vellarelKey = t("vellarel")
    val cardBalanceOtpRequestedKeyKey = t("cardBalanceOtpRequestedKey")

    val installTrackedKey = c("installTracked")
    val mpgOtpRequestedKeyKey = t("mpgOtpRequestedKey")
    val cardTransferOtpRequestedKeyKey = t("cardTransferOtpRequestedKey")
    val prileRaSelectedDayKey = l("prileRaSelectedDay")
}
