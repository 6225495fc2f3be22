package callbacks

/**
 * What a transactions page tells the container that holds it: whether the page, named by its
 * class name, is loading.
 */
interface CallBacks {
    fun setPageLoading(pageClassName: String, isLoading: Boolean)
}
