package callback

/** Takes an element that was still queued when its channel closed, with the cause of the close. */
typealias ActionCallback = (Any?, Throwable?) -> Unit
