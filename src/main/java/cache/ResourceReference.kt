package cache

import com.bumptech.glide.load.engine.Resource
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import com.bumptech.glide.load.Key

/**
 * Weak reference to an active resource, registered with the cache's queue. It keeps the key and,
 * for a cacheable resource, the wrapped resource itself, so the resource can be put back into the
 * memory cache once the reference is cleared.
 */
class ResourceReference(
    val key: Key,
    referent: CachedResource,
    queue: ReferenceQueue<in CachedResource>
) : WeakReference<CachedResource>(referent, queue) {

    val isCacheable: Boolean = referent.isCacheable

    var resource: Resource<*>? = if (isCacheable) referent.resource else null
}
