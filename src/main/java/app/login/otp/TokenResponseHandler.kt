package app.login.otp

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.auth.TokenEntity
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel
import kotlinx.coroutines.launch

internal suspend fun LoginOtpFragmentViewModel.TokenResponseHandler(state: ResponseState<*>) {
    Log.d(className, "launch" + Thread.currentThread().name)
    when (state) {
        is ResponseState.Success<*> -> {
            // A null token or a null signup flag leaves otpRequested false.
            otpRequested = (state.data as TokenEntity?)?.signup ?: false
            val publicKey = authUseCase.getPublicKey()
            // The public key is read first on this coroutine, and the session activation with it
            // (TokenSaver) runs in its own job, so it never delays emitting the state.
            viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                TokenSaver(this@TokenResponseHandler, publicKey)
            }
            otpChannel.emit(state)
            state.data?.let {
                // Throws ClassCastException if non-null data is not a TokenEntity.
                it as TokenEntity
                Log.d("getTokenAndLogin", "token received")
            }
        }

        else -> {
            // A failed or loading state may carry no data, and then only the emit runs.
            state.data?.let {
                it as TokenEntity
                Log.d("getTokenAndLogin", "token not received")
            }
            // A refused code may be sent again (the confirm button).
            if (state is ResponseState.Error) sentOtp = ""
            otpChannel.emit(state)
        }
    }
}
