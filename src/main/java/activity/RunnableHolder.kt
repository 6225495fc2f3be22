package activity

/** Holds the one runnable waiting to run on the next pass (it runs at most once). */
class RunnableHolder {
    @JvmField
    var runnable: Runnable? = null
}
