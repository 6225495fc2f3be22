/*
 * Hostname verifier that dispatches on kind. Values 0 to 2 delegate to the verifyHostname function
 * of three different owners. Values 3 and 4, and any other value, use the platform's default HTTPS
 * hostname verifier.
 */
package app.auth

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.data.AuthenticationInterceptorRefreshToken
import com.telnorio.ewano.data.ErrorInterceptor
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

// kind selects which owner's verification rule applies
class HostnameVerifierImpl(private val kind: Int) : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean {
        return when (kind) {
            0 -> AuthenticationInterceptorRefreshToken.verifyHostname(hostname, session)
            1 -> ErrorInterceptor.verifyHostname(hostname, session)
            2 -> BaseRepository.verifyHostname(hostname, session)
            // Every kind outside 0 to 2 ends up at this same default check, so unknown values get
            // the platform behaviour.
            3 -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
            4 -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
            else -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }
}
