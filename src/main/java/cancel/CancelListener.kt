package cancel

/** Told when its task is to be cancelled. */
interface CancelListener {
    fun cancelTask()
}
