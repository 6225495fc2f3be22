/*
 * View model for the insurance screen with no state or behaviour of its own.
 */
package com.sky.apps.ui.insurance

import androidx.lifecycle.ViewModel
import unnamed.ApiRepository
import unnamed.SharedPrefs

class InsuranceFragmentVM(sp: SharedPrefs, api: ApiRepository) : ViewModel() {


}
