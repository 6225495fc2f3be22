/*
 * Holds Event-wrapped Resource streams for loading insurance info and for submitting it, and keeps
 * the ApiRepository as a private field.
 */
package com.sky.apps.ui.insurance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ApiRepository
import unnamed.Event
import unnamed.Resource

class InsuranceGetInfo1FragmentVM(private val api: ApiRepository) : ViewModel() {

    private val _getInfoResult = MutableLiveData<Event<Resource<Any>>>()
    val getInfoResult = _getInfoResult

    private val _submitResult = MutableLiveData<Event<Resource<Any>>>()
    val submitResult = _submitResult

}
