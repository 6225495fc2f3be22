package com.sky.apps.data.localDataModel

import com.telnorio.ewano.data.consts.WalletState as LoadingState

/**
 * Defaults of -1 make a fresh instance report LOADING until real amounts are set.
 */
data class WalletPoints(
  var cashAmount: Long = -1,
  var creditAmount: Long = -1
) {

  // cashAmount doubles as a status marker: -1 while loading, -2 on failure
  fun walletState(): LoadingState = when (cashAmount) {
      -1L -> LoadingState.LOADING
      -2L -> LoadingState.FAILED
      else -> LoadingState.SUCCESS
    }

}
