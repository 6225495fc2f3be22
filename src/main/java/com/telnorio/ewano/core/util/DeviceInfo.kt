package com.telnorio.ewano.core.util

import android.os.Build

/** What the device reports about itself, for the device registration request (DeviceInfoReq). */
fun getDeviceCompany(): String = Build.MANUFACTURER.orEmpty()

fun getDeviceModel(): String = Build.MODEL.orEmpty()

fun getAndroidSdkVersion(): Int = Build.VERSION.SDK_INT

/** The version this build is: 3.9.4, the one the app's own version checks compare with (30904). */
fun getAppVersion(): String = "3.9.4"
