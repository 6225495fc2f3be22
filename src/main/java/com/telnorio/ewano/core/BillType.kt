/*
 * Lists nine bill kinds, and valueOf throws IllegalArgumentException for any other name.
 */
package com.telnorio.ewano.core

enum class BillType {
    MOBILE, MOBILE_HOT_BILL, PHONE, PHONE_HOT_BILL, WATER, GAS, ELECTRICITY, RAHVAR, OTHER
}
