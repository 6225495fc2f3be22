/*
 * Persists the app's login session, tokens, cached server responses, feature flags and one-time
 * showcase markers in a single SharedPreferences instance, each behind a typed getter and setter
 * pair. Every value sits under a private key string. The private get helpers supply defaults, and
 * the put helpers commit each write synchronously. clearUserData removes the session-related keys
 * in one batch and also wipes WebView storage and cookies. Second-password throttling keeps a JSON
 * map from card number to epoch milliseconds in one string key, written by
 * notifySendSecondPassword and read by getPastSecondsFromLastTryToSendSecondPassword.
 */
package com.sky.apps.data.source.local

import android.content.SharedPreferences
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet

class SharedPref(private val preferences: SharedPreferences) {
    /**
     * The fully qualified class name is used as the log tag for the Log.d and Log.e calls below.
     */
    private val TAG = SharedPref::class.java.name

    //region reference
    private fun getBoolean(name: String, def: Boolean = false): Boolean =
        preferences.getBoolean(name, def)

    /**
     * The default is -1 unless the caller passes one, so int getters that need another fallback,
     * such as 0 or 1001, pass it explicitly.
     */
    private fun getInt(name: String, def: Int = -1) =
        preferences.getInt(name, def)

    private fun getLong(name: String, def: Long = 0) =
        preferences.getLong(name, def)

    /**
     * The elvis operator folds a null from preferences into def, so string getters never return
     * null.
     */
    private fun getString(name: String, def: String = ""): String =
        preferences.getString(name, def) ?: def


    /**
     * commit() writes to disk synchronously and returns whether it succeeded; the one-line setters
     * built on these helpers return that Boolean to their callers.
     */
    private fun putBoolean(name: String, value: Boolean) =
        preferences.edit().putBoolean(name, value).commit()


    private fun putInt(name: String, value: Int) =
        preferences.edit().putInt(name, value).commit()


    private fun putLong(name: String, value: Long) =
        preferences.edit().putLong(name, value).commit()


    private fun putString(name: String, value: String) =
        preferences.edit().putString(name, value).commit()


    private fun putStringSet(name: String, value: HashSet<String>) =
        preferences.edit().putStringSet(name, value).commit()


    private fun gutStringSet(name: String) =
        preferences.getStringSet(name, null) as HashSet<String>?


    //endregion

    //region const
    private var baseUrl = "baseUrl"
    /**
     * These values are the actual keys written to disk, so changing a string leaves data stored
     * under the old key unreachable; renaming a field alone has no effect on storage.
     */
    private var showAppIntro = "showAppIntro"

    private var deviceInfoId = "c"
    private var fcmToken = "fcmToken"
    private var deviceAdsId = "deviceAdsId"
    private var updateDeviceInfo = "updateDeviceInfo"


    private var mobileNumber = "mobileNumber"
    private val userIsLogin = "userIsLogin"
    private val userHasNationalCode = "userHasNationalCode"
    private val token = "token"
    private val refreshToken = "refreshToken"
    private var name = "name"

    private var showWalletShowCase = "showWalletShowCase"
    private var connectToAccountShowCase = "connectToAccountShowCase"
    private var operatorShowCase = "operatorShowCase"
    private var financialShowCase = "financialShowCase"
    private var fruitsShowCase = "fruitsShowCase"
    private var qrShowCase = "qrShowCase"


    private var profilePicturePathOnStorage = "profilePicturePathOnStorage"
    private var appSignature = "appSignature"
    private var isConnectedToBankAccount = "isConnectedToBankAccount"
    private var securityOption = "securityOption"
    private var enableBiometricLogin = "enableBiometricLogin"
    private var loginPassword = "loginPassword"
    private var payByIpg = "payByIpg"

    private var lastTimeGetUserSession = "lastTimeGetUserSession"
    private var lastTimeGetUserProfile = "lastTimeGetUserProfile"
    private var sessionId = "sessionId"
    private var sharedSecretKey = "sharedSecretKey"
    private var secondPasswordDateTimeList = "secondPasswordDateTimeList"
    private var notificationId = "notificationId"
    private var loginCount = "loginCount"
    private var cardToCardDialogShowCount = "cardToCardDialogShowCount"
    private var isMainActivityRaised = "isMainActivityRaised"

