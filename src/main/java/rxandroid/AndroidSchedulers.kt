package rxandroid

/** The main-thread scheduler. */
object AndroidSchedulers {
    @JvmField
    val MAIN_THREAD = schedulers.MainSchedulers.mainThread
}
