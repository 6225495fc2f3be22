/*
 * Runs DataStoreHelper against a real preferences DataStore stored in a temporary folder. It
 * checks that a saved base URL survives removeAllData unless config removal is asked for.
 */
package com.telnorio.ewano.core.data.prefrences

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class DataStoreHelperTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * With SupervisorJob, a failed child coroutine does not cancel the scope's other work.
     * tearDown cancels the scope so no DataStore work outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val helper by lazy {
        DataStoreHelper(
            PreferenceDataStoreFactory.create(scope = scope) { folder.root.resolve("ewano.preferences_pb") },
            scope
        )
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun baseUrlSettingIsKeptUntilConfigIsCleared() {
        // A fresh file has no base URL, so the getter returns null, not an empty string.
        assertNull(helper.getBaseUrl())
        helper.saveBaseUrl("http://127.0.0.1:8080/")
        assertEquals("http://127.0.0.1:8080/", helper.getBaseUrl())

        // shouldRemoveConfig = false leaves the base URL in place, and true removes it, so the
        // base URL is stored with the config data.
        helper.removeAllData(shouldRemoveConfig = false)
        assertEquals("http://127.0.0.1:8080/", helper.getBaseUrl())
        helper.removeAllData(shouldRemoveConfig = true)
        assertNull(helper.getBaseUrl())
    }
}
