package com.telnorio.ewano.ui.activity

import android.content.Context
import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.di.DataStoreHelperComponent
import dagger.hilt.android.EntryPointAccessors

/**
 * Base ViewModel class for MainActivity.
 */
class BaseMainActivityViewModel : ViewModel() {
    /** The signed-in user's stored phone number, empty when none is stored. */
    fun getUserPhoneNumber(context: Context): String =
        EntryPointAccessors.fromApplication(context, DataStoreHelperComponent::class.java).dataStore()
            .getUserPhoneNumber().orEmpty()
}
