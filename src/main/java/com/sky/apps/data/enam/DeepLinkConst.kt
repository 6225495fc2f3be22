/*
 * Shared string constants: a key flagging that something came from the FCM service, the key names
 * expected in a notification payload, and the type names for water, gas, electricity and phone
 * bills.
 */
package com.sky.apps.data.enam

const val IS_FROM_FCM_SERVICE = "from_fcm_service"

//region NotificationPayloadKey
const val NotificationAction_Url = "Action_Url"

const val NotificationButtonCaption = "Button_Caption"

const val NotificationCategory = "Category"

const val NotificationImage_Url = "Image_Url"

const val NotificationMessage = "Message"

const val NotificationPage_Extra_Info = "Page_Extra_Info"

const val NotificationPage_Name = "Page_Name"

const val NotificationTitle = "Title"
//endregion


const val BILL_WATER = "water"
const val BILL_GAS= "gas"
const val BILL_ELECTRICITY= "electricity"
const val BILL_PHONE="phone"
