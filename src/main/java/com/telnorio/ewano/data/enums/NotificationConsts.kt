/*
 * Top-level string constants used as keys. Because each is a const val, it is inlined where used,
 * so changing a value means rebuilding every caller.
 */
package com.telnorio.ewano.data.enums

const val BILL_PHONE = "phone"
const val BILL_WATER = "water"
const val BILL_ELECTRICITY = "electricity"
const val BILL_GAS = "gas"
const val IS_FROM_FCM_SERVICE = "from_fcm_service"

const val NOTIFICATION_CATEGORY = "Category"
const val NOTIFICATION_ACTION_URL = "Action_Url"
const val NOTIFICATION_PAGE_NAME = "Page_Name"
const val NOTIFICATION_CLOSE_CREDIT_TYPE = "prileRaType"
const val NOTIFICATION_TOKEN = "token"
