package diskcache

/** Glide's disk cache, under the name EmptyAction implements it by. */
typealias FileCache = com.bumptech.glide.load.engine.cache.DiskCache
