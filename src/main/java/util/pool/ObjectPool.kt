/*
 * Stores released objects in a fixed array used as a stack. The release calls push at index count,
 * and acquire pops the most recent one. Slots 0 through count - 1 are always the filled ones.
 */
package util.pool

/**
 * Simple (non-synchronized) pool of objects.
 */
public open class ObjectPool {
    val items: Array<Any?>
    var count = 0

    /**
     * Creates a pool holding at most [maxSize] objects.
     */
    public constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    public constructor() {
        // With no arguments, the pool holds 256 objects.
        items = arrayOfNulls(256)
    }

    public open fun acquire(): Any? {
        if (count > 0) {
            val lastPooledIndex = count - 1
            val instance = items[lastPooledIndex] as Any
            items[lastPooledIndex] = null
            count--
            return instance
        }
        // An empty pool returns null rather than creating a new object.
        return null
    }

    public open fun release(instance: Any) {
        // If the pool is full, the instance is dropped without notice.
        if (count < items.size) {
            items[count] = instance
            count++
        }
    }

    public open fun releaseUnique(instance: Any): Boolean {
        // Scans the whole array by identity, so a duplicate throws IllegalStateException.
        val alreadyInPool = items.any { it === instance }
        check(!alreadyInPool) { "Already in the pool!" }
        if (count < items.size) {
            items[count] = instance
            count++
            return true
        }
        // Returns false when the pool is full.
        return false
    }


}
