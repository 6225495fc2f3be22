package app.wrapper

import java.io.Serializable

/** The dispatcher's page and result callbacks. */
interface ResultListener {
    fun onResultReceived(position: Int)
    fun onPageSelected(position: Int)
    fun onScrollProgress(progress: Int, state: Float)
    fun onFinished(reason: Int, serializable: Serializable?)
}
