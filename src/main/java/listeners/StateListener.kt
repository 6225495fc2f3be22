package listeners

/** Told when its host stops and when it is destroyed. */
interface StateListener {
    fun onStop()

    fun onDestroy()
}
