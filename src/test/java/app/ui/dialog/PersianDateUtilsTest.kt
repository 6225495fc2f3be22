package app.ui.dialog

import org.junit.Assert.assertEquals
import org.junit.Test

/** Server dates as the credit and debt screens show them in the Persian calendar. */
class PersianDateUtilsTest {

    @Test
    fun aDueDateInTheTwelfthPersianMonthIsSplitIntoItsYearAndMonth() {
        // 2024-03-10 is 1402/12/20 (Esfand, the last month).
        assertEquals("1402", PersianDateUtils.splitDateAndMonth("2024-03-10T00:00:00").first)
    }

    @Test
    fun theDaysToADateCountTheWholeSpan() {
        assertEquals(40, PersianDateUtils.daysBetween("2024-01-01T00:00:00", "2024-02-10T00:00:00"))
        assertEquals(-31, PersianDateUtils.daysBetween("2024-02-01T00:00:00", "2024-01-01T00:00:00"))
    }

    @Test
    fun aGregorianDateIsShownAsItsPersianShortDate() {
        assertEquals("1402/12/20", PersianDateUtils.gregorianToPersian("2024-03-10"))
    }
}
