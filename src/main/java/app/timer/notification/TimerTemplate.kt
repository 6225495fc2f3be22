/*
 * Timer display settings; every field is nullable, so absent values stay null.
 */
package app.timer.notification

data class TimerTemplate(
    val type: CountDownType?,
    val countDownType: MoreButtonClickAction?,
    val duration: Long?,
    val endTime: String?,
    val timeColor: String?,
    val progressBarColor: String?
)
