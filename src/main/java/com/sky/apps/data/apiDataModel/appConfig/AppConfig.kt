/*
 * Holds the app's remote configuration as a Gson-mapped data class and answers questions about it
 * through companion helpers. getConfig parses the stored JSON from SharedPrefOld on first use and
 * caches it in appConfig. The card-to-card, direct-debit, version and error-message helpers all
 * read through getConfig. saveToStorage replaces that cache and persists the JSON.
 * makeDefaultConfigFileIfNeeded seeds the configuration from config_file.json when filesDir has no
 * appConfig.json.
 */
package com.sky.apps.data.apiDataModel.appConfig

import android.util.Log
import com.telnorio.ewano.R
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.sky.apps.application.App
import com.sky.apps.data.apiDataModel.wallet.Acceptor
import com.sky.apps.data.localDataModel.BannerModel
import com.sky.apps.data.localDataModel.ClubServices
import com.sky.apps.data.localDataModel.FaqModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.local.SharedPrefOld
import com.sky.apps.data.source.remote.entity.config.Data
import java.io.File
import unnamed.ChargeUtils
import unnamed.formatPrice

/**
 * Each property maps to the JSON key in its SerializedName, so renaming a property keeps the wire
 * format but changing an annotation does not; clubServices and rewards are the only properties
 * without a default.
 */
