/*
 * Backs the web view screen with a navigation event flow, a loading flow, the title LiveData and a
 * wallet balance refresh.
 */
package com.telnorio.ewano.ui.fragments.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.profile.ProfileDataCheckUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewFragmentViewModel @Inject constructor(
    val profileDataCheckUseCase: ProfileDataCheckUseCase,
    val walletBalanceInMemoryOrLocalOrRemoteUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

    /**
     * No replay: events emitted while the fragment is not collecting are lost, and emit suspends
     * until the current collectors have taken each event.
     */
    val eventFlow = MutableSharedFlow<WalletFragmentEvent>()

    /** Page loading state that the web view client and runnables send; false once a page has loaded. */
    val loading = MutableSharedFlow<Boolean>()

    /**
     * Starts empty; the fragment sets it to the page title during the first setup.
     */
    val urlLiveData = MutableLiveData("")

    /**
     * Runs WebViewFragmentWalletRefresher in viewModelScope on the IO dispatcher that
     * coroutineDispatchers supplies, so clearing the view model cancels a refresh still running.
     */
    fun refreshWalletBalance() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            WebViewFragmentWalletRefresher(this@WebViewFragmentViewModel).refresh()
        }
    }

    public override fun onCleared() {
        super.onCleared()
    }
}
