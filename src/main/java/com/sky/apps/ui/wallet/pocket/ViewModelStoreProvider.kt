/*
 * Gets the owner from ownerProducer and returns its viewModelStore. The cast throws if the owner
 * isn't a ViewModelStoreOwner.
 */
package com.sky.apps.ui.wallet.pocket

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> Any {
    override fun invoke(): Any {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
