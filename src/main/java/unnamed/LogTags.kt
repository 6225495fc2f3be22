package unnamed

/** The shared log tag that the older version's repositories log their failures under. */
object LogTags {
    const val logTag = "LogTags"
}
