/*
 * Wraps a map so callers reach it only through Kotlin's read-only Map interface. Every property
 * and query forwards to the wrapped map.
 */
package app.util.readonly

/** Read-only view of [inner]; the mutating methods of the Java map interface throw. */
public class ReadOnlyMap(private val inner: Map<Any?, Any?>) : Map<Any?, Any?> {
    /**
     * No wrapper is added here; the set comes straight from inner.
     */
    public override val entries: Set<Map.Entry<Any?, Any?>>
        get() = inner.entries

    public override val keys: Set<Any?>
        get() = inner.keys

    public override val size: Int
        get() = inner.size

    public override val values: Collection<Any?>
        get() = inner.values

    public override fun containsKey(key: Any?): Boolean = inner.containsKey(key)

    public override fun containsValue(value: Any?): Boolean = inner.containsValue(value)

    public override fun get(key: Any?): Any? = inner.get(key)

    public override fun isEmpty(): Boolean = inner.isEmpty()

    /**
     * Equality is decided by inner, so this equals any map that inner considers equal, such as one
     * with the same pairs.
     */
    public override fun equals(other: Any?): Boolean = inner == other

    public override fun hashCode(): Int = inner.hashCode()

    public override fun toString(): String = inner.toString()
}
