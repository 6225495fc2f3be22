package com.telnorio.ewano.ui.fragments.credit.webview

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Credit web view: the loading overlay's state, the payment result handed back to the page and
 * the seconds after which the page counts as unreachable.
 */
@HiltViewModel
class CreditWebViewVM @Inject constructor(
    val walletBalanceUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

    val stateFlow = MutableStateFlow(false)

    var ipgCallBack: IpgCallBackModel? = null

    var timeoutSeconds = 0L
}
