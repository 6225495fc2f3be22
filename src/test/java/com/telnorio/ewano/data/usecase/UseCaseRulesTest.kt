/*
 * Checks the Persian calendar helpers in both directions, their fallback values on malformed
 * input, and FilterPackageUseCaseImpl's category filter with and without top packages appended.
 */
package com.telnorio.ewano.data.usecase

import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import com.telnorio.ewano.core.util.calendar.convertGregorianDateTimeToPersianDate
import com.telnorio.ewano.core.util.calendar.convertPersianDateToGregorian
import com.telnorio.ewano.core.util.calendar.getPastDaysInPersianDate
import com.telnorio.ewano.data.usecase.packages.FilterPackageUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class UseCaseRulesTest {

    @Test
    fun persianDatesConvertBothWays() {
        // The start of day gives midnight; startOfDay = false gives the day's last second,
        // 23:59:59.
        assertEquals("2023-03-21T00:00:00", convertPersianDateToGregorian(1402, 1, 1))
        assertEquals("2025-03-20T23:59:59", convertPersianDateToGregorian(1403, 12, 30, startOfDay = false))
        // The time part is dropped, and a date with no time is accepted too.
        assertEquals("1403/01/01", convertGregorianDateTimeToPersianDate("2024-03-20T10:15:00"))
        assertEquals("1402/12/29", convertGregorianDateTimeToPersianDate("2024-03-19"))
    }

    @Test
    fun malformedDatesGiveTheirFallbacks() {
        // A date without its day gives an empty string; empty or non-numeric input to
        // getPastDaysInPersianDate gives -1.
        assertEquals("", convertGregorianDateTimeToPersianDate("2024-03"))
        assertEquals(-1L, getPastDaysInPersianDate(""))
        assertEquals(-1L, getPastDaysInPersianDate("1403/xx"))
    }

    @Test
    fun packageFilterKeepsMatchesThenTopByPriorityWithoutRepeats() {
        // daily both matches the filter and is top; weekly is neither; topLow is top only, with a
        // higher priority number.
        val daily = PackagesListItemEntity(id = "a", categoryList = listOf("daily"), top = true, priority = 1)
        val weekly = PackagesListItemEntity(id = "b", categoryList = listOf("weekly"))
        val topLow = PackagesListItemEntity(id = "c", categoryList = listOf("monthly"), top = true, priority = 2)
        val all = listOf(daily, weekly, topLow)

        val useCase = FilterPackageUseCaseImpl()
        // false keeps only category matches; true appends top packages in priority order, and
        // daily, being both, still appears once.
        assertEquals(listOf("a"), useCase.getPackagesByFilter(all, listOf("daily"), false).map { it.id })
        assertEquals(listOf("a", "c"), useCase.getPackagesByFilter(all, listOf("daily"), true).map { it.id })
        // A null package list gives an empty result rather than an error.
        assertEquals(emptyList<String>(), useCase.getPackagesByFilter(null, listOf("daily"), true).map { it.id })
    }
}
