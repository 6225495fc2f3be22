package cache

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.Key

/**
 * A loaded resource as the active-resource cache holds it (Glide's EngineResource is package-private):
 * the wrapped [resource], whether it may go back to the memory cache, and the [listener] told when it
 * is released.
 */
class CachedResource(
    val resource: Resource<*>,
    val isCacheable: Boolean,
    val isRecyclable: Boolean,
    val key: Key,
    val listener: ResourceListener
)
