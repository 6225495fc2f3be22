package app.callbacks

/** Paging's loaded page and paging config, under the names PagingState3 holds them by. */
typealias LoadResultPage = androidx.paging.PagingSource.LoadResult.Page<*, *>

typealias PageLoadConfig = androidx.paging.PagingConfig
