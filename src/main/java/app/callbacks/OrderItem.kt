package app.callbacks

import androidx.paging.PagingData

/**
 * A page list as the screens hand it on (to a view model's state, an emitter, an adapter): the
 * shrunk name of PagingData, its items untyped; OrderItem.EMPTY is the empty list.
 */
typealias OrderItem = PagingData<Any>
