package unnamed

import app.di.AppComponent
import com.sky.apps.application.App
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import dagger.hilt.android.EntryPointAccessors

/**
 * The older version's bank lookup by card number, as its card model calls it: the current app's
 * configured banks ([ConfigBanksUseCase.getBankName]: the bank whose card prefix the number starts
 * with, "" for none), taken from the running app's component.
 */
object BankUtils {
    fun bankNameOf(cardNumber: String): String =
        (EntryPointAccessors.fromApplication(App.getInstance(), AppComponent::class.java)
            .configBanksUseCaseProvider.get() as ConfigBanksUseCase).getBankName(cardNumber)
}
