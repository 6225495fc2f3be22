package pool

/** Glide's object pool factory and resetter, under the names the shared callbacks implement. */
typealias PoolFactory = com.bumptech.glide.util.pool.FactoryPools.Factory<Any>

typealias PoolResetter = com.bumptech.glide.util.pool.FactoryPools.Resetter<Any?>
