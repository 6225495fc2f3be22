package app.callbacks

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A screen that can refresh itself: the refresh callbacks switch its loading flag on before and
 * off after the reload.
 */
interface LoadingStateHolder {
    val loadingState: AtomicBoolean
}