data class AppConfig(
    @SerializedName("QRProviders") var qRProviders: ArrayList<QrProvider> = arrayListOf(),
    @SerializedName("TopupInfo") val topupInfo: ArrayList<TopupInfo> = arrayListOf(),
    @SerializedName("packageDurationFilters") val packageDurationFilters: ArrayList<PackageDurationFilter> = arrayListOf(),
    @SerializedName("aboutUs") var aboutUs: String = "",
    @SerializedName("terms") var registerTerms: String = "",
    @SerializedName("shortcuts") var homePageShortcuts: ArrayList<HomePageShortcuts> = arrayListOf(),
    @SerializedName("bankInfo") var bankInfo: ArrayList<BankInfo> = arrayListOf(),
    @SerializedName("cardTransferProviders") var cardToCardProviders: ArrayList<CardToCardProviders> = arrayListOf(),
    @SerializedName("configurations") var configurations: Configurations = Configurations(),
    @SerializedName("directDebitProviders") var directDebitProviders: ArrayList<DirectDebitProviders> = arrayListOf(),
    @SerializedName("directDebitInfo") var directDebitInfo: ArrayList<FaqModel> = arrayListOf(),
    @SerializedName("directDebitFaq") var directDebitFaq: ArrayList<FaqModel> = arrayListOf(),
    @SerializedName("errorDefs") var errorCodes: ArrayList<ErrorCode> = arrayListOf(),
    @SerializedName("billInfo") var billInfo: ArrayList<BillIcons> = arrayListOf(),
    @SerializedName("faq") var faqList: ArrayList<Faq> = arrayListOf(),
    @SerializedName("homeBanners") var homeBanners: ArrayList<BannerModel> = arrayListOf(),
    @SerializedName("insurance") var insurance: ArrayList<Insurance> = arrayListOf(),
    @SerializedName("walletLimit") var walletLimit: WalletLimit = WalletLimit(),
    @SerializedName("cardTransferLimit") var cardTransferLimit: CardTransferLimit = CardTransferLimit(),
    @SerializedName("cardPurchaseLimit") var cardPurchaseLimit: CardPurchaseLimit = CardPurchaseLimit(),
    @SerializedName("webUrls") var webUrls: WebUrls = WebUrls(),
    @SerializedName("version") var version: Version = Version(),
    @SerializedName("club") val clubServices: ClubServices,
    @SerializedName("rewardsPage") val rewards: Rewards,
    @SerializedName("homeSections") var homeSections: ArrayList<HomeSections> = arrayListOf(),
    @SerializedName("homeServices") var homeServices: ArrayList<HomeServices> = arrayListOf(),
    @SerializedName("paymentOptions") var paymentOptions: PaymentOptions = PaymentOptions(),
    @SerializedName("walletMerchants") var acceptors: ArrayList<Acceptor> = arrayListOf(),
    @SerializedName("walletProviders") var walletProviders: WalletProvider = WalletProvider(),
    @SerializedName("banners") var banners: Banners = Banners(),
    @SerializedName("errorMessages") var errorMessages: ArrayList<ErrorCodes> = arrayListOf(),
    @SerializedName("invitationText") var invitationText: String? = "",

    @SerializedName("games") var games: ArrayList<GameModel> = arrayListOf(),
    @SerializedName("extraServices_V2") var extraServices: ArrayList<ExtraService>? = arrayListOf(),
    @SerializedName("extraServiceTimeOut") var extraServiceTimeOut: Int = 0,

    )
{
    // config file
    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        val TAG: String = AppConfig::class.java.simpleName
        /**
         * Process-wide cache filled lazily by getConfig and replaced by the AppConfig overload of
         * saveToStorage.
         */
        var appConfig: AppConfig? = null

        /**
         * Returns the matching provider's maxAmount unless it is 0, in which case the global
         * cardTransferLimit (or 10000000 when absent) applies; any exception, including first
         * finding no provider with this bankId, yields 0L.
         */
        private fun cardToCardGetMaximumAmountByBankId(bankId: String) = try {
            Log.d(TAG, "cardToCardGetMaximumAmountByBankId: ")
            val availableBanks = getConfig()?.cardToCardProviders ?: arrayListOf()
            // The fallback is used both when the provider list is empty and when the matched
            // provider's limit is 0.
            val maxAmountForCardToCard = getConfig()?.cardTransferLimit?.maxAmount ?: 10000000L
            if (availableBanks.size > 0) {
                if (availableBanks.first { it.bankId == bankId }.maxAmount != 0L) {
                    availableBanks.first { it.bankId == bankId }.maxAmount
                } else {
                    maxAmountForCardToCard
                }
            } else {
                maxAmountForCardToCard.toLong()
            }

        } catch (ex: Exception) {
            0L
        }


        /**
         * Same lookup as the maximum: provider minAmount, else the global minimum (10000 when
         * absent), and 0L on any exception such as no provider matching bankId.
         */
        private fun cardToCardGetMinimumAmountByBankId(bankId: String) = try {
            Log.d(TAG, "cardToCardGetMinimumAmountByBankId: ")
            val availableBanks = getConfig()?.cardToCardProviders ?: arrayListOf()
            val minAmountForCardToCard = getConfig()?.cardTransferLimit?.minAmount ?: 10000L
            if (availableBanks.size > 0) {
                if (availableBanks.first { it.bankId == bankId }.minAmount != 0L) {
                    availableBanks.first { it.bankId == bankId }.minAmount
                } else {
                    minAmountForCardToCard
                }
            } else {
                minAmountForCardToCard.toLong()
            }
        } catch (ex: Exception) {
            0L
        }

        /**
         * Returns (isValid, message). For example, with a minimum of 10000 and an amount of 5000,
         * it returns false and the two minimum-message strings around the formatted 10000. An
         * amount equal to either bound passes.
         */
        fun cardToCardCheckAmount(cardNumber: String, amount: Long): Pair<Boolean, String> {
            Log.d(TAG, "cardToCardCheckAmount: ")
            try {
                // ChargeUtils derives the bank id from the card number, and both limits are then
                // resolved for that id.
                val bankId = ChargeUtils.getBankIdFromCardNumber(cardNumber)
                val minAmount = cardToCardGetMinimumAmountByBankId(bankId)
                val maxAmount = cardToCardGetMaximumAmountByBankId(bankId)

                return if (amount < minAmount) {
                    Pair(
                        false,
                        App.getInstance()
                            .getString(R.string.amountMustBeBiggerThanSomeAmountPart1CardToCard) + " " + minAmount.toString()
                            .formatPrice() + " " + App.getInstance().getString(R.string.amountMustBeBiggerThanSomeAmountPart2)
                    )
                } else if (amount > maxAmount) {
                    Pair(
                        false,
                        App.getInstance()
                            .getString(R.string.amountMustBeSmallerThanSomeAmountPart1CardToCard) + " " + (maxAmount
                            ).toString().formatPrice() + " " + App.getInstance()
                            .getString(R.string.amountMustBeSmallerThanSomeAmountPart2)
                    )
                } else {
                    Pair(true, "")
                }
            } catch (ex: Exception) {
                // Any exception here falls through to the final return, so the amount is reported
                // as valid with an empty message.
                ex.printStackTrace()
            }
            return Pair(true, "")
        }

        /**
         * True only when some provider has this bankId and isActive; when the config or provider
         * list is null the result stays false, but an exception returns true.
         */
        fun cardToCardIaBankAvailableBank(cardNumber: String): Boolean = try {
            val bankId = ChargeUtils.getBankIdFromCardNumber(cardNumber)
            var result = false
            getConfig()?.cardToCardProviders?.forEach {
                if ((it.bankId == bankId) && (it.isActive)) {
                    result = true
                }
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }

        /**
         * The ?: true fallback covers only a null config or list; if no provider matches bankId,
         * first throws to the caller.
         */
        fun directDebitNeedToFillMoreDetails(bankId: String): Boolean {
            Log.d(TAG, "directDebitNeedToFillMoreDetails: ")
            return getConfig()?.directDebitProviders?.first { it.bankId == bankId }?.setValues ?: true
        }

        /**
         * Yields "0" when the version block or the minimum build number is missing.
         */
        fun getAppMinVersion(): String =
            (getConfig()?.version?.androidVersion?.minBuildNumber ?: 0).toString()

        /**
         * A null result from Gson leaves the cache null, so later calls parse the stored string
         * again.
         */
        fun getConfig(): AppConfig? {
            if (appConfig == null) {
                appConfig = Gson().fromJson(SharedPrefOld.getAppConfig(), AppConfig::class.java)
            }
            return appConfig
        }

        /**
         * Copies only active providers into a new list, which is empty when the config is null.
         */
        fun getDirectDebitBanksList(): ArrayList<DirectDebitProviders> {
            Log.d(TAG, "getDirectDebitBanksList: ")
            val directDebitItems = arrayListOf<DirectDebitProviders>()
            directDebitItems.addAll(
                getConfig()?.directDebitProviders?.filter { item -> item.isActive } ?: arrayListOf()
            )
            return directDebitItems
        }

        /**
         * Looks up the errorMessages list by string code, returning the first match's message or
         * the unknownError resource when nothing matches or the list is null.
         */
        fun getErrorMessage(code: String): String {
            val errorList = getConfig()?.errorMessages
            Log.d("TAG", "getErrorMessage: error messages : ${errorList?.size}")
            Log.d("TAG", "getErrorMessage: code : $code")

            var errorMessage = App.getInstance().getString(R.string.unknownError)

            errorList?.let { list ->
                list.forEach {
                    Log.i("TAG", "getErrorMessage: list code : ${it.code}")
                    if (it.code == code) {
                        Log.i(TAG, "getErrorMessage: if code equals to error code")
                        return it.message
                    }
                }
            }
            return errorMessage
        }

        fun getNewVersionDownloadLink(): String =
            getConfig()?.version?.androidVersion?.downloadLink ?: ""

        fun getNewVersionReleaseNotes(): ArrayList<String> =
            getConfig()?.version?.androidVersion?.releaseNote ?: arrayListOf()

        /**
         * Forces an update only when the configured minimum build exceeds 287; a missing value
         * counts as 0.
         */
        fun isForceUpdate(): Boolean {
            val minBuildVersion = getConfig()?.version?.androidVersion?.minBuildNumber ?: 0
            return minBuildVersion > 287
        }

        /**
         * Existence of appConfig.json under filesDir decides whether to seed; a failed check is
         * treated as missing, so seeding then runs.
         */
        fun makeDefaultConfigFileIfNeeded(sp: SharedPref) {
            Log.d(TAG, "makeDefaultConfigFileIfNeeded: ")
            Log.d("FileUtils", "configFileExist: ")
            val configFileExists = try {
                File(App.getInstance().filesDir.path + "/appConfig.json").exists()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (!configFileExists) {
                val inputAsString =
                    ChargeUtils.getFileText(App.getInstance(), "config_file.json")
                val appConfig: AppConfig = Gson().fromJson(inputAsString, AppConfig::class.java)
                Log.d("===>>>", appConfig.toString())
                saveToStorage(appConfig, sp)
            }
        }

        /**
         * The default of 287 makes a missing build number compare as not newer, so this returns
         * false.
         */
        fun newVersionAvailable(): Boolean {
            val codeFromConfig = getConfig()?.version?.androidVersion?.currentBuildNumber ?: 287
            return codeFromConfig > 287
        }

        /**
         * Updates the cache first so getConfig returns this instance without reparsing, then
         * pushes the base URL and IPG flag to sp and persists the full JSON in SharedPrefOld.
         */
        fun saveToStorage(appConfig: AppConfig, sp: SharedPref) {
            this.appConfig = appConfig
            Log.i(TAG, "saveToStorage: ${appConfig.configurations.baseUrl}")
            sp.setBaseUrl(appConfig.configurations.baseUrl)
            sp.setPayByIpg(appConfig.configurations.payByIpg())
            SharedPrefOld.setAppConfig(Gson().toJson(appConfig).toString())
        }

        /**
         * This overload writes the Data JSON to sp only; it neither replaces the appConfig cache
         * nor touches SharedPrefOld, so getConfig keeps returning the earlier configuration.
         */
        fun saveToStorage(data: Data, sp: SharedPref) {
            Log.i(TAG, "saveToStorage: new ")
            sp.setBaseUrl(data.configurations.baseUrl)
            // payByIpg is true only when walletIncreaseType is exactly "IPG".
            sp.setPayByIpg(data.configurations.walletIncreaseType == "IPG")
            sp.setAppConfig(Gson().toJson(data).toString())
        }

        /**
         * Matches errorCodes entries by the code's decimal string and uses the first match.
         * Without a match, 204 gives the success message and 404 gives unknownError, because only
         * 200 to 299 counts as success.
         */
        fun getErrorMessage(errorCode: Int): String {
            Log.d(TAG, "getErrorMessage: ")
            val errorMessageList =
                getConfig()?.errorCodes?.filter { it.code == errorCode.toString() }
            Log.d(TAG, "getErrorMessage: $errorMessageList")
            var errorMessage = ""
            if (errorMessageList.isNullOrEmpty()) {
                errorMessage =
                    if (errorCode in 200..299) {
                            App.getInstance().getString(R.string.successMessage)
                    } else {
                        App.getInstance().getString(R.string.unknownError)
                    }
            } else {
                errorMessage = errorMessageList.first().message
            }
            return errorMessage
        }
    }
}
