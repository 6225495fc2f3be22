/*
 * The cases compare versions part by part as numbers: 3.10.0 is newer than 3.9.4 although it sorts
 * lower as text.
 */
package app.ui.dialog

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The force-update rule: a config minVersion above this build (3.9.4) forces the update. */
class VersionRuleTest {

    @Test
    fun onlyAVersionAboveThisBuildIsNewer() {
        assertTrue(DateUtils.isNewerThanCurrentVersion("3.10.0", true))
        assertTrue(DateUtils.isNewerThanCurrentVersion("4.0", true))
        assertFalse(DateUtils.isNewerThanCurrentVersion("3.9.4", true))
        assertFalse(DateUtils.isNewerThanCurrentVersion("3.9.3", true))
        // An empty version counts as not newer, so it forces no update.
        assertFalse(DateUtils.isNewerThanCurrentVersion("", true))
        assertTrue(DateUtils.isNewerThanCurrentVersion("3.9.5", false))
    }
}
