package unnamed

import app.di.AppComponent
import com.sky.apps.application.App
import crypto.NavControllerHelper
import dagger.hilt.android.EntryPointAccessors

/**
 * The older version's card-data decryption, as its card model calls it: the current app's card
 * cipher ([NavControllerHelper], keyed by the operation's key followed by the shared secret key
 * that the backend handed out), with the secret the running app stores.
 */
object CardDecryptor {
    /** [value] decrypted under [key] and the shared secret; "" when it is no cipher text of them. */
    fun decrypt(key: String, value: String): String =
        NavControllerHelper.decrypt(value, key + EntryPointAccessors.fromApplication(App.getInstance(), AppComponent::class.java)
            .getGeneralUseCase().getSharedSecretKey())
}
