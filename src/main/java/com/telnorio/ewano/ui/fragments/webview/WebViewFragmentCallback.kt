package com.telnorio.ewano.ui.fragments.webview

/**
 * The case picks the behaviour: 0 leaves the screen, any other value records whether a result
 * arrived.
 */
class WebViewFragmentCallback(fragment: WebViewFragment , case : Int) : (Any?) -> Unit {
    val fragment = fragment
    val case = case

    override fun invoke(result: Any?) {
        when(case){
            // dialog confirmed: leave the screen
            0 ->{
                fragment.navigateBack()
            }

            // the view is active while a lifecycle owner is present
            else ->{
                // A null result marks the view inactive, which blocks the ready handling in
                // WebViewFragmentRunnable.
                fragment.isViewActive = result !=null
            }

        }

    }
}
