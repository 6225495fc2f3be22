package cache

import com.bumptech.glide.load.Key

/** Told when an active resource is no longer referenced, so it can go back to the memory cache. */
interface ResourceListener {
    fun onResourceReleased(key: Key, resource: CachedResource)
}
