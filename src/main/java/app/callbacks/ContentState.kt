package app.callbacks

import androidx.paging.PagingData

/**
 * The contents a paged list starts from: LOADING is the empty page list shown until the first page
 * arrives.
 */
object ContentState {
    val LOADING: PagingData<Any>
        get() = PagingData.empty()
}