    private val appConfig = "appConfig"
    private val profileRes = "profileRes"
    private val walletBalance = "walletBalance"
    private val walletMainBalance = "walletMainBalance"
    private val serverLocalDiffTime = "serverLocalDiffTime"
    private val mustShowCampaign = "mustShowCampaign"
    private val clubServices = "clubServices"

    private val appVersionCode = "appVersionCode"
    private val showPoll = "showPoll"
    private val productionApk = "productionApk"

    private val clubShowCase = "club_show_case"
    private val cardsShowCase = "cards_show_case"
    private val hamrahiShowCase = "hamrahi_show_case"
    private val walletShowCase = "wallet_show_case"
    /**
     * The stored key spelling here is not the field name, so searches for stored data must use the
     * string value.
     */
    private val keepieUppieLastScore = "keepy_last_score"

    private val setNewIcon = "setNewIcon"

//endregion

    //set new icon
    fun setNewIcon(value: Boolean) {
        // The same name is used for both the key field and this function; getNewIconStatus at the
        // end of the class reads this key.
        putBoolean(setNewIcon, value)
    }

    /**
     * Returns the stored id and then commits the next one, so each call hands out a different id
     * until the counter wraps. With nothing stored it returns 1001 and saves 1002.
     */
    fun getNotificationId(): Int {
        Log.d(TAG, "getNotificationId: ")
        val id = getInt(notificationId, 1001)
        // Ids run from 1001 up to 100000. For example, 99999 returns 99999 and stores 100000; the
        // next call returns 100000, and because that exceeds 99999 it stores 1001 again.
        putInt(notificationId, if (id <= 99999) id + 1 else 1001)
        return id
    }

    //update or clear user data
    fun setUserIsLogin(value: Boolean) = putBoolean(userIsLogin, value)

    fun setPayByIpg(value: Boolean) = putBoolean(payByIpg, value)
    fun getPayByIpg() = getBoolean(payByIpg)

    fun setKeepieLastScore(value: Int) = putInt(keepieUppieLastScore, value)
    fun getKeepieLastScore() = getInt(keepieUppieLastScore, 0)

    /**
     * Keys not removed here survive logout and keep their values. These include fcmToken, baseUrl,
     * the showcase flags, loginCount, notificationId, serverLocalDiffTime and
     * isMainActivityRaised.
     */
    fun clearUserData() {
        Log.d(TAG, "clearUserData: ")
        try {
            // Committing the logged-out flag first means it is persisted even if a later step
            // throws.
            setUserIsLogin(false)
            preferences.edit().apply {
                remove(mobileNumber)
                remove(token)
                remove(refreshToken)
                remove(name)
                remove(profilePicturePathOnStorage)
                // These setter calls each open their own editor and commit at once, apart from the
                // batched removes that wait for apply() below.
                setUserIsConnectedToBankAccount(false)
                setUserHasNationalCode(false)
                setUserIsLogin(false)
                updateSecurityOption(false)
                setEnableBiometricLogin(false)
                remove(loginPassword)
                remove(lastTimeGetUserProfile)
                remove(profileRes)
                remove(lastTimeGetUserSession)
                remove(sessionId)
                remove(sharedSecretKey)
                remove(appConfig)
                remove(deviceAdsId)
                remove(walletBalance)
                remove(walletMainBalance)
                remove(mustShowCampaign)
                remove(deviceInfoId)
                remove(clubServices)
                remove(appVersionCode)
                remove(showPoll)
                remove(productionApk)

                //reset
                this@SharedPref.putString(secondPasswordDateTimeList, "{}")
                // apply() makes the batched removes visible in memory at once and writes them to
                // disk in the background.
                apply()
                // Removes WebView local storage and all cookies. The null callback skips the
                // completion notice, and flush() persists the emptied cookie store.
                WebStorage.getInstance().deleteAllData()
                CookieManager.getInstance().apply {
                    removeAllCookies(null)
                    flush()
                }
            }

        } catch (e: Exception) {
            // Any failure is only logged, so steps that ran before it stay in effect and the rest
            // are skipped.
            e.printStackTrace()
            Log.e(
                TAG,
                "clearUserData: error happened: $e"
            )
        }
    }

