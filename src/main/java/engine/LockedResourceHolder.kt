package engine

/**
 * A pooled holder that locks a decoded resource while a request uses it (glide's LockedResource,
 * which is package-private); the pool only creates blank holders.
 */
class LockedResourceHolder
