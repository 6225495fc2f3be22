package app.transition

/**
 * The view tag keys a transition step touches (TaskRunnable kind 2): [setsTag] is stamped with the
 * current time and [clearsTag] is cleared; -1 leaves that side alone.
 */
class TagConfig(val setsTag: Int, val clearsTag: Int)
