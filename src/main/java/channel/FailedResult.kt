package channel

/** What a poll of an empty or closed channel gives: no element, with the close cause if any. */
class FailedResult(@JvmField val cause: Throwable?)
