/*
 * Declares one accessor that hands out a DataStoreHelper instance.
 */
package com.telnorio.ewano.core.di

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper

 interface DataStoreHelperComponent {
    fun dataStore(): DataStoreHelper
}
