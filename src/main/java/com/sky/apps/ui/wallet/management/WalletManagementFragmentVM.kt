/*
 * Holds no state. Hilt builds it with a WalletRepository, which it does not keep.
 */
package com.sky.apps.ui.wallet.management

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import com.sky.apps.data.source.repository.WalletRepository

class WalletManagementFragmentVM @ViewModelInject constructor(apiRepo: WalletRepository) : ViewModel()