    //main activity is raised
    fun setMainActivityRaised() = putBoolean(isMainActivityRaised, true)
    /**
     * Only ever set to true in this class, and clearUserData does not remove it.
     */
    fun isMainActivityRaised() = getBoolean(isMainActivityRaised, false)

    //show polling activity
    fun setShowPoll(value: Boolean) = putBoolean(showPoll, value)
    /**
     * clearUserData removes this key, so after logout the poll flag reads true again.
     */
    fun getShowPoll() = getBoolean(showPoll, true)

    //deviceId
    fun setDeviceInfoId(value: String) = putString(deviceInfoId, value)
    fun getDeviceInfoId() = getString(deviceInfoId)

    //fcmToken
    fun setFcmToken(value: String) = putString(fcmToken, value)
    fun getFcmToken() = getString(fcmToken)

    //updateDeviceInfo
    fun setUpdateDeviceInfo(value: Boolean) = putBoolean(updateDeviceInfo, value)
    /**
     * Defaults to true, so device info counts as needing an update until it is set false.
     */
    fun getUpdateDeviceInfo() = getBoolean(updateDeviceInfo, true)

    //cardToCardDialogShowCount
    fun setCardToCardDialogShowCount(value: Int) = putInt(cardToCardDialogShowCount, value)
    /**
     * Both counters default to 0 and are kept across clearUserData.
     */
    fun getCardToCardDialogShowCount() = getInt(cardToCardDialogShowCount, 0)

    //login count
    fun setLoginCount(value: Int) = putInt(loginCount, value)
    fun getLoginCount() = getInt(loginCount, 0)

    //set base url
    fun setBaseUrl(value: String) {
        Log.d(TAG, "setBaseUrl: ")
        // An empty value is ignored, so the stored URL, or the default below, remains in use.
        if (value.isEmpty()) return
        putString(baseUrl, value)
    }

    fun getBaseUrl() =
        getString(baseUrl, "https://api.example/services/")

    //is Production APK
    fun setServerProduction(value: Boolean) =
        putBoolean(productionApk, value)

    /**
     * Defaults to true when absent; clearUserData removes this key, so it reverts to true after
     * logout.
     */
    fun isServerProduction() =
        getBoolean(productionApk, true)


    //set app signature
    fun setAppSignature(value: String) = putString(appSignature, value)
    fun getAppSignature() = getString(appSignature)

    //set app intro
    fun setShowAppIntro(value: Boolean) = putBoolean(showAppIntro, value)
    fun getShowAppIntro() = getBoolean(showAppIntro, true)


    //holded showcases
    fun setShowWalletShowCase(value: Boolean) = putBoolean(showWalletShowCase, value)
    /**
     * These showcase getters default to true, meaning each shows until its setter stores false;
     * none of them is cleared on logout.
     */
    fun getShowWalletShowCase() = getBoolean(showWalletShowCase, true)

    fun setShowConnectToAccountShowCase(value: Boolean) =
        putBoolean(connectToAccountShowCase, value)

    fun getShowConnectToAccountShowCase() = getBoolean(connectToAccountShowCase, true)


    fun setShowOperatorShowCase(value: Boolean) = putBoolean(operatorShowCase, value)
    fun getShowOperatorShowCase() = getBoolean(operatorShowCase, true)

    fun setShowFinancialShowCase(value: Boolean) = putBoolean(financialShowCase, value)
    fun getShowFinancialShowCase() = getBoolean(financialShowCase, true)

    fun setShowFruitsShowCase(value: Boolean) = putBoolean(fruitsShowCase, value)
    fun getShowFruitsShowCase() = getBoolean(fruitsShowCase, true)

    fun setShowQrShowCase(value: Boolean) = putBoolean(qrShowCase, value)
    fun getShowQrShowCase() = getBoolean(qrShowCase, true)

    //show show_cases
    fun setClubIsShow() = putBoolean(clubShowCase, true)
    /**
     * These markers default to false and can only be set to true; no method in this class resets
     * them.
     */
    fun clubShowCaseIsShown() = getBoolean(clubShowCase)

