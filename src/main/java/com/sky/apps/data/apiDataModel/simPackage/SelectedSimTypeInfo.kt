/*
 * Groups a mobile number, operator and SIM card type; each defaults to empty.
 */
package com.sky.apps.data.apiDataModel.simPackage

import java.io.Serializable

data class SelectedSimTypeInfo(
    var mobileNumber: String = "",
    var selectedOperator: String = "",
    var selectedSimCardType: String = "",
) : Serializable
