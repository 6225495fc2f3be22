/*
 * Maps bill identifiers to localized bill titles, either from a type string or from a numeric type
 * code. Both getBillTitle overloads are plain lookups: neither reads type, billId or payId. Each
 * returns the generic bill title when its input matches none of its known values.
 */
package com.sky.apps.data.localDataModel

import com.telnorio.ewano.R
import com.sky.apps.application.App

data class BillModel(
    var type: String = "",
    var billId: String = "",
    var payId: String = ""


) {
//region BILL TYPES CODE
    private val KEY_BILL_TYPE_PHONE_MOBILE_NUMBER = 1
    /**
     * Numeric codes accepted by getBillTitle(Int); code 1 covers both mobile and fixed phone bills
     * under one title.
     */
    private val KEY_BILL_TYPE_GAS = 2
    private val KEY_BILL_TYPE_WATER = 3
    private val KEY_BILL_TYPE_ELECTRICITY = 4
    private val KEY_BILL_TYPE_RAHVAR = 5
    private val KEY_BILL_TYPE_PAY_BY_IDS = 6
    //endregion

    private val billTypeGas = "gas"
    /**
     * Type strings matched by getBillTitle(String). Matching is exact and case-sensitive, and each
     * hot-bill variant gets the same title as its base type.
     */
    private val billTypeElectricity = "electricity"
    private val billTypeWater = "water"
    private val billTypeMobile = "mobile"
    private val billTypeMobileHotBill = "mobileHotbill"
    private val billTypePhone = "pstn"
    private val billTypePhoneHotBill = "pstnHotbill"
    private val billTypeRahvar = "rahvar"

    /**
     * The parameter is compared against type strings, not bill IDs. For example, "pstnHotbill"
     * returns the phone bill title, and any string not listed returns the generic title.
     */
    fun getBillTitle(billId: String): String {
        return if (billId == billTypeGas) {
            App.i().getString(R.string.gasBill)
        } else if (billId == billTypeElectricity) {
            App.i().getString(R.string.electricityBill)
        } else if (billId == billTypeWater) {
            App.i().getString(R.string.waterBill)
        } else if (billId == billTypeMobile) {
            App.i().getString(R.string.mobileBill)
        } else if (billId == billTypeMobileHotBill) {
            App.i().getString(R.string.mobileBill)
        } else if (billId == billTypePhone) {
            App.i().getString(R.string.phoneBill)
        } else if (billId == billTypePhoneHotBill) {
            App.i().getString(R.string.phoneBill)
        } else if (billId == billTypeRahvar) {
            App.i().getString(R.string.rahvarBill)
        } else {
            App.i().getString(R.string.bill)
        }
    }

    /**
     * Code 6 and any unknown code, such as 0 or 7, both return the generic bill title.
     */
    fun getBillTitle(i: Int): String {
        return if (i == KEY_BILL_TYPE_GAS) {
            App.i().getString(R.string.gasBill)
        } else if (i == KEY_BILL_TYPE_ELECTRICITY) {
            App.i().getString(R.string.electricityBill)
        } else if (i == KEY_BILL_TYPE_WATER) {
            App.i().getString(R.string.waterBill)
        } else if (i == KEY_BILL_TYPE_PHONE_MOBILE_NUMBER) {
            App.i().getString(R.string.mobilePhoneBill)
        } else if (i == KEY_BILL_TYPE_RAHVAR) {
            App.i().getString(R.string.rahvarBill)
        } else if (i == KEY_BILL_TYPE_PAY_BY_IDS) {
            App.i().getString(R.string.bill)
        } else {
            App.i().getString(R.string.bill)
        }
    }
}
