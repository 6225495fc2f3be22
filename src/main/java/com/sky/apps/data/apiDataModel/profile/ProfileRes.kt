/*
 * Holds the user profile as parsed by Gson and keeps a JSON copy of it in
 * SharedPrefOld.profileRes, which every companion helper reads back through getFromStorage, edits
 * and writes through saveToStorage. Instance methods build update payloads that skip any field
 * listed in attributes.lockedFields, normalise blank or "null" names, and copy derived flags into
 * SharedPref. Saving sets isNewProfile, so the next getClub call rereads the stored clubs into the
 * cached clubList and then clears the flag. saveToStorage also sets ClubConfig.clubType from the
 * first club that is not deleted.
 */
package com.sky.apps.data.apiDataModel.profile

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.sky.apps.data.apiDataModel.club.ClubDetails
import com.sky.apps.data.apiDataModel.club.GameItem
import com.sky.apps.data.apiDataModel.connectToBankAccount.DirectDebitListRes
import com.sky.apps.data.apiDataModel.wallet.DestinationCardsRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.local.SharedPrefOld
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import unnamed.ClubConfig
import unnamed.NationalCodeValidator

data class ProfileRes(
    @SerializedName("attributes")
    var attributes: ProfileAttrRes = ProfileAttrRes(),
    @SerializedName("email")
    var email: String = "",
    @SerializedName("firstname")
    var firstName: String = "",
    @SerializedName("lastname")
    var lastName: String = "",
) {


    /**
     * Each attribute appears only if it is unlocked, and a null or empty value is sent as "", so a
     * locked field is left out of the map rather than blanked.
     */
    fun getProfileAttributes(): Map<String, Any?> {
        var attr = mutableMapOf<String, Any?>()

        if (!isBirthDateLocked())
            attr["birthDate"] =
                if (attributes.birthDate.isNullOrEmpty()) "" else attributes.birthDate
        if (!isNationalCodeLocked())
            attr["nationalCode"] =
                if (attributes.nationalCode.isNullOrEmpty()) "" else attributes.nationalCode
        if (!isAddressLocked())
            attr["address"] =
                if (attributes.address.isNullOrEmpty()) "" else attributes.address
        if (!isPostalCodeLocked())
            attr["postalCode"] =
                if (attributes.postalCode.isNullOrEmpty()) "" else attributes.postalCode
        if (!isReferralIdLocked())
            attr["referralUser"] =
                if (attributes.referralUser.isNullOrEmpty()) "" else attributes.referralUser
        if (!isFatherNameLocked())
            attr["fathername"] =
                if (attributes.fathername.isNullOrEmpty()) "" else attributes.fathername
        if (!isSSNLocked())
            attr["ssn"] =
                if (attributes.ssn.isNullOrEmpty()) "" else attributes.ssn

        return attr
    }

    /**
     * Same rule as getProfileAttributes but limited to birth date, national code, father name and
     * ssn.
     */
    fun getProfileAttributesForIssuance(): Map<String, Any?> {
        var attr = mutableMapOf<String, Any?>()

        if (!isBirthDateLocked())
            attr["birthDate"] =
                if (attributes.birthDate.isNullOrEmpty()) "" else attributes.birthDate
        if (!isNationalCodeLocked())
            attr["nationalCode"] =
                if (attributes.nationalCode.isNullOrEmpty()) "" else attributes.nationalCode

        if (!isFatherNameLocked())
            attr["fathername"] =
                if (attributes.fathername.isNullOrEmpty()) "" else attributes.fathername
        if (!isSSNLocked())
            attr["ssn"] =
                if (attributes.ssn.isNullOrEmpty()) "" else attributes.ssn


        return attr
    }


    /**
     * Adds only unlocked top-level fields; e.g. with lockedFields containing "email", the result
     * holds just firstname and lastname.
     */
    fun getProfileUpdateModel(): JsonObject {
        val profileUpdateModel = JsonObject()
        if (!isFirstNameLocked())
            profileUpdateModel.addProperty("firstname", firstName)
        if (!isLastNameLocked())
            profileUpdateModel.addProperty("lastname", lastName)
        if (!isEmailLocked())
            profileUpdateModel.addProperty("email", email)
        return profileUpdateModel
    }

    fun getProfileUpdateModelForIssuance(): JsonObject {
        val profileUpdateModel = JsonObject()
        if (!isFirstNameLocked())
            profileUpdateModel.addProperty("firstname", firstName)
        if (!isLastNameLocked())
            profileUpdateModel.addProperty("lastname", lastName)

        return profileUpdateModel
    }

    /**
     * Reads clubs through the companion getClub, i.e. from the stored profile and not this
     * instance's attributes, and checks only the first active club.
     */
    fun getXXXGame(): GameItem? {
        getClub().firstOrNull()?.games?.forEach {
            if (it.gameCode == ClubConfig.xxxGameCode)
                return it
        }
        return null
    }

    /**
     * Attribute locks are keyed with an "attributes." prefix while top-level fields (email,
     * firstname, lastname) use the bare name; a null lockedFields means nothing is locked.
     */
    fun isAddressLocked(): Boolean {
        return attributes.lockedFields?.contains("attributes.address") ?: false
    }

    fun isBirthDateLocked(): Boolean {
        return attributes.lockedFields?.contains("attributes.birthDate") ?: false
    }

    fun isEmailLocked(): Boolean {
        return attributes.lockedFields?.contains("email") ?: false
    }

    fun isFatherNameLocked(): Boolean {
        return attributes.lockedFields?.contains("attributes.fathername") ?: false
    }

    fun isFirstNameLocked(): Boolean {
        return attributes.lockedFields?.contains("firstname") ?: false
    }

    fun isLastNameLocked(): Boolean {
        return attributes.lockedFields?.contains("lastname") ?: false
    }

    fun isNationalCodeLocked(): Boolean {
        return attributes.lockedFields?.contains("attributes.nationalCode") ?: false
    }

    fun isPostalCodeLocked(): Boolean {
        return attributes.lockedFields?.contains("attributes.postalCode") ?: false
    }

    fun isReferralIdLocked(): Boolean {
        return attributes.lockedFields?.contains("attributes.referralUser") ?: false
    }

    fun isSSNLocked(): Boolean {
        return attributes.lockedFields?.contains("attributes.ssn") ?: false
    }

    /**
     * Mutates this instance: null, empty or the literal text "null" becomes "", then the
     * attributes normalise themselves.
     */
    fun makeFieldsValid() {
        if (this.firstName.isNullOrEmpty() || this.firstName == "null") {
            this.firstName = ""
        }
        if (this.lastName.isNullOrEmpty() || this.lastName == "null") {
            this.lastName = ""
        }
        if (this.email.isNullOrEmpty() || this.email == "null") {
            this.email = ""
        }
        this.attributes.makeFieldsValid()

    }

    /**
     * Normalises first, so it also changes this object; any non-empty email, postal code or
     * address counts as contact info.
     */
    fun noContactInfo(): Boolean {
        makeFieldsValid()
        if (this.email.isNotEmpty()) {
            return false
        }
        if (this.attributes.postalCode.isNotEmpty()) {
            return false
        }
        if (this.attributes.address.isNotEmpty()) {
            return false
        }
        return true
    }

    fun noPersonalInfo(): Boolean {
        makeFieldsValid()
        // True only when first name, last name and national code are all empty after normalising.
        return this.firstName.isEmpty() && this.lastName.isEmpty() && this.attributes.nationalCode.isEmpty()
    }

    @Synchronized
    fun saveToStorage() {
        // Set before the write so that the getClub calls below reload clubList from the JSON just
        // stored rather than the cached list.
        isNewProfile.set(true)
        Log.i("ProfileRes", "saveToStorage: ")
        // The whole object is serialised, including lockedFields and all lists.
        SharedPrefOld.profileRes = Gson().toJsonTree(this).toString()
        // Club type is derived from the first active club's service code
        ClubConfig.clubType = when (getClub().isEmpty()) {
            // No active club gives 2; otherwise the lowercased service code of the first active
            // club selects one of the fixed values, and any other code gives 0.
            true -> 2
            else -> when (getClub()[0].serviceCode.lowercase(Locale.getDefault())) {
                "esteghlal" -> 3
                "perspolis" -> 4
                "sepahan" -> 5
                "traxtor" -> 6
                else -> 0
            }
        }
    }

    /**
     * Any exception is caught and logged, so flags set before the failure stay set and later ones
     * are skipped.
     */
    fun checkProfileData(sp: SharedPref) {
        try {
            Log.i("ProfileRes", "checkProfileData: check national code ")

            sp.setUserHasNationalCode(NationalCodeValidator.isValid(this.attributes.nationalCode))
            Log.i("ProfileRes", "checkProfileData: ${NationalCodeValidator.isValid(this.attributes.nationalCode)} ")
            sp.setUserIsConnectedToBankAccount(
                !this.attributes.directDebitList.isNullOrEmpty()
            )
            // A name part is used only if non-empty and not containing "null"; e.g. "Ali" and
            // "Rezaei" give "Ali Rezaei".
            var fullName = ""
            if (this.firstName.isNotEmpty() && !this.firstName.contains("null"))
                fullName = this.firstName

            if (this.lastName.isNotEmpty() && !this.lastName.contains("null"))
                fullName = "$fullName ${this.lastName}"

            sp.setName(fullName)
        } catch (e: Exception) {
            Log.e("ProfileRes", "checkProfileData: catch exception : status  : ${sp.userHasNationalCode()}")
            e.printStackTrace()
        }
    }


    companion object {


        /**
         * Filled once when the companion is first used; later refreshed by getClub only after a
         * save.
         */
        var clubList: ArrayList<ClubDetails> = getFromStorage().attributes.clubs


        /**
         * Starts holding null, which getClub treats like false until the first save.
         */
        val isNewProfile = AtomicReference<Boolean>()


        /**
         * Replaces the stored card list with cardsList rather than appending; returns false if
         * loading or saving throws.
         */
        fun addDestinationCards(cardsList: List<DestinationCardsRes>): Boolean {

            var ok = true
            try {
                val profile = getFromStorage()
                profile.attributes.destinationCardsList = cardsList
                profile.saveToStorage()

            } catch (e: Exception) {
                e.printStackTrace()
                ok = false
            }
            return ok
        }

        /**
         * Replaces the stored history; unlike the card helpers it does not catch exceptions.
         */
        fun addTopUpHistory(list: ArrayList<PhonesHistory>) {

            val profile = getFromStorage()
            profile.attributes.history = list
            profile.saveToStorage()
        }

        fun isAnyClubActive(): Boolean {
            return getClub().isNotEmpty()
        }

        /**
         * Returns a fresh list that leaves out clubs whose status is exactly "DELETED"; the cached
         * clubList itself is not filtered.
         */
        fun getClub(): List<ClubDetails> {
            Log.i("ProfileRes", "getClub: ")
            if (isNewProfile.get() == true) {
                Log.i("ProfileRes", "getClub: is new profile saved")
                clubList = getFromStorage().attributes.clubs
                isNewProfile.set(false)
            }
            val temp = ArrayList<ClubDetails>()
            if (clubList.size > 0)
                clubList.forEach {
                    if ((it.status == "DELETED").not())
                        temp.add(it)
                }
            return temp
        }

        /**
         * Dashes are stripped on the freshly parsed objects, so the stored JSON keeps its original
         * numbers unless saved again.
         */
        fun getDestinationCards(): List<DestinationCardsRes> {
            var list = getFromStorage().attributes.destinationCardsList

            list?.forEach {
                it.cardNumber = it.cardNumber.replace(
                    "-".toRegex(),
                    ""
                )
            }

            // Titled cards sort first (true compares above false, o2 before o1), and distinctBy
            // keeps the first per number, so e.g. "1234-5678" untitled and "12345678" titled
            // "Home" collapse to the titled one.
            list = list?.sortedWith { o1, o2 -> (o2.cardTitle.isNotEmpty()).compareTo(o1.cardTitle.isNotEmpty()) }
                ?.distinctBy { it.cardNumber }
                ?.toMutableList()

            return list ?: arrayListOf()
        }

        /**
         * A null result from parsing falls back to an empty profile from getInstance.
         */
        fun getFromStorage(): ProfileRes {
            Log.i("ProfileRes", "getFromStorage: ")
            return Gson().fromJson(SharedPrefOld.profileRes, ProfileRes::class.java)
                ?: getInstance()
        }

        /**
         * Builds a profile with empty strings and empty lists so callers can read attributes
         * without null checks on these fields.
         */
        fun getInstance(): ProfileRes {
            return ProfileRes(


                attributes = ProfileAttrRes(
                    address = "",
                    fathername = "",
                    nationalCode = "",
                    postalCode = "",
                    referralUser = "",
                    directDebitList = ArrayList(),
                    clubs = ArrayList(),
                    destinationCardsList = ArrayList(),
                    history = ArrayList()

                )
            )
        }

        /**
         * Same search as the instance getXXXGame, with an explicit check that the first active
         * club has games.
         */
        fun getXXXGame(): GameItem? {
            if (getClub().firstOrNull()?.games.isNullOrEmpty().not()) {
                getClub().firstOrNull()?.games?.forEach {
                    if (it.gameCode == ClubConfig.xxxGameCode)
                        return it
                }
            }
            return null
        }

        fun hasUserBuynow(): Boolean {
            return false
        }

        /**
         * True only when some entry matches bankId, has a valid contract and is not expired.
         */
        fun isDirectDebitAddedForThisBank(bankId: String): Boolean {
            var debitList = arrayListOf<DirectDebitListRes>()
            val availableBank = false
            debitList =
                ArrayList(getFromStorage().attributes.directDebitList ?: ArrayList())
            if (debitList.size == 0)
                return false

            if (debitList.isNotEmpty()) {
                debitList.forEach { res ->
                    if (res.bankId == bankId && res.isValidContract && (res.isExpired.not()))
                        return true
                }
            }
            return availableBank
        }


        /**
         * Removes the first stored card equal to card, then saves; returns false if any step
         * throws.
         */
        fun removeFromDestinationCards(card: DestinationCardsRes): Boolean {

            var ok = true
            try {
                val profile = getFromStorage()
                val list =
                    ArrayList(profile.attributes.destinationCardsList ?: ArrayList())

                list.remove(card)
                profile.attributes.destinationCardsList = list
                profile.saveToStorage()

            } catch (e: Exception) {
                e.printStackTrace()
                ok = false
            }

            return ok
        }


        /**
         * Keeps every direct debit whose id differs from contractId, then saves; returns false on
         * any exception.
         */
        fun removeFromDirectDebits(contractId: String): Boolean {

            var ok = true
            try {
                val profile = getFromStorage()
                val directDebitList =
                    ArrayList(profile.attributes.directDebitList ?: ArrayList())
                profile.attributes.directDebitList =
                    directDebitList.filterNot { it.id == contractId } as ArrayList<DirectDebitListRes>
                profile.saveToStorage()

            } catch (e: Exception) {
                e.printStackTrace()
                ok = false
            }
            return ok
        }

        /**
         * Blanks the stored JSON; the cached clubList and isNewProfile are not touched here.
         */
        fun removeFromStorage(): Boolean {
            return try {
                SharedPrefOld.profileRes = ""
                true
            } catch (e: Exception) {
                false
            }
        }


    }
}
