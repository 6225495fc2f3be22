package com.telnorio.ewano.ui.activity

import app.di.AppComponent

import dagger.hilt.android.EntryPointAccessors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.domain.dark_mode.ThemeConfigUseCase
import com.telnorio.ewano.core.domain.direct_debit.VellaRelVerifyUseCase
import com.telnorio.ewano.core.domain.ipgCallback.IpgCallbackUseCase
import com.telnorio.ewano.core.domain.payments.PayByIpgUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch


/**
 * ViewModel class responsible for managing the state and data for the MainActivity.
 *
 * @property ipgCallbackUseCase UseCase for handling payment gateway callback.
 * @property themeConfigUseCase UseCase for theme configuration for the app (e.g., Light and Dark mode).
 * @property vellaRelVerifyUseCase UseCase for verifying DirectDebit payments.
 */
class MainActivityViewModel(
    val ipgCallbackUseCase: IpgCallbackUseCase,
    val themeConfigUseCase: ThemeConfigUseCase,
    val vellaRelVerifyUseCase: VellaRelVerifyUseCase
): ViewModel() {

    /** MutableStateFlow for the IPG (payment gateway) callback response. */
    val ipgStateFlow = MutableStateFlow<IpgCallBackModel?>(null)
    /** MutableStateFlow for the DirectDebit verification response. */
    val vellaRelStateFlow = MutableStateFlow<Any?>(null)
    /** Error text waiting to be shown by the activity; the activity sets it back to null once posted. */
    @JvmField
    val errorMessage = MutableStateFlow<String?>(null)
    /** Warning text waiting to be shown by the activity; cleared the same way. */
    @JvmField
    val warningMessage = MutableStateFlow<String?>(null)
    /** Address of the service page a web view showed last, set when that web view stops. */
    val currentService = MutableStateFlow<String?>(null)
    /** Whether the activity's loading frame shows; screens without their own loader (the credit web view) emit into it. */
    val loadingState = MutableSharedFlow<Boolean>()

    /**
     * Verifies the IPG (payment gateway) callback using the provided data.
     *
     * If the payment is verified, this also updates the wallet balance.
     *
     * @param data The IPG callback data.
     * @param context The activity used to access the dependency injection service layer.
     * @return The [IpgCallBackModel] object representing the callback data.
     */
    fun verifyIpgCallback(data: String, context: MainActivity): IpgCallBackModel {
        // Get the dependency injection component from the application.
        val appComponent: AppComponent = EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent

        // Get the pay-by-IPG use case from the di.
        val iPgCallbackUseCase = appComponent.payByIpgUseCaseProvider.get() as PayByIpgUseCase
        // Verification runs synchronously on the calling thread; only the balance refresh is
        // launched asynchronously.
        val result = iPgCallbackUseCase.verifyIpgStatusFromIntent(data)
        // The wallet balance is refreshed only after a successful payment, and the result is
        // returned without waiting for that refresh.
        if (result.paymentStatus) {
            // Resolved from the app component rather than injected, so it is only looked up when a
            // payment succeeded.
            val walletBalanceUseCase =
                appComponent.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get() as WalletBalanceInMemoryOrLocalOrRemoteUseCase
            // Tied to viewModelScope, so the refresh is cancelled if the ViewModel is cleared
            // before it finishes.
            viewModelScope.launch {
                walletBalanceUseCase.updateWalletBalance()
            }
        }
        return result
    }
}
