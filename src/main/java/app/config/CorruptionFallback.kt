package app.config

import androidx.datastore.core.CorruptionException
import j0.b_2

/**
 * مقدار جایگزین در صورت بروز [CorruptionException] هنگام خواندن DataStore.
 */
object CorruptionFallback : (CorruptionException) -> b_2 {
    /**
     * Every corruption error is answered with a fresh b_2(true), so reading the store continues
     * instead of failing.
     */
    override fun invoke(exception: CorruptionException): b_2 {
        return b_2(true)
    }


}
