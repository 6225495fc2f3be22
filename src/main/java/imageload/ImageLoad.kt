package imageload

import java.io.File

/** Glide's load options, cache key, key updater and encode strategy, under the names the shared callbacks use. */
typealias LoadOptions = com.bumptech.glide.load.Options

typealias LoadKey = com.bumptech.glide.load.Key

typealias KeyUpdater = com.bumptech.glide.load.Option.CacheKeyUpdater<Any?>

typealias EncodeMode = com.bumptech.glide.load.EncodeStrategy

/** Writes a decoded resource to a cache file; tells which data (source or transformed) it writes. */
interface FileEncoder {
    fun getEncodeMode(options: LoadOptions): EncodeMode

    fun encode(obj: Any?, file: File, options: LoadOptions): Boolean
}
