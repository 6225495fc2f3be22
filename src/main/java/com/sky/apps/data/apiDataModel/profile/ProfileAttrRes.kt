/*
 * Holds profile attributes read through Gson field names, and converts the Gregorian birth date
 * string into Persian calendar parts. getPersianBirthDate parses birthDate and formats it through
 * PersianCalendar. The month, year and day getters each call it again and split its result on "/",
 * reading year, month and day at indices 0, 1 and 2. makeFieldsValid turns literal "null" strings
 * and null lists into empty values, so callers and the getters work on non-null data.
 */
package com.sky.apps.data.apiDataModel.profile

import android.util.Log

import com.google.gson.annotations.SerializedName
import com.sky.apps.data.apiDataModel.club.ClubDetails
import com.sky.apps.data.apiDataModel.connectToBankAccount.DirectDebitListRes
import com.sky.apps.data.apiDataModel.wallet.DestinationCardsRes

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import com.telnorio.ewano.core.util.asInt
import com.telnorio.ewano.core.util.calendar.PersianCalendar

data class ProfileAttrRes(
    @SerializedName("birthDate")
    var birthDate : String = "",
    @SerializedName("nationalCode")
    var nationalCode : String = "",
    @SerializedName("referralUser")
    var referralUser : String = "",
    @SerializedName("address")
    var address : String = "",
    @SerializedName("postalCode")
    var postalCode : String = "",
    @SerializedName("paymentDestinationCards")
    var destinationCardsList : List<DestinationCardsRes>? = emptyList(),
    @SerializedName("directDebits")
    var directDebitList: List<DirectDebitListRes> ? = emptyList(),
    @SerializedName("locked")
    var lockedFields: ArrayList<String>? = ArrayList(),
    @SerializedName("fathername")
    var fathername: String = "",
    @SerializedName("ssn")
    var ssn: String = "",
    @SerializedName("clubs")
    var clubs: ArrayList<ClubDetails> = arrayListOf(),
    @SerializedName("topupHistory")
    var history : ArrayList<PhonesHistory> = arrayListOf()
){

    /**
     * Either form of birthDate is cut down to its date part: "1990-05-20" and
     * "1990-05-20T08:30:00" both parse as "1990-05-20T12:00:00".
     */
    fun getPersianBirthDate() : String{
        val dateStr = birthDate

        Log.i("TAG", "dateStrPersianCalender: dateStr :  $dateStr ")

        // The pattern has no zone, so parsing uses the device's default time zone.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var date = Date()
        // On a parse failure an empty string is returned, so callers fall back to their defaults.
        try {
            // only the date part is used, the time is fixed at noon
            date = if(!dateStr.contains("T"))
                df.parse("$dateStr" + "T12:00:00")!!
            else
                df.parse(dateStr.split("T")[0] + "T12:00:00")!!

        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        val pdate = PersianCalendar(date.time)
        return pdate.persianShortDate
    }

    fun getPersianDateMonth() : Int{
        return try {
            // A failed parse yields no "/" separators, so index 1 throws and the catch returns 1.
            getPersianBirthDate().split("/")[1].asInt()
        }catch (e:Exception){
            1
        }
    }

    fun getPersianDateYear() : Int{
        return try {
            // Fewer than three parts, as after a failed parse, gives 1370 instead of an index
            // error.
            getPersianBirthDate().split("/").let { if (it.size < 3) 1370 else it[0].asInt() }
        }catch (e:Exception){
            1370
        }
    }
    fun getPersianDayOfMonth() : Int{
        return try {
            // As with the month, a missing day part falls back to day 1.
            getPersianBirthDate().split("/")[2].asInt()
        }catch (e:Exception){
            1
        }
    }


    fun makeFieldsValid(){
        // Each text field holding the literal string "null" is reset to empty.
        if (birthDate == null || birthDate.equals("null"))
            birthDate = ""
        if (nationalCode == null || nationalCode.equals("null"))
            nationalCode = ""
        if (address == null || address.equals("null"))
            address = ""
        if (postalCode == null || postalCode.equals("null"))
            postalCode = ""
        if (referralUser == null || referralUser.equals("null"))
            referralUser = ""
        // Null lists become empty lists so callers can iterate them without null checks.
        if (destinationCardsList == null)
            destinationCardsList = arrayListOf()
        if (directDebitList  == null)
            directDebitList = arrayListOf()
    }
}
