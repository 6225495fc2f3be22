/*
 * Persists the app's session, user, wallet, card and remote-config data in a Preferences
 * DataStore, using the read, save, readAsync, saveAsync and remove functions supplied by the
 * DataStorePreferencesImpl it delegates to. Flags, numbers and plain strings are stored as they
 * are, while entities and lists are turned into JSON with Gson on save and parsed back on read, so
 * each key must be written and read with the same type and encoding. There are two kinds of
 * writer: direct save calls, and saveAsync calls launched on the injected scope, which return
 * before the write has run. Readers either call read and return at once, or return a cold Flow
 * that calls readAsync each time it is collected and emits one value. removeAllData always clears
 * the user and session keys, and clears the cached configuration only when asked to.
 */
package com.telnorio.ewano.core.data.prefrences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletLinkedCardEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.ActiveBankCardRequestOtp
import com.telnorio.ewano.core.data.source.entity.car.LatestViolationInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.PlateBodyForAttr
import com.telnorio.ewano.core.data.source.entity.club.ClubServiceEntity
import com.telnorio.ewano.core.data.source.entity.config.ConfigContentEntity
import com.telnorio.ewano.core.data.source.entity.config.ConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.ErrorConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.HashedConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.HomeBannerEntity
import com.telnorio.ewano.core.data.source.entity.config.HomePageShortcutEntity
import com.telnorio.ewano.core.data.source.entity.config.HomePageValuePropositionEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.config.ServicesPageEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardBalanceCoreConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopEntity
import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import com.telnorio.ewano.core.data.source.entity.device.ServerTimeEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopConfigEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem
import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * scope is used only by the writers that launch saveAsync. A write still pending when this scope
 * is cancelled may never complete.
 */
