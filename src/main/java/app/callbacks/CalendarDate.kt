package app.callbacks

/**
 * A date as year, zero-based month and day, which PersianCalendar converts in place between the
 * Gregorian and the Persian calendar; [kind] is passed on unchanged (1 in every call).
 */
class CalendarDate(
    @JvmField var year: Int,
    @JvmField var month: Int,
    @JvmField var day: Int,
    @JvmField val kind: Int
)
