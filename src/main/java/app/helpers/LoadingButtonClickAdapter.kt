package app.helpers

/**
 * The click action that setLoadingClickCallback hands to LoadingButton; mode 2 is its only caller's.
 */
class LoadingButtonClickAdapter(private val mode: Int, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