    fun setCardsIsShow() = putBoolean(cardsShowCase, true)
    fun cardsShowCaseIsShown() = getBoolean(cardsShowCase)

    fun setHamrahiIsShow() = putBoolean(hamrahiShowCase, true)
    fun hamrahiShowCaseIsShown() = getBoolean(hamrahiShowCase)

    fun setWalletIsShow() = putBoolean(walletShowCase, true)
    fun walletShowCaseIsShown() = getBoolean(walletShowCase)


    //holded fields
    fun setUserHasNationalCode(value: Boolean) = putBoolean(userHasNationalCode, value)
    fun userHasNationalCode() = getBoolean(userHasNationalCode)

    /**
     * Reads false when never set or after clearUserData.
     */
    fun userIsLogin() = getBoolean(userIsLogin)
    fun setToken(value: String) = putString(token, value)
    fun getToken() = getString(token)

    fun setRefreshToken(value: String) = putString(refreshToken, value)
    fun getRefreshToken() = getString(refreshToken)

    fun setName(value: String) = putString(name, value)
    fun getName() = getString(name)

    fun setMobileNumber(value: String) = putString(mobileNumber, value)

    fun getMobileNumber() = getString(mobileNumber)

    fun setUserIsConnectedToBankAccount(value: Boolean) =
        putBoolean(isConnectedToBankAccount, value)

    fun getUserIsConnectedToBankAccount() = getBoolean(isConnectedToBankAccount)

    fun getProfileImagePath() = getString(profilePicturePathOnStorage)
    fun setProfileImagePath(value: String) = putString(profilePicturePathOnStorage, value)

    fun updateSecurityOption(value: Boolean) = putBoolean(securityOption, value)
    fun isSecurityOptionEnabled() = getBoolean(securityOption, false)


    //login password
    fun setLoginPassword(value: String) = putString(loginPassword, value)
    fun getLoginPassword() = getString(loginPassword)

    //setLastTimeGetUserProfile
    fun setLastTimeGetUserProfile(value: String) = putString(lastTimeGetUserProfile, value)
    fun getLastTimeGetUserProfile() = getString(lastTimeGetUserProfile)

    //user profileRes
    fun setProfileRes(value: String) {
        Log.d(TAG, "setProfileRes: ")
        // An empty response is ignored so the previously cached profile survives.
        if (value.isEmpty()) return
        putString(profileRes, value)
    }

    fun getProfileRes() = getString(profileRes)

    //setLastTimeGetUserSession
    fun setLastTimeGetUserSession(value: String) = putString(lastTimeGetUserSession, value)
    fun getLastTimeGetUserSession() = getString(lastTimeGetUserSession)

    //setSessionId
    fun setSessionId(value: String) = putString(sessionId, value)
    fun getSessionId() = getString(sessionId)

    //setSharedSecretKey
    fun setSharedSecretKey(value: String) = putString(sharedSecretKey, value)
    fun getSharedSecretKey() = getString(sharedSecretKey)

    //enable biometric login
    fun setEnableBiometricLogin(value: Boolean) = putBoolean(enableBiometricLogin, value)
    fun hasUserEnableBiometricLogin() = getBoolean(enableBiometricLogin)


    /**
     * Reads the JSON map, records the current time for this card and writes the map back. It
     * returns true on success and false if parsing, casting or saving throws.
     */
    fun notifySendSecondPassword(cardNumber: String): Boolean {
        Log.d(TAG, "notifySendSecondPassword: ")
        return try {
            var currentList = getString(secondPasswordDateTimeList, "{}")
            // A stored empty string is replaced with an empty JSON object so the parse always has
            // an object to read; clearUserData also resets this key to "{}".
            if (currentList.isEmpty()) currentList = "{}"
            val map =
                Gson().fromJson(
                    currentList,
                    object :
                        TypeToken<HashMap<String, Long>>() {}.type
                ) as HashMap<String, Long>
            Log.d("===>>>", map.toString())
            Log.d("DateTimeUtils", "getCurrentDateTimeInMilliSecond: ")
            // Overwrites any earlier timestamp for the same card, so only the latest attempt
            // counts.
            map[cardNumber] = Calendar.getInstance().timeInMillis
            putString(
                secondPasswordDateTimeList,
                Gson().toJson(map).toString()
            )
            true
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(
                TAG,
                "notifySendSecondPassword: error happened: $e"
            )
            false
        }
    }

