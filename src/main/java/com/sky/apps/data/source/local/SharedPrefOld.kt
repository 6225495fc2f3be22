/*
 * Persists the app's settings, session credentials and cached server responses in one
 * SharedPreferences store, reached only through companion-object functions because the class
 * cannot be instantiated from outside. Each public setter and getter maps to a fixed key and goes
 * through small put/get helpers, which obtain the store lazily through getPrefs, so callers need
 * no setup call first. Writes use commit, so they finish synchronously and report success. A JSON
 * map from card number to timestamp enforces a two-minute wait between second-password requests,
 * and clearUserData resets the login-related keys on sign-out.
 */
package com.sky.apps.data.source.local

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sky.apps.application.App

import java.util.Calendar

import unnamed.PreferencesBuilder
import unnamed.StringFormatter

class SharedPrefOld private constructor() {


    companion object {

        private const val TAG: String = "SharedPrefOld"

        @SuppressLint("StaticFieldLeak")
        private var instance:SharedPrefOld?=null


        /**
         * Filled on the first getPrefs call; every read and write goes through getPrefs, so
         * nothing touches this while it is uninitialized.
         */
        private lateinit var preferences: SharedPreferences
        //App Data
        private var baseUrlKey = "baseUrl"
        private var showAppIntroKey = "showAppIntro"
        private var deviceInfoIdKey = "deviceInfoId"
        private var fcmTokenKey = "fcmToken"
        private var deviceAdsIdKey = "deviceAdsId"
        private var updateDeviceInfoKey = "updateDeviceInfo"


        //user Identifications Data
        private var mobileNumberKey = "mobileNumber"
        private val userIsLoginKey = "userIsLogin"
        private val userHasNationalCodeKey = "userHasNationalCode"
        private val tokenKey = "token"
        private val refreshTokenKey = "refreshToken"

        //user Data
        private var nameKey = "name"

        //shows case keys
        private var showWalletShowCaseKey = "showWalletShowCase"
        private var connectToAccountShowCaseKey = "connectToAccountShowCase"
        private var operatorShowCaseKey = "operatorShowCase"
        private var financialShowCaseKey = "financialShowCase"
        private var fruitsShowCaseKey = "fruitsShowCase"
        private var qrShowCaseKey = "qrShowCase"

        //user Data
        private var profilePicturePathOnStorageKey = "profilePicturePathOnStorage"
        private var appSignatureKey = "appSignature"

        private var isConnectedToBankAccountKey = "isConnectedToBankAccount"

        //security settings
        private var securityOptionKey = "securityOption"
        private var enableBiometricLoginKey = "enableBiometricLogin"
        private var loginPasswordKey = "loginPassword"
        private var payByIpgKey = "payByIpg"
        private var lastTimeGetUserSessionKey = "lastTimeGetUserSession"
        private var lastTimeGetUserProfileKey = "lastTimeGetUserProfile"
        private var sessionIdKey = "sessionId"
        private var sharedSecretKeyKey = "sharedSecretKey"
        /**
         * Key for the JSON map from card number to last send time, shared by the two
         * second-password functions.
         */
        private var secondPasswordDateTimeListKey = "secondPasswordDateTimeList"

        private var notificationIdKey = "notificationId"

        private val appConfigKey =  "appConfig"
        private val profileResKey =  "profileRes"
        private val clubServicesKey =  "clubServices"

        /**
         * Builds the store once from the application instance under a fixed name and then reuses
         * it; the isInitialized check is what lets later calls skip the builder.
         */
        private fun getPrefs(): SharedPreferences {
            Log.d(TAG, "getPrefs: ")
            if (!::preferences.isInitialized) {
                val builder = PreferencesBuilder(App.getInstance(), "ewano", null)
                builder.withContext(App.getInstance())
                preferences = builder.build()
            }

            return preferences
        }

        /**
         * Each put helper opens a fresh editor and commits synchronously, returning whether the
         * write reached storage; setters declared without a return type, such as setBaseUrl, drop
         * that result.
         */
        private fun putString(key: String, value: String) =
            getPrefs().edit().putString(key, value).commit()

        private fun putBoolean(key: String, value: Boolean) =
            getPrefs().edit().putBoolean(key, value).commit()

        private fun putInt(key: String, value: Int) =
            getPrefs().edit().putInt(key, value).commit()

        private fun putStringSet(key: String, value: HashSet<String>): Boolean =
            getPrefs().edit().putStringSet(key, value).commit()


        /**
         * A missing key reads as defValue, and the elvis also maps a stored null to defValue, so
         * string getters never return null.
         */
        private fun getString(key: String, defValue: String = ""): String =
            getPrefs().getString(key, defValue) ?: defValue

        private fun getBoolean(key: String, defValue: Boolean = false): Boolean =
            getPrefs().getBoolean(key, defValue)

        /**
         * An absent int reads as -1 unless the caller passes its own default, as getNotificationId
         * does with 1001.
         */
        private fun getInt(key: String, defValue: Int = -1): Int =
            getPrefs().getInt(key, defValue)

        private fun gutStringSet(key: String): HashSet<String>? =
            getPrefs().getStringSet(key, null) as HashSet<String>?


        fun setBaseUrl(value: String) {
            Log.d(TAG, "setBaseUrl: ")
            // Empty input is ignored, so the previously stored URL, or the default in getBaseUrl,
            // stays in effect.
            if (value.isNullOrEmpty()||value.isEmpty())return
            putString(baseUrlKey, value)
        }


        fun setMobileNumber(value: String) = putString(mobileNumberKey, value)

        fun setFcmToken(value: String) = putString(fcmTokenKey, value)

        fun setDeviceAdsId(value: String) = putString(deviceAdsIdKey, value)

        fun setShowWalletShowCase(value: Boolean) = putBoolean(showWalletShowCaseKey, value)

        fun setShowConnectToAccountShowCase(value: Boolean) =
            putBoolean(connectToAccountShowCaseKey, value)

        fun setShowFinancialShowCase(value: Boolean) = putBoolean(financialShowCaseKey, value)

        fun setShowOperatorShowCase(value: Boolean) = putBoolean(operatorShowCaseKey, value)

        fun setShowFruitsShowCase(value: Boolean) = putBoolean(fruitsShowCaseKey, value)

        fun setShowQrShowCase(value: Boolean) = putBoolean(qrShowCaseKey, value)


        fun setName(value: String) = putString(nameKey, value)

        fun setUserHasNationalCode(value: Boolean) = putBoolean(userHasNationalCodeKey, value)

        fun setToken(value: String) = putString(tokenKey, value)

        fun setRefreshToken(value: String) = putString(refreshTokenKey, value)

        fun setDeviceInfoId(value: String) = putString(deviceInfoIdKey, value)

        fun setUserIsLogin(value: Boolean) = putBoolean(userIsLoginKey, value)

        fun setUpdateDeviceInfo(value: Boolean) = putBoolean(updateDeviceInfoKey, value)

        fun setAppSignature(value: String) = putString(appSignatureKey, value)

        fun setProfileImagePath(value: String) = putString(profilePicturePathOnStorageKey, value)

        fun setShowAppIntro(value: Boolean) = putBoolean(showAppIntroKey, value)

        fun setUserIsConnectedToBankAccount(value: Boolean) =
            putBoolean(isConnectedToBankAccountKey, value)

        fun updateSecurityOption(value: Boolean) = putBoolean(securityOptionKey, value)

        fun setEnableBiometricLogin(value: Boolean): Boolean =
            putBoolean(enableBiometricLoginKey, value)

        fun setLoginPassword(value: String): Boolean = putString(loginPasswordKey, value)

        fun setPayByIpg(value: Boolean): Boolean = putBoolean(payByIpgKey, value)

        fun setLastTimeGetUserSession(value: String): Boolean =
            putString(lastTimeGetUserSessionKey, value)

        fun setLastTimeGetUserProfile(value: String): Boolean =
            putString(lastTimeGetUserProfileKey, value)

        fun setSessionId(value: String): Boolean = putString(sessionIdKey, value)

        fun setSharedSecretKey(value: String): Boolean =
            putString(sharedSecretKeyKey, value)

        fun setClubServices(value: String): Boolean =
            putString(clubServicesKey, value)

        fun setAppConfig(value: String) {
            Log.d(TAG, "setAppConfig: ")
            // An empty config is ignored and the last cached value is kept; clearUserData
            // therefore writes the empty value directly.
            if (value.isNullOrEmpty()||value.isEmpty())return
            putString(appConfigKey, value)
        }

        fun setProfileRes(value: String) {
            Log.d(TAG, "setProfileRes: ")
            if (value.isNullOrEmpty()||value.isEmpty())return
            putString(profileResKey, value)
        }

        /**
         * Until a non-empty URL has been saved, this fixed default endpoint is returned.
         */
        fun getBaseUrl() =getString(
            baseUrlKey,
            "https://api.backend.example/services/"
        )



        fun getMobileNumber() = getString(mobileNumberKey)

        fun getFcmToken() = getString(fcmTokenKey)

        fun getDeviceAdsId() = getString(deviceAdsIdKey)

        /**
         * The show-case flags default to true, so each guide counts as pending until its setter
         * stores false.
         */
        fun getShowWalletShowCase() = getBoolean(showWalletShowCaseKey, true)

        fun getShowConnectToAccountShowCase() =
            getBoolean(connectToAccountShowCaseKey, true)

        fun getShowFinancialShowCase() = getBoolean(financialShowCaseKey, true)

        fun getShowOperatorShowCase() = getBoolean(operatorShowCaseKey, true)

        fun getShowFruitsShowCase() = getBoolean(fruitsShowCaseKey, true)

        fun getShowQrShowCase() = getBoolean(qrShowCaseKey, true)

        fun getShowAppIntro() = getBoolean(showAppIntroKey, true)

        fun getName() = getString(nameKey)

        fun getToken() = getString(tokenKey)

        fun getRefreshToken() = getString(refreshTokenKey)

        fun getDeviceInfoId() = getString(deviceInfoIdKey)

        fun getProfileImagePath() = getString(profilePicturePathOnStorageKey)

        /**
         * This flag also defaults to true, so a fresh install reads as needing a device-info
         * update.
         */
        fun getUpdateDeviceInfo() = getBoolean(updateDeviceInfoKey, true)

        fun getAppSignature() = getString(appSignatureKey)

        /**
         * Login and national-code flags default to false, so a missing key reads as logged out.
         */
        fun userHasNationalCode(): Boolean = getBoolean(userHasNationalCodeKey)
        fun userIsLogin(): Boolean = getBoolean(userIsLoginKey)

        fun getUserIsConnectedToBankAccount(): Boolean = getBoolean(isConnectedToBankAccountKey)

        fun isSecurityOptionEnabled(): Boolean = getBoolean(securityOptionKey)

        fun hasUserEnableBiometricLogin(): Boolean = getBoolean(enableBiometricLoginKey)

        fun getLoginPassword(): String = getString(loginPasswordKey)

        fun getPayByIpg(): Boolean = getBoolean(payByIpgKey)

        fun getLastTimeGetUserSession(): String = getString(lastTimeGetUserSessionKey)

        fun getLastTimeGetUserProfile(): String = getString(lastTimeGetUserProfileKey)

        fun getSessionId(): String = getString(sessionIdKey)

        fun getSharedSecretKey(): String = getString(sharedSecretKeyKey)

        fun getClubServices(): String = getString(clubServicesKey)

        /**
         * Returns the current id and advances the stored counter. The first call returns 1001 and
         * stores 1002. When 99999 is returned, 100000 is stored, and the call that returns 100000
         * stores 1001, so ids cycle through 1001 to 100000.
         */
        fun getNotificationId(): Int {
            Log.d(TAG, "getNotificationId: ")
            val id = getInt(notificationIdKey, 1001)
            putInt(notificationIdKey, if (id <= 99999) id + 1 else 1001)
            return id
        }

        fun getAppConfig(): String {
            return getString(appConfigKey)
        }

        fun getProfileRes(): String {
            return getString(profileResKey)
        }

        fun notifySendSecondPassword(cardNumber: String): Boolean {
            Log.d(TAG, "notifySendSecondPassword: ")
            return try {
                // The stored value is a JSON object that maps each card number to the epoch
                // milliseconds of its last send.
                var listString = getString(secondPasswordDateTimeListKey, "{}")
                // An empty string is swapped for an empty object, so parsing still yields a map to
                // add to.
                if (listString.isNullOrEmpty()) listString = "{}"
                val listType = object : TypeToken<HashMap<String, Long>>() {}.type
                val list = Gson().fromJson<HashMap<String, Long>>(listString, listType)

                Log.d("===>>>", list.size.toString())

                Log.d("DateTimeUtils", "getCurrentDateTimeInMilliSecond: ")
                // Overwrites any earlier entry for the same card, so only the latest send time per
                // card is kept.
                list[cardNumber] = Calendar.getInstance().timeInMillis
                putString(secondPasswordDateTimeListKey, Gson().toJson(list).toString())

                true
            } catch (e: Exception) {
                StringFormatter.logException("notifySendSecondPassword: error happened: ", e, TAG)
                // A failure while parsing or writing is logged and reported as false.
                false
            }
        }

        /**
         * @return -1 for error or if difference time is more than 120 second
         */
        fun getPastSecondsFromLastTryToSendSecondPassword(cardNumber: String): Long {
            Log.d(TAG, "getPastSecondsFromLastTryToSendSecondPassword: ")
            return kotlin.run {
                try {
                    val listString = getString(secondPasswordDateTimeListKey, "{}")
                    val listType = object : TypeToken<HashMap<String, Long>>() {}.type
                    val list = Gson().fromJson<HashMap<String, Long>>(listString, listType)

                    Log.d("===>>>", list.toString())
                    // A card with no entry uses 0, so the difference is the whole epoch in seconds
                    // and the function returns -1 below.
                    val time = list[cardNumber] ?: 0L
                    Log.d("DateTimeUtils", "getPastSecondsFromDateTime: ")
                    var differenceTime = 0L
                    try {
                        // Integer division truncates: 119999 ms elapsed gives 119, which is
                        // returned, while 120000 ms gives 120, which yields -1.
                        differenceTime = (Calendar.getInstance().timeInMillis - time) / 1000
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Because run is inline, this return exits the whole function; otherwise the
                    // block evaluates to -1.
                    if (differenceTime < 120L) return differenceTime

                    -1L
                } catch (e: Exception) {
                    // Unparseable stored text ends up here and also yields -1, the same value as
                    // no recent attempt.
                    StringFormatter.logException("getPastSecondsFromLastTryToSendSecondPassword: error happened: ", e, TAG)
                    -1L
                }
            }
        }


        /**
         * Resets account, session and security values to empty or false. The base URL, device ids,
         * FCM token, show-case flags, app intro, app signature, payByIpg and the notification
         * counter keep their values.
         */
        fun clearUserData() {
            Log.d(TAG, "clearUserData: ")
            setMobileNumber("")
            setUserIsLogin(false)
            setUserHasNationalCode(false)
            setToken("")
            setRefreshToken("")
            setName("")
            setProfileImagePath("")
            setUserIsConnectedToBankAccount(false)
            updateSecurityOption(false)
            setEnableBiometricLogin(false)
            setLoginPassword("")
            setLastTimeGetUserProfile("")
            setLastTimeGetUserSession("")
            setSessionId("")
            setClubServices("")
            setSharedSecretKey("")
            // setAppConfig and setProfileRes return early on an empty string, so these two values
            // are written directly.
            putString(appConfigKey, "")
            putString(profileResKey, "")
            // Writing an empty JSON object rather than an empty string keeps the map parsable for
            // getPastSecondsFromLastTryToSendSecondPassword, which parses the stored text without
            // substituting for an empty value.
            putString(secondPasswordDateTimeListKey, "{}")
        }


    }

}
