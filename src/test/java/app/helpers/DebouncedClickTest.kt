/*
 * Checks that the app's debounced click listener drops a second click that arrives straight after
 * the first, with no time passing between them.
 */
package app.helpers

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(com.telnorio.ewano.AppTestRunner::class)
@Config(application = Application::class)
class DebouncedClickTest {
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun debouncedClickDropsAQuickSecondClick() {
        // lastClickTime is shared across tests; resetting it keeps an earlier click from
        // swallowing this test's first one.
        lastClickTime = 0L
        var clicks = 0
        val view = View(context)
        view.setDebouncedClickListener { clicks++ }
        view.performClick()
        // This click lands within the debounce delay of the first, so the listener stays at one
        // call.
        view.performClick()
        assertEquals(1, clicks)
    }
}
