/*
 * Purchase response whose isOk is an exact, case-sensitive match of result to "OK".
 */
package com.sky.apps.data.apiDataModel.buynow

import com.google.gson.annotations.SerializedName

data class BuynowRes(
    @SerializedName("result") var result: String) {
    fun isOk(): Boolean {
        return result == "OK"
    }
}
