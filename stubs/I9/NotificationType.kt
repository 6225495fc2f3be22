// Stand-in for the InTrack SDK's push kinds (not served here): a plain push or a timer push.
package I9

enum class NotificationType { NORMAL, TIMER }
