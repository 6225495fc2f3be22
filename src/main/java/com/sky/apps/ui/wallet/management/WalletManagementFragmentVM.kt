package com.sky.apps.ui.wallet.management

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import unnamed.WalletRepository

class WalletManagementFragmentVM @ViewModelInject constructor(apiRepo: WalletRepository) : ViewModel()
