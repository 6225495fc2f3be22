/*
 * Gathers a user's SIM choices (operator, mobile number and card type) in one SelectedSimTypeInfo
 * and republishes it through LiveData after every change. The stored mobile number is read from
 * SharedPref on its own.
 */
package com.sky.apps.ui.sim.new_package

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sky.apps.data.apiDataModel.simPackage.SelectedSimTypeInfo
import com.sky.apps.data.source.local.SharedPref
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewBuyPackageVm @Inject constructor(private val sharedPref: SharedPref) : ViewModel() {

    val className = NewBuyPackageVm::class.java.simpleName
    /**
     * Every setter changes this one instance and sends it again, so observers get a single shared
     * object holding all choices made so far.
     */
    val selectedSimTypeInfo = SelectedSimTypeInfo()

    val mutableSimTypeInfo = MutableLiveData<SelectedSimTypeInfo>()
    /**
     * Read-only view for observers; it is the same object cast to LiveData, so no new holder is
     * created.
     */
    val selectedSimTypeInfoLiveData = mutableSimTypeInfo as LiveData<SelectedSimTypeInfo>

    fun setSimOperator(operator: String) {
        Log.d(className, "setSimOperator: " + operator)
        selectedSimTypeInfo.selectedOperator = operator

        // Setting value must happen on the main thread, and it notifies observers even though the
        // reference has not changed.
        mutableSimTypeInfo.value = selectedSimTypeInfo
    }

    fun setMobileNumber(phoneNumber: String) {
        Log.d(className, "setSimTypeInfo: " + phoneNumber)
        selectedSimTypeInfo.mobileNumber = phoneNumber
        mutableSimTypeInfo.value = selectedSimTypeInfo
    }

    fun setSimCardType(type: String) {
        Log.d(className, "setSimType: " + type)
        selectedSimTypeInfo.selectedSimCardType = type
        mutableSimTypeInfo.value = selectedSimTypeInfo
    }

    fun getMobileNumber(): String? {
        return sharedPref.getMobileNumber()
    }

}