    /**
     * Returns the seconds since the last recorded send for this card while under 120, otherwise
     * -1. Any parse or cast failure also yields -1.
     */
    fun getPastSecondsFromLastTryToSendSecondPassword(cardNumber: String): Long {
        Log.d(TAG, "getPastSecondsFromLastTryToSendSecondPassword: ")
        return try {
            val map =
                Gson().fromJson(
                    getString(secondPasswordDateTimeList, "{}"),
                    object :
                        TypeToken<HashMap<String, Long>>() {}.type
                ) as HashMap<String, Long>
            Log.d("===>>>", map.toString())

            // An unknown card falls back to 0, so the elapsed time equals the full epoch in
            // seconds, which is far above 120 and gives -1.
            val lastTry = map[cardNumber] ?: 0L
            Log.d("DateTimeUtils", "getPastSecondsFromDateTime: ")
            // falls back to 0 seconds when the current time can't be read
            val pastMills = try {
                (Calendar.getInstance().timeInMillis - lastTry) / 1000
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
            // For example, an attempt 45000 ms ago gives 45 and is returned, while 120 s or more
            // gives -1. A stored time in the future yields a negative count, which is below 120
            // and returned as is.
            if (pastMills < 120)
                pastMills
            else -1
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(
                TAG,
                "getPastSecondsFromLastTryToSendSecondPassword: error happened: $e"
            )
            -1
        }
    }


    fun setAppConfig(value: String) {
        Log.d(TAG, "setAppConfig: ")
        // An empty config is ignored so the last cached one stays.
        if (value.isEmpty()) return
        putString(appConfig, value)
    }

    fun getAppConfig() = getString(appConfig, "")

    fun setDeviceAdsId(value: String) = putString(deviceAdsId, value)
    fun getDeviceAdsId() = getString(deviceAdsId, "")

    fun setWalletBalance(value: String) {
        Log.d(TAG, "setWalletBalance: ")
        // An empty balance is stored as "0" rather than left empty.
        if (value.isEmpty())
            putString(walletBalance, "0")
        else putString(walletBalance, value)
    }


    /**
     * Unlike setWalletBalance, an empty value is stored as given.
     */
    fun setWalletMainBalance(value: String) {
        Log.i(TAG, "setWalletMainBalance: ")
        putString(walletMainBalance, value)
    }

    /**
     * Both balances read "0" when absent, which is also their state after clearUserData removes
     * them.
     */
    fun getWalletBalance() = getString(walletBalance, "0") as String
    fun getWalletMainBalance() = getString(walletMainBalance, "0") as String


    fun setServerLocalDiffTime(value: Long) {
        Log.d(TAG, "setServerLocalDiffTime: ")

        putLong(serverLocalDiffTime, value)
    }

    /**
     * When nothing was stored this returns -8585, which cannot be told apart from a stored -8585.
     * clearUserData does not remove this key.
     */
    fun getServerLocalDiffTime() = getLong(serverLocalDiffTime, -8585L)

    fun setCampaignStatus(value: Boolean) = putBoolean(mustShowCampaign, value)
    /**
     * Reads false when unset or after clearUserData removes it.
     */
    fun getCampaignStatus() = getBoolean(mustShowCampaign)
    fun setClubServices(value: String) = putString(clubServices, value)
    fun getClubServices() = getString(clubServices, "")

    fun setAppVersionCode(version: Int) = putInt(appVersionCode, version)
    /**
     * Reads 0 when unset; clearUserData removes it, so it returns to 0.
     */
    fun getAppVersionCode() = getInt(appVersionCode, 0)

    /**
     * Reads the key written by setNewIcon, false when unset; logout keeps it.
     */
    fun getNewIconStatus() = getBoolean(setNewIcon,false)
}
