package cache

/** Glide's cache key, under the name the active-resource cache keys its references by. */
typealias ResourceKey = com.bumptech.glide.load.Key