class DataStoreHelper(private val dataStore: DataStore<Preferences>, val scope: CoroutineScope) :
    DataStorePreferences by DataStorePreferencesImpl(dataStore) {
    val TAG = "DataStoreHelper"

    /**
     * Null means the flag was never stored, which is different from an explicit false saved
     * through setShowAppIntro.
     */
    val showAppIntro: Boolean?
        get() {
            return read(PreferenceKeys.showAppIntroKey)
        }

    fun setShowAppIntro(value: Boolean) {
        save(PreferenceKeys.showAppIntroKey, value)
    }

    /**
     * Raw string written by saveAppVersionCode. removeAllData clears it only when
     * shouldRemoveConfig is true.
     */
    val appVersionCode: String?
        get() {
            val version = read(PreferenceKeys.appVersionCodeKey)
            return run {
                version
            }
        }

    fun saveAppVersionCode(value: String) {
        return save(PreferenceKeys.appVersionCodeKey, value)
    }

    /**
     * Written by saveDeviceInfoId. removeAllData always clears it.
     */
    val deviceInfoId: String?
        get() {
            return read(PreferenceKeys.deviceInfoIdKey)
        }

    val mobileNumber: String?
        get() {
            return read(PreferenceKeys.mobileNumberKey)
        }

    /**
     * Stored as a Long by setCurrentTime. It stays null until that setter has been called once.
     */
    val currentTime: Long?
        get() {
            return read(PreferenceKeys.currentTimeKey)
        }

    val loginPassword: String?
        get() {
            return read(PreferenceKeys.loginPasswordKey)
        }

    /**
     * Cold flow: each collection reads activeBankCardListKey once, emits the parsed list and
     * completes. A missing key emits null, not an empty list. saveActiveBankCard writes the same
     * JSON array shape, and reading it with a nullable element type accepts that array unchanged.
     */
    val activeBankCardList: Flow<List<ActiveBankCardRequestOtp?>?>
        get() {
            return flow {
                emit(readAsync(PreferenceKeys.activeBankCardListKey)?.let {
                    Gson().fromJson<List<ActiveBankCardRequestOtp?>?>(
                        it,
                        object : TypeToken<List<ActiveBankCardRequestOtp?>?>() {}.type
                    )
                })
            }
        }

    fun saveUpdateDeviceInfo(value: String) {
        return save(PreferenceKeys.updateDeviceInfoKey, value)
    }

    val updateDeviceInfo: String?
        get() {
            return read(PreferenceKeys.updateDeviceInfoKey)
        }

    /**
     * Kept separate from updateDeviceInfo: this key holds a Boolean and that one holds a String,
     * so the two values never overwrite each other.
     */
    val updateDeviceInfoBoolean: Boolean?
        get() {
            val sessionValue = read(PreferenceKeys.updateDeviceInfoBooleanKey)
            return run {
                sessionValue
            }
        }

    fun setUpdateDeviceInfoBoolean(value: Boolean) {
        save(PreferenceKeys.updateDeviceInfoBooleanKey, value)
    }

    /**
     * The value is stored JSON-encoded, so abc is saved as the quoted text "abc", with any inner
     * quotes escaped. getSessionId decodes it with Gson, so writes and reads of this key have to
     * stay paired through Gson.
     */
    fun saveSessionId(value: String) {
        Gson().toJson(value, String::class.java)?.run {
            return save(PreferenceKeys.sessionIdKey, this)
        }
    }

    /** Clears the stored wallet request time before a fresh balance fetch. */
    fun removeRequestTime() {
        remove(PreferenceKeys.requestTimeKey)
    }

    /**
     * Only this key is removed, so walletBalance returns null afterwards until saveWalletBalance
     * runs again.
     */
    fun removeWalletBalance() {
        remove(PreferenceKeys.walletBalanceKey)
    }

    fun saveAccessibilityEwanoCard(accessibility: Boolean) {
        return save(PreferenceKeys.accessToEwanoCardKey, accessibility)
    }

    /**
     * Non-null view of the flag: a key that was never stored reads as false.
     */
    val accessibilityEwanoCard: Boolean
        get() {
            return read(PreferenceKeys.accessToEwanoCardKey) ?: false
        }

    /**
     * Stored and returned as a String, not a number. Any arithmetic on it is left to the caller.
     */
    val serverLocalDiffTime: String?
        get() {
            return read(PreferenceKeys.serverLocalDiffTimeKey)
        }

    fun saveServerLocalDiffTime(value: String) {
        return save(PreferenceKeys.serverLocalDiffTimeKey, value)
    }

    /**
     * Each collection reads tokenKey once. A missing key becomes the text null through toString,
     * which Gson parses as a JSON null, so the flow emits null instead of failing. The value is
     * decoded from the JSON string that saveToken or saveAsyncToken wrote.
     */
    val asyncToken: Flow<String?>
        get() {
            return flow {
                emit(Gson().fromJson(readAsync(PreferenceKeys.tokenKey).toString(), String::class.java))
            }
        }

    /**
     * Decodes the JSON string written by savePublicKey. A missing key reaches Gson as the text
     * null. removeAllData always clears this key.
     */
    val publicKey: String
        get() {
            Gson().fromJson<String>(
                read(PreferenceKeys.publicKeyKey).toString(),
                String::class.java
            ).run {
                return run {
                    this
                }
            }
        }

    /**
     * Encodes the key as a JSON string before saving, to match the Gson decoding done by
     * publicKey.
     */
    fun savePublicKey(value: String): Unit? {
        return Gson().toJson(value, String::class.java)?.run {
            save(PreferenceKeys.publicKeyKey, this)
        }
    }

    /**
     * Decodes the JSON string written by saveRefreshToken. A missing key reaches Gson as the text
     * null.
     */
    val refreshToken: String
        get() {
            Gson().fromJson<String>(
                read(PreferenceKeys.refreshTokenKey).toString(),
                String::class.java
            ).run {
                return run {
                    this
                }
            }
        }

    /**
     * JSON-encoded in the same way as tokenKey and sessionIdKey, so a value abc is stored with its
     * surrounding quotes.
     */
    fun saveRefreshToken(value: String) {
        Gson().toJson(value, String::class.java)?.run {
            return this.run {
                save(PreferenceKeys.refreshTokenKey, this)
            }
        }
    }

    /**
     * Serialised with the shared shopItemGson rather than a new Gson, and shopSections parses with
     * that same instance, so both directions use one Gson configuration. The write is launched on
     * scope, so shopSections read right after this call may still return the older list.
     */
    fun saveShopSections(value: List<ShopItem>) {
        scope.launch {
            saveAsync(
                PreferenceKeys.shopSectionKey,
                GsonProvider.shopItemGson.toJson(value, object : TypeToken<List<ShopItem>>() {}.type)
            )
        }
    }

    /**
     * Reads synchronously with shopItemGson. A missing key becomes the text null, which Gson
     * treats as a JSON null.
     */
    val shopSections: List<ShopItem?>
        get() {
            GsonProvider.shopItemGson.fromJson<List<ShopItem>>(
                read(PreferenceKeys.shopSectionKey).toString(),
                object : TypeToken<List<ShopItem?>?>() {

                }.type
            ).run {
                return run {
                    this
                }
            }
        }

    /**
     * Written synchronously as a JSON array. Null elements are kept as null entries, so a list of
     * [page, null] round-trips with its null slot.
     */
    fun saveServicePages(value: List<ServicesPageEntity?>) {
        Gson().toJson(value, object : TypeToken<List<ServicesPageEntity?>?>() {

        }.type).run {
            return this.run {
                save(PreferenceKeys.servicesKey, this)
            }
        }
    }

    /**
     * Parses the array written by saveServicePages. The type token allows both a null list and
     * null elements.
     */
    val servicePages: List<ServicesPageEntity?>
        get() {
            Gson().fromJson<List<ServicesPageEntity>>(
                read(PreferenceKeys.servicesKey).toString(),
                object : TypeToken<List<ServicesPageEntity?>?>() {

                }.type
            ).run {
                return run {
                    this
                }
            }
        }

    /**
     * Example: the list ["a", null] is stored as ["a",null]. serviceFilters reads it back with the
     * null element kept.
     */
    fun saveServiceFilters(value: List<String?>) {
        Gson().toJson(value, object : TypeToken<List<String?>?>() {

        }.type).run {
            return this.run {
                save(PreferenceKeys.serviceFiltersKey, this)
            }
        }
    }

    /**
     * A missing key reaches Gson as the text null.
     */
    val serviceFilters: List<String?>
        get() {
            Gson().fromJson<List<String>>(
                read(PreferenceKeys.serviceFiltersKey).toString(),
                object : TypeToken<List<String?>?>() {

                }.type
            ).run {
                return run {
                    this
                }
            }
        }

    /**
     * Stores a plain Boolean. getEnableBiometricLogin returns null until this has been called
     * once.
     */
    fun saveEnableBiometricLogin(value: Boolean) {
        return save(PreferenceKeys.enableBiometricLoginKey, value)
    }

    val nationalCode: String?
        get() {
            return read(PreferenceKeys.nationalCodeKey)
        }

    /**
     * Expression body, so it returns whatever save returns.
     */
    fun setNationalCode(value: String) = run {
        save(PreferenceKeys.nationalCodeKey, value)
    }

    /**
     * Never returns null: a missing or empty value gives an empty list, and malformed JSON is
     * swallowed into an empty list, so stored entries are lost rather than causing a crash. Only
     * JsonSyntaxException is caught; other exceptions propagate.
     */
    val cardTransferOtpRequestedKeys: List<BankCardStoredObject>
        get() {
            // A missing key is turned into an empty string, so the isNotEmpty check below skips
            // parsing.
            val objects = read(PreferenceKeys.cardTransferOtpRequestedKeyKey) ?: ""
            var objectList: ArrayList<BankCardStoredObject> = ArrayList()

            if (objects != null) {
                if (objects.isNotEmpty()) {
                    objectList = try {
                        // Parsed into a concrete ArrayList type so that the result can be assigned
                        // straight to objectList.
                        Gson().fromJson(objects, object : TypeToken<ArrayList<BankCardStoredObject>>() {}.type)
                    } catch (e: JsonSyntaxException) {
                        ArrayList()
                    }
                }
            }
            for (item in objectList) {
                item.bankCardNumber
            }
            return objectList
        }


    /**
     * Replaces the whole stored list with temps. toJson without a type token uses the runtime
     * class of temps. The write is launched on scope, so an immediate read may still see the
     * previous list.
     */
    fun saveCardTransferOtpRequestedKeys(temps: List<BankCardStoredObject>) {
        scope.launch {
            saveAsync(PreferenceKeys.cardTransferOtpRequestedKeyKey, Gson().toJson(temps))
        }
    }

    fun saveMobileNumber(value: String) {
        return save(PreferenceKeys.mobileNumberKey, value)
    }

    /**
     * Same parsing and fallbacks as cardTransferOtpRequestedKeys, applied to
     * cardBalanceOtpRequestedKeyKey.
     */
    val cardBalanceOtpRequestedKeys: List<BankCardStoredObject>
        get() {
            val objects = read(PreferenceKeys.cardBalanceOtpRequestedKeyKey) ?: ""
            var objectList: ArrayList<BankCardStoredObject> = ArrayList()

            if (objects != null) {
                if (objects.isNotEmpty()) {
                    objectList = try {
                        Gson().fromJson(objects, object : TypeToken<ArrayList<BankCardStoredObject>>() {}.type)
                    } catch (e: JsonSyntaxException) {
                        ArrayList()
                    }
                }
            }
            for (item in objectList) {
                item.bankCardNumber
            }
            return objectList
        }


    /**
     * Overwrites the whole list asynchronously, like saveCardTransferOtpRequestedKeys.
     */
    fun saveCardBalanceOtpRequestedKeys(temps: List<BankCardStoredObject>) {
        scope.launch {
            saveAsync(PreferenceKeys.cardBalanceOtpRequestedKeyKey, Gson().toJson(temps))
        }
    }

    /**
     * Same parsing and empty-list fallbacks as the other two OTP lists, applied to
     * mpgOtpRequestedKeyKey.
     */
    val mpgOtpRequestedKeys: List<BankCardStoredObject>
        get() {
            val objects = read(PreferenceKeys.mpgOtpRequestedKeyKey) ?: ""
            var objectList: ArrayList<BankCardStoredObject> = ArrayList()

            if (objects != null) {
                if (objects.isNotEmpty()) {
                    objectList = try {
                        Gson().fromJson(objects, object : TypeToken<ArrayList<BankCardStoredObject>>() {}.type)
                    } catch (e: JsonSyntaxException) {
                        ArrayList()
                    }
                }
            }
            for (item in objectList) {
                item.bankCardNumber
            }
            return objectList
        }


    /**
     * Replaces the whole list on scope. An immediate read of mpgOtpRequestedKeys may still see the
     * earlier list.
     */
    fun saveMpgOtpRequestedKeys(temps: List<BankCardStoredObject>) {
        scope.launch {
            saveAsync(PreferenceKeys.mpgOtpRequestedKeyKey, Gson().toJson(temps))
        }
    }

    /**
     * Synchronous write of the whole AllTimeEntity as one JSON object.
     */
    fun saveLastAllTime(value: AllTimeEntity) {
        Gson().toJson(value, AllTimeEntity::class.java).run {
            return save(PreferenceKeys.lastAllTimeKey, this)
        }
    }

    /**
     * Parses the object written by saveLastAllTime. A missing key reaches Gson as the text null.
     */
    val lastAllTime: AllTimeEntity
        get() {
            Gson().fromJson<AllTimeEntity>(
                read(PreferenceKeys.lastAllTimeKey).toString(),
                AllTimeEntity::class.java
            ).run {
                return run {
                    this
                }
            }
        }

    /**
     * A null card is stored as an empty string instead of being removed. getLinkedCard maps both
     * that empty string and a missing key back to null.
     */
    fun saveLinkedCard(value: WalletLinkedCardEntity?) {
        scope.launch {
            saveAsync(
                PreferenceKeys.linkCardKey,
                value?.let { Gson().toJson(it, WalletLinkedCardEntity::class.java) } ?: ""
            )
        }
    }

    /**
     * Always clears tokens, keys, profile, device ids, wallet, plates, linked card and the
     * card-balance and card-transfer OTP lists. shouldRemoveConfig also clears cached remote
     * config, shop data, base URL and app version code. ewanoThemeCodeKey, hiderModeKey and
     * installTrackedKey are not in either group, so those values stay in place.
     */
    fun removeAllData(shouldRemoveConfig: Boolean) {
        // The config keys are removed only in this branch. With false, cached config, shop
        // sections and the base URL remain for later reads.
        if (shouldRemoveConfig) {
            remove(PreferenceKeys.newConfigKey)
            remove(PreferenceKeys.newContentKey)
            remove(PreferenceKeys.shopConfigKey)
            remove(PreferenceKeys.shopSectionKey)
            remove(PreferenceKeys.errorMessagesKey)
            remove(PreferenceKeys.valuePropositionKey)
            remove(PreferenceKeys.configurationKey)
            remove(PreferenceKeys.shortcutsKey)
            remove(PreferenceKeys.configExtraKey)
            remove(PreferenceKeys.cardBalanceConfigKey)
            remove(PreferenceKeys.baseUrlKey)
            remove(PreferenceKeys.appVersionCodeKey)
            remove(PreferenceKeys.appIsUpdatedKey)

        }

        // From here on, keys are removed whatever the value of shouldRemoveConfig.
        remove(PreferenceKeys.appConfigKey)
        remove(PreferenceKeys.publicKeyKey)
        remove(PreferenceKeys.sharedSecretKeyKey)
        remove(PreferenceKeys.userIsLoginKey)
        remove(PreferenceKeys.userHasNationalCodeKey)
        remove(PreferenceKeys.tokenKey)
        remove(PreferenceKeys.fcmTokenKey)
        remove(PreferenceKeys.refreshTokenKey)
        remove(PreferenceKeys.refreshTokenKey)
        remove(PreferenceKeys.profileKey)
        remove(PreferenceKeys.deviceAdsIdKey)
        remove(PreferenceKeys.deviceInfoIdKey)
        remove(PreferenceKeys.nationalCodeKey)
        remove(PreferenceKeys.enableBiometricLoginKey)
        remove(PreferenceKeys.lastTimeGetUserSessionKey)
        remove(PreferenceKeys.lastTimeGetUserProfileKey)
        remove(PreferenceKeys.sessionIdKey)
        remove(PreferenceKeys.nationalCodeKey)
        remove(PreferenceKeys.postalCodeKey)
        remove(PreferenceKeys.walletBalanceKey)
        remove(PreferenceKeys.walletMainBalanceKey)
        remove(PreferenceKeys.mobileNumberKey)
        remove(PreferenceKeys.serverLocalDiffTimeKey)
        remove(PreferenceKeys.platesKey)
        remove(PreferenceKeys.loginPasswordKey)
        remove(PreferenceKeys.hashedDataKey)
        remove(PreferenceKeys.linkCardKey)
        remove(PreferenceKeys.accessToEwanoCardKey)
        remove(PreferenceKeys.latestViolationInquiryKey)
        remove(PreferenceKeys.cardBalanceOtpRequestedKeyKey)
        remove(PreferenceKeys.cardTransferOtpRequestedKeyKey)
        remove(PreferenceKeys.prileRaSelectedDayKey)

    }

    /**
     * The write is launched on scope. creditManagementData read immediately afterwards may still
     * return the earlier value.
     */
    fun saveCreditManagementData(value: CreditEntity) {
        scope.launch {
            saveAsync(PreferenceKeys.creditManagementKey, Gson().toJson(value, CreditEntity::class.java))
        }
    }

    /**
     * Parses the JSON written by saveCreditManagementData. A missing key reaches Gson as the text
     * null.
     */
    val creditManagementData: CreditEntity
        get() {
            Gson().fromJson<CreditEntity>(
                read(PreferenceKeys.creditManagementKey).toString(),
                CreditEntity::class.java
            ).run {
                return run {
                    this
                }
            }
        }

    /**
     * Clears the single slot that saveEntityRequestForIpg fills.
     */
    fun removeIpgEntity() {
        remove(PreferenceKeys.ipgModelKey)
    }

    fun getBirthDay(): String? {
        return read(PreferenceKeys.birthDayKey)
    }

    fun getAddress(): String? {
        return read(PreferenceKeys.addressKey)
    }

    /**
     * Written asynchronously on scope. Until that write lands, getAppearanceCode still returns the
     * earlier value, or 1 if nothing was stored.
     */
    fun setAppearanceCode(appearanceCode: Int) {
        scope.launch {
            saveAsync(PreferenceKeys.ewanoThemeCodeKey, appearanceCode)
        }
    }

    /**
     * Falls back to 1 when no code has been saved.
     */
    fun getAppearanceCode(): Int {
        return read(PreferenceKeys.ewanoThemeCodeKey) ?: 1
    }

    /**
     * Written asynchronously on scope. getBalancesHiderMode defaults to false while nothing is
     * stored.
     */
    fun setBalancesHiderMode(isHide: Boolean) {
        scope.launch {
            saveAsync(PreferenceKeys.hiderModeKey, isHide)
        }
    }

    /**
     * Defaults to false, so balances stay shown until hiding has been saved.
     */
    fun getBalancesHiderMode(): Boolean {
        return read(PreferenceKeys.hiderModeKey) ?: false
    }

    /**
     * The entity is serialised to JSON and written on scope.
     */
    fun saveDateAndTime(data: ServerTimeEntity) {
        scope.launch {
            saveAsync(PreferenceKeys.serverTimeKey, Gson().toJson(data, ServerTimeEntity::class.java))
        }
    }

    /**
     * Cold flow that reads serverTimeKey on each collection and emits null when nothing has been
     * saved.
     */
    fun getDateAndTime(): Flow<ServerTimeEntity?> {
        return flow {
            emit(readAsync(PreferenceKeys.serverTimeKey)?.let {
                Gson().fromJson(it, ServerTimeEntity::class.java)
            })
        }
    }


    /**
     * Written asynchronously to vellarelKey as a JSON array of DirectDebitAttrEntity.
     */
    fun saveVellaRelAttr(value: List<DirectDebitAttrEntity>) {
        scope.launch {
            saveAsync(
                PreferenceKeys.vellarelKey,
                Gson().toJson(value, object : TypeToken<List<DirectDebitAttrEntity>>() {}.type)
            )
        }
    }

    /**
     * Unlike vellaRel, this reads the list that saveVellaRelAttr wrote under vellarelKey.
     */
    val vellaRelAttr: List<DirectDebitAttrEntity>
        get() {
            Gson().fromJson<List<DirectDebitAttrEntity>>(
                read(PreferenceKeys.vellarelKey).toString(),
                object : TypeToken<List<DirectDebitAttrEntity>>() {}.type
            ).run {
                return run {
                    this
                }
            }
        }
    /**
     * Reads direct debits from the stored profile rather than vellarelKey. It yields null when the
     * profile is missing or unparseable, because nullableProfile swallows the error.
     */
    val vellaRel : List<DirectDebitAttrEntity>?
        get() {
            val sessionValue = nullableProfile
            val list = sessionValue?.attributes?.directDebits
            list?.toString()
            return list
        }

    /**
     * Plain string with no JSON encoding. removeAllData always clears it.
     */
    fun saveDeviceAdsId(value: String) {
        save(PreferenceKeys.deviceAdsIdKey, value)
    }

    fun getDeviceAdsId(): String? {
        return read(PreferenceKeys.deviceAdsIdKey)
    }

    fun saveDeviceInfoId(value: String) {
        save(PreferenceKeys.deviceInfoIdKey, value)
    }

    /**
     * Serialised to JSON and written on scope. getConfiguration collected right afterwards may
     * emit the earlier value.
     */
    fun saveConfiguration(value: NewConfigurationEntity) {
        scope.launch {
            saveAsync(PreferenceKeys.configurationKey, Gson().toJson(value, NewConfigurationEntity::class.java))
        }
    }

    /**
     * Each collection reads configurationKey once and emits null when it is absent.
     */
    fun getConfiguration(): Flow<NewConfigurationEntity?> {
        return flow {
            emit(readAsync(PreferenceKeys.configurationKey)?.let {
                Gson().fromJson(it, NewConfigurationEntity::class.java)
            })
        }
    }


    fun removeLastViolationInquiry() {
        remove(PreferenceKeys.latestViolationInquiryKey)
    }

    /**
     * Cold flow that emits null when no inquiry is stored, for example after
     * removeLastViolationInquiry.
     */
    fun getLatestViolationInquiry(): Flow<LatestViolationInquiryEntity?> {
        return flow {
            emit(readAsync(PreferenceKeys.latestViolationInquiryKey)?.let {
                Gson().fromJson(it, LatestViolationInquiryEntity::class.java)
            })
        }
    }

    /**
     * Synchronous write, unlike most entity writers here, so getLatestViolationInquiry collected
     * afterwards sees the new value.
     */
    fun saveLatestViolationInquiry(value: LatestViolationInquiryEntity) {
        value.toString()
        Gson().toJson(value, LatestViolationInquiryEntity::class.java).run {
            return save(PreferenceKeys.latestViolationInquiryKey, this)
        }
    }

    /**
     * Returns null rather than false when the flag was never saved.
     */
    fun getEnableBiometricLogin(): Boolean? {
        return read(PreferenceKeys.enableBiometricLoginKey)
    }

    /**
     * There is one slot, so each call replaces the previous request. toJson(value) serialises by
     * the runtime class of value. readEntityRequestForIpg must be given a class that matches the
     * stored JSON; Gson fills the fields it finds and leaves the others at their defaults.
     */
    fun <T> saveEntityRequestForIpg(value: T) {
        Gson().toJson(value).run {
            return save(PreferenceKeys.ipgModelKey, this)
        }
    }
    /**
     * A missing key is converted to the text null, which Gson parses as a JSON null.
     */
    fun <R> readEntityRequestForIpg(clazz: Class<R>): R {
        return Gson().fromJson(read(PreferenceKeys.ipgModelKey).toString(), clazz)
    }
    /**
     * A null model leaves any stored callback unchanged. removeIpgCallbackModel is the way to
     * clear it.
     */
    fun saveIpgCallbackModel(value: IpgCallBackModel?) {
        value?.run {
            Gson().toJson(this, IpgCallBackModel::class.java)?.run {
                return save(PreferenceKeys.ipgCallbackKey, this)
            }
        }
    }

    fun removeIpgCallbackModel() {
        remove(PreferenceKeys.ipgCallbackKey)
    }

    /**
     * Returns null when nothing is stored, because the text null parses to a JSON null.
     */
    fun getIpgCallbackModel(): IpgCallBackModel? {
        return Gson().fromJson(
            read(PreferenceKeys.ipgCallbackKey).toString(),
            IpgCallBackModel::class.java
        )
    }

    /**
     * Cold flow over platesKey that emits null, not an empty list, when no plates are saved.
     */
    fun getPlates(): Flow<List<PlateBodyForAttr?>?> {
        return flow {
            emit(readAsync(PreferenceKeys.platesKey)?.let {
                Gson().fromJson<List<PlateBodyForAttr?>?>(
                    it,
                    object : TypeToken<List<PlateBodyForAttr?>?>() {}.type
                )
            })
        }

    }

    /**
     * Written on scope as a JSON array. Null elements are kept as null entries.
     */
    fun savePlates(value: List<PlateBodyForAttr?>) {
        scope.launch {
            saveAsync(
                PreferenceKeys.platesKey,
                Gson().toJson(value, object : TypeToken<List<PlateBodyForAttr?>?>() {}.type)
            )
        }
    }


    /**
     * Writes profileCreditInfoEntityKey, whereas getProfileCreditInfo reads the credit info nested
     * in the stored profile instead.
     */
    fun saveProfileCreditInfo(value: ProfileCreditInfoEntity) {
        scope.launch {
            saveAsync(
                PreferenceKeys.profileCreditInfoEntityKey,
                Gson().toJson(value, object : TypeToken<ProfileCreditInfoEntity>() {}.type)
            )
        }
    }

    /**
     * Requires a stored profile whose attributes.creditInfo is set. getProfile throws when no
     * profile is stored, and the !! throws when creditInfo is null.
     */
    fun getProfileCreditInfo(): ProfileCreditInfoEntity {
        return getProfile().attributes.creditInfo!!
    }

    fun getPostalCode(): String? {
        return read(PreferenceKeys.postalCodeKey)
    }

    /**
     * With a null profile the launched coroutine writes nothing, so the previous profile stays
     * stored.
     */
    fun saveProfile(value: ProfileEntity?) {
        scope.launch {
            value?.let {
                saveAsync(PreferenceKeys.profileKey, Gson().toJson(it, ProfileEntity::class.java))
            }
        }
    }

    /**
     * Synchronous version of saveProfile. A null value is likewise skipped.
     */
    fun saveProfileSync(value: ProfileEntity?) {
        value?.run {
            Gson().toJson(this, ProfileEntity::class.java)?.run {
                return save(PreferenceKeys.profileKey, this)
            }
        }
    }

    /**
     * Emits null when profileKey is absent, so unlike getProfile it never fails on a missing
     * profile.
     */
    fun getProfileAsync(): Flow<ProfileEntity?> {
        return flow {
            emit(readAsync(PreferenceKeys.profileKey)?.let {
                Gson().fromJson(it, ProfileEntity::class.java)
            })
        }

    }

    /**
     * value is declared non-null, so a missing key, which parses from the text null to a JSON
     * null, fails Kotlin's null check on the assignment. nullableProfile returns null in that case
     * instead.
     */
    fun getProfile(): ProfileEntity {
        val value: ProfileEntity = Gson().fromJson(
            read(PreferenceKeys.profileKey).toString(),
            ProfileEntity::class.java
        )
        return value
    }

    /**
     * Catches every Exception, so both a missing profile and malformed JSON give null.
     */
    val nullableProfile: ProfileEntity?
        get() {
            return try {
                Gson().fromJson<ProfileEntity>(
                    read(PreferenceKeys.profileKey).toString(),
                    ProfileEntity::class.java
                )
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Stored on scope as a JSON array. activeBankCardList reads it back with nullable element
     * types.
     */
    fun saveActiveBankCard(value: List<ActiveBankCardRequestOtp>) {
        value.toString()
        scope.launch {
            saveAsync(
                PreferenceKeys.activeBankCardListKey,
                Gson().toJson(value, object : TypeToken<List<ActiveBankCardRequestOtp>>() {}.type)
            )
        }
    }

    /**
     * Synchronous JSON-array write. Null banners are kept as null entries.
     */
    fun saveHomeBanners(value: List<HomeBannerEntity?>) {
        Gson().toJson(value, object : TypeToken<List<HomeBannerEntity?>?>() {}.type)
            .run {
                return this.run {
                    save(PreferenceKeys.homeBannerKey, this)
                }
            }
    }

    /**
     * A missing key reaches Gson as the text null.
     */
    fun getHomeBanners(): List<HomeBannerEntity?> {
        Gson().fromJson<List<HomeBannerEntity>>(
            read(PreferenceKeys.homeBannerKey).toString(),
            object : TypeToken<List<HomeBannerEntity?>?>() {}.type
        ).run {
            return run {
                this
            }
        }
    }

    /**
     * Returns null, and saves nothing, when value is null.
     */
    fun saveClubServices(value: ClubServiceEntity?): Unit? {
        return value?.run {
            Gson().toJson(this, ClubServiceEntity::class.java)?.run {
                save(PreferenceKeys.clubServicesKey, this)
            }
        }
    }

    /**
     * Returns null when no club services are stored.
     */
    fun getClubServices(): ClubServiceEntity? {
        return Gson().fromJson<ClubServiceEntity?>(
            read(PreferenceKeys.clubServicesKey).toString(),
            ClubServiceEntity::class.java
        )
    }

    /**
     * Stored JSON-encoded: token abc is written as "abc" with its quotes. saveAsyncToken uses the
     * same encoding on the same key, so getToken and asyncToken decode either one.
     */
    fun saveToken(value: String) {
        return Gson().toJson(value, String::class.java).run {
            save(PreferenceKeys.tokenKey, this)
        }
    }

    /**
     * Returns null when tokenKey is missing, because the text null parses to a JSON null.
     */
    fun getToken(): String? {
        return Gson().fromJson<String>(
            read(PreferenceKeys.tokenKey).toString(),
            String::class.java
        )
    }

    /**
     * Same encoding as saveToken, but launched on scope, so getToken called right afterwards may
     * still return the old token.
     */
    fun saveAsyncToken(value: String) {
        scope.launch {
            saveAsync(PreferenceKeys.tokenKey, Gson().toJson(value, String::class.java))
        }
    }

    /**
     * Stored as the raw string with no JSON encoding, unlike tokenKey.
     */
    fun saveWalletMainBalance(value: String) {
        return save(PreferenceKeys.walletMainBalanceKey, value)
    }

    /**
     * The stored value goes to Gson without toString, so a missing key hands Gson null and the
     * result is null. A stored 12000 is read as a JSON number and comes back as the string 12000.
     */
    fun getWalletMainBalance(): String? {
        return Gson().fromJson<String?>(
            read(PreferenceKeys.walletMainBalanceKey),
            String::class.java
        )
    }

    /**
     * Synchronous JSON write. removeWalletBalance and removeAllData clear this key.
     */
    fun saveWalletBalance(value: WalletBalanceEntity) {
        Gson().toJson(value, WalletBalanceEntity::class.java).run {
            return save(PreferenceKeys.walletBalanceKey, this)
        }
    }

    /**
     * Null when nothing is stored, since the text null parses to a JSON null.
     */
    val walletBalance: WalletBalanceEntity?
        get() {
            Gson().fromJson<WalletBalanceEntity>(
                read(PreferenceKeys.walletBalanceKey).toString(),
                WalletBalanceEntity::class.java
            ).run {
                return run {
                    this
                }
            }
        }

    fun saveShopConfig(value: ShopConfigEntity) {
        Gson().toJson(value, ShopConfigEntity::class.java).run {
            return save(PreferenceKeys.shopConfigKey, this)
        }
    }

    /**
     * Any parse exception is turned into null, and so is a missing key.
     */
    val shopConfigOrNull: ShopConfigEntity?get() {
        return try {
            Gson().fromJson<ShopConfigEntity>(
                read(PreferenceKeys.shopConfigKey).toString(),
                ShopConfigEntity::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Written on scope as a JSON array. Null elements are kept.
     */
    fun savePropositions(value: List<HomePageValuePropositionEntity?>) {
        scope.launch {
            saveAsync(
                PreferenceKeys.valuePropositionKey,
                Gson().toJson(value, object : TypeToken<List<HomePageValuePropositionEntity?>?>() {}.type)
            )
        }
    }

    /**
     * A missing key reaches Gson as the text null.
     */
    val propositions: List<HomePageValuePropositionEntity?>
        get() {
            Gson().fromJson<List<HomePageValuePropositionEntity>>(
                read(PreferenceKeys.valuePropositionKey).toString(),
                object : TypeToken<List<HomePageValuePropositionEntity?>?>() {}.type
            ).run {
                return run {
                    this
                }
            }
        }


    /**
     * Plain string saved by saveHampaCitiesUrl. It is null until that has been called.
     */
    val hampaCitiesUrl: String?
        get() {
            return read(key = PreferenceKeys.hampaCitiesKey)
        }

    /**
     * Decodes the JSON string written by saveSharedSecretKey. removeAllData always clears this
     * key.
     */
    fun getSharedSecretKey(): String {
        Gson().fromJson<String>(
            read(PreferenceKeys.sharedSecretKeyKey).toString(),
            String::class.java
        ).run {
            return run {
                this
            }
        }
    }

    /**
     * JSON-encoded before saving, to match the Gson decoding in getSharedSecretKey.
     */
    fun saveSharedSecretKey(value: String): Unit? {
        return Gson().toJson(value, String::class.java)?.run {
            save(PreferenceKeys.sharedSecretKeyKey, this)
        }
    }

    /**
     * Serialised with a nullable type token. A non-null value is still written as a normal JSON
     * object.
     */
    fun saveOnlineShops(value: OnlineShopEntity) {
        Gson().toJson(value, object : TypeToken<OnlineShopEntity?>() {

        }.type).run {
            return save(PreferenceKeys.onlineShopsKey, this)
        }
    }

    /**
     * Parses the object written by saveOnlineShops. A missing key reaches Gson as the text null.
     */
    fun getOnlineShops(): OnlineShopEntity {
        Gson().fromJson<OnlineShopEntity>(
            read(PreferenceKeys.onlineShopsKey).toString(),
            object : TypeToken<OnlineShopEntity?>() {}.type
        ).run {
            return run {
                this
            }
        }
    }

    /**
     * Written on scope as a JSON array. An immediate getShortcuts may still see the previous list.
     */
    fun saveShortcuts(value: List<HomePageShortcutEntity>) {
        scope.launch {
            saveAsync(
                PreferenceKeys.shortcutsKey,
                Gson().toJson(value, object : TypeToken<List<HomePageShortcutEntity>>() {}.type)
            )
        }
    }

    /**
     * A missing key reaches Gson as the text null.
     */
    fun getShortcuts(): List<HomePageShortcutEntity?> {

        Gson().fromJson<List<HomePageShortcutEntity>>(
            read(PreferenceKeys.shortcutsKey).toString(),
            object : TypeToken<List<HomePageShortcutEntity?>?>() {}.type
        ).run {
            return run {
                this
            }
        }
    }

    fun saveLoginPassword(value: String) {
        return save(PreferenceKeys.loginPasswordKey, value)
    }

    /**
     * Kept as a raw string, unlike tokenKey, so getFcmToken returns it without Gson decoding.
     */
    fun saveFcmToken(value: String) {
        return save(PreferenceKeys.fcmTokenKey, value)
    }

    fun getFcmToken(): String? {
        return read(PreferenceKeys.fcmTokenKey)
    }

    /**
     * Plain string with no JSON encoding. getCreditStatus returns null until this has been called.
     */
    fun saveCreditStatus(status: String) {
        return save(PreferenceKeys.creditStatusKey, status)
    }

    fun getCreditStatus(): String? {
        return read(PreferenceKeys.creditStatusKey)
    }

    /**
     * Returns the raw string kept under profilePicturePathOnStorageKey, or null when that key is
     * absent.
     */
    fun getAppSignature(): String? {
        return read(PreferenceKeys.profilePicturePathOnStorageKey)
    }

    /**
     * Synchronous writer for newConfigKey. saveNewConfigAsync writes the same key and encoding on
     * scope.
     */
    fun saveNewConfig(value: NewConfigEntity) {
        return Gson().toJson(value, NewConfigEntity::class.java).run {
            save(PreferenceKeys.newConfigKey, this)
        }
    }

    /**
     * When both writers run close together, whichever write lands last wins.
     */
    fun saveNewConfigAsync(value: NewConfigEntity) {
        scope.launch {
            saveAsync(PreferenceKeys.newConfigKey, Gson().toJson(value, NewConfigEntity::class.java))
        }
    }

    /**
     * Parses newConfigKey directly. getConfigOrNull wraps the same parse and returns null on any
     * exception.
     */
    fun getNewConfig(): NewConfigEntity {
        return Gson().fromJson<NewConfigEntity>(
            read(PreferenceKeys.newConfigKey).toString(),
            NewConfigEntity::class.java
        )
    }

    /**
     * Emits null when no config has been saved yet.
     */
    fun getNewConfigAsync(): Flow<NewConfigEntity?> {
        return flow {
            emit(readAsync(PreferenceKeys.newConfigKey)?.let {
                Gson().fromJson(it, NewConfigEntity::class.java)
            })
        }
    }

    /**
     * Any parse failure, or a missing key, gives null.
     */
    fun getContentOrNull(): ConfigContentEntity? {
        return try {
            Gson().fromJson<ConfigContentEntity>(
                read(PreferenceKeys.newContentKey).toString(),
                ConfigContentEntity::class.java
            )
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Same parse as getContentOrNull, but exceptions propagate to the caller.
     */
    fun getNewContent(): ConfigContentEntity {
        return Gson().fromJson<ConfigContentEntity>(
            read(PreferenceKeys.newContentKey).toString(),
            ConfigContentEntity::class.java
        )
    }

    /**
     * A null value is stored as the text null, which getContentOrNull then parses back to null.
     */
    fun saveNewContent(value: ConfigContentEntity?) {
        return Gson().toJson(value, ConfigContentEntity::class.java).run {
            save(PreferenceKeys.newContentKey, this)
        }
    }

    /**
     * Example: when no hash is stored yet this returns "", not null.
     */
    fun getHashConfig(): String {
        return read<String>(PreferenceKeys.hashedConfigKey) ?: ""
    }

    /**
     * Returns "" when no content hash is stored.
     */
    fun getHashedContent(): String {
        return read<String>(PreferenceKeys.hashedDataContentKey) ?: ""
    }

    /**
     * Returns "" when no error-message hash is stored.
     */
    fun getHashedErrorMessages(): String {
        return read<String>(PreferenceKeys.hashedDataErrorMessagesKey) ?: ""
    }

 /**
  * Returns null when nothing is stored. Otherwise it reads the key a second time and parses that
  * string.
  */
 fun getHashedData(): HashedConfigEntity? {
        return read(PreferenceKeys.hashedDataKey)?.run {
            Gson().fromJson(
                read<String>(PreferenceKeys.hashedDataKey),
                HashedConfigEntity::class.java
            )
        }
    }
    /**
     * A null entity writes nothing. A non-null one is serialised inside the launched coroutine,
     * where this@run refers to the entity.
     */
    fun saveHashedData(hashedConfigEntity: HashedConfigEntity?) {
        hashedConfigEntity.toString()
        hashedConfigEntity?.run {
            scope.launch {
                saveAsync(
                    PreferenceKeys.hashedDataKey,
                    Gson().toJson(this@run, HashedConfigEntity::class.java)
                )
            }
        }

    }

    /**
     * A null value is stored as the text null, and both readers then return null.
     */
    fun saveErrors(value: ErrorConfigEntity?) {
        return Gson().toJson(value, ErrorConfigEntity::class.java).run {
            save(PreferenceKeys.errorMessagesKey, this)
        }
    }

    /**
     * The raw value goes to Gson without toString, so a missing or empty value gives null. Other
     * parse failures are caught and also give null.
     */
    fun getErrorMessageOrNull(): ErrorConfigEntity? {
        return try {
            Gson().fromJson<ErrorConfigEntity>(
                read<String>(PreferenceKeys.errorMessagesKey),
                ErrorConfigEntity::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same input as getErrorMessageOrNull, but parse exceptions propagate.
     */
    fun getErrors(): ErrorConfigEntity? {
        return Gson().fromJson(
            read<String>(PreferenceKeys.errorMessagesKey),
            ErrorConfigEntity::class.java
        )
    }

    /**
     * Plain string. removeAllData clears it only when shouldRemoveConfig is true.
     */
    fun saveBaseUrl(value: String) {
        save(PreferenceKeys.baseUrlKey, value)
    }

    fun getBaseUrl(): String? {
        return read(PreferenceKeys.baseUrlKey)
    }

    /** The config files' host; when none is saved, the one that ConfigModule names. */
    fun saveConfigBaseUrl(value: String) {
        save(PreferenceKeys.configBaseUrlKey, value)
    }

    fun getConfigBaseUrl(): String? {
        return read(PreferenceKeys.configBaseUrlKey)
    }


    /**
     * A null config is skipped, leaving any earlier value stored.
     */
    fun saveAppConfig(value: ConfigEntity?) {
        value?.let {
            Gson().toJson(it, ConfigEntity::class.java)?.let { config ->
                save(PreferenceKeys.appConfigKey, config)
            }
        }
    }

    /**
     * Parses cardBalanceConfigKey synchronously. A missing key reaches Gson as the text null.
     */
    fun getCardBalanceConfig(): CardBalanceCoreConfigEntity {
        return Gson().fromJson<CardBalanceCoreConfigEntity>(
            read(PreferenceKeys.cardBalanceConfigKey).toString(),
            CardBalanceCoreConfigEntity::class.java
        )
    }

    /**
     * Marked suspend, so it can only be called from a coroutine, even though the read itself
     * happens when the flow is collected. It emits null when the key is absent.
     */
    suspend fun getCardBalanceConfigAsync(): Flow<CardBalanceCoreConfigEntity?> {
        return flow {
            emit(readAsync(PreferenceKeys.cardBalanceConfigKey)?.let {
                Gson().fromJson(it, CardBalanceCoreConfigEntity::class.java)
            })
        }
    }

    /**
     * A null value is written as the text null, which both readers parse back to null.
     */
    fun saveCardBalanceConfig(value: CardBalanceCoreConfigEntity?) {
        scope.launch {
            saveAsync(
                PreferenceKeys.cardBalanceConfigKey,
                Gson().toJson(value, CardBalanceCoreConfigEntity::class.java)
            )
        }
    }

    /**
     * The timestamp is stored as a plain string. removeAllData always clears it.
     */
    fun saveLastTimeGetUserSession(value: String) {
        return save(PreferenceKeys.lastTimeGetUserSessionKey, value)
    }

    fun saveLastTimeGetUserProfile(value: String) {
        return save(PreferenceKeys.lastTimeGetUserProfileKey, value)
    }

    /**
     * Catches every exception, so malformed JSON or a missing key gives null.
     */
    fun getConfigOrNull(): NewConfigEntity? {
        return try {
            Gson().fromJson<NewConfigEntity>(
                read(PreferenceKeys.newConfigKey).toString(),
                NewConfigEntity::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * value is declared non-null, so a missing sessionIdKey fails Kotlin's null check after Gson
     * returns null.
     */
    fun getSessionId(): String {
        val value: String = Gson().fromJson(
            read(PreferenceKeys.sessionIdKey).toString(),
            String::class.java
        )
        return value
    }

    /**
     * Taken from the stored profile's msisdn, so it throws through getProfile when no profile is
     * stored.
     */
    fun getUserPhoneNumber(): String? = run {
        getProfile().attributes.msisdn
    }

    /**
     * Written on scope. getPrileRaSelectedDay returns 1 until the value is stored.
     */
    fun savePrileRaSelectedDay(selectedDay: Int) {
        scope.launch {
            saveAsync(PreferenceKeys.prileRaSelectedDayKey, selectedDay)
        }
    }

    /**
     * Falls back to 1 when nothing has been saved.
     */
    fun getPrileRaSelectedDay(): Int {
        return read(key = PreferenceKeys.prileRaSelectedDayKey) ?: 1
    }

    fun saveHampaCitiesUrl(url: String) {
        save(PreferenceKeys.hampaCitiesKey, url)
    }

    /**
     * Returns null for a missing key and for the empty string that saveLinkedCard writes for a
     * null card. Any other value is parsed as JSON.
     */
    fun getLinkedCard(): WalletLinkedCardEntity? {
        read(key = PreferenceKeys.linkCardKey)?.run {
            return if (isNullOrEmpty() or (this == "")) null else Gson().fromJson(
                this,
                WalletLinkedCardEntity::class.java
            )
        }
        return null
    }

    fun setCurrentTime(time: Long) {
        save(PreferenceKeys.currentTimeKey, time)
    }

    /**
     * removeAllData always clears this flag, after which getUserIsLogin returns null.
     */
    fun setUserIsLogin(value: Boolean) {
        save(PreferenceKeys.userIsLoginKey, value)
    }

    fun getUserIsLogin(): Boolean? {
        return read(PreferenceKeys.userIsLoginKey)
    }

    fun setUserHasNationalCode(value: Boolean) {
        save(PreferenceKeys.userHasNationalCodeKey, value)
    }

    fun getUserHasNationalCode(): Boolean? {
        return read(PreferenceKeys.userHasNationalCodeKey)
    }

    /**
     * Only ever writes true. isInstallTracked returns null until this has run, and removeAllData
     * does not clear the flag.
     */
    fun setInstallTracked() {
        save(PreferenceKeys.installTrackedKey, true)
    }

    fun isInstallTracked(): Boolean? {
        return read(PreferenceKeys.installTrackedKey)
    }

    // Shared Gson instance used for the stored shop sections, created on first use
    object GsonProvider {
        /**
         * lazy's default synchronized mode means that concurrent first accesses still build only
         * one instance.
         */
        val shopItemGson: Gson by lazy {
            ShopGsonFactory()
        }
    }
}
