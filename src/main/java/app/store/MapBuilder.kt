/*
 * Keeps one insertion-ordered map shared by unrelated uses: Room migrations grouped by start
 * version, values copied after boxing primitive arrays, and StartStopToken tracked per
 * WorkGenerationalId. Each method casts entries to the type it expects, so mixing uses on one
 * instance makes those casts throw ClassCastException.
 */
package app.store

import androidx.room.migration.Migration
import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId
import java.util.TreeMap

/**
 * Holds one LinkedHashMap whose values depend on the methods used: migration groups by start
 * version, or StartStopToken by WorkGenerationalId.
 */
class MapBuilder {
    @JvmField
    val entries: LinkedHashMap<Any, Any?>

    /**
     * Copies into a fresh map, so later puts or removals on either map leave the other unchanged,
     * though the value objects are shared.
     */
    constructor(sharedElements: LinkedHashMap<Any, Any?>) {
        entries = LinkedHashMap()
        entries.putAll(sharedElements)

    }

    constructor(kind: Int) {
        // Kinds other than 4 or 5 get a default insertion-ordered map; for kind 5, 154 / 0.75 + 1
        // is 206.33, truncated to an initial capacity of 206.
        entries = when (kind) {
            // access-ordered map
            4 -> LinkedHashMap(0, 0.75f, true)
            // presized for 154 entries at the default load factor
            5 -> LinkedHashMap((154 / 0.75f + 1.0f).toInt())
            else -> LinkedHashMap()
        }
    }

    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            // The inner TreeMap keys by end version, so migrations 1→3 and 1→2 share the TreeMap
            // under key 1 and iterate as 2, then 3.
            val migrationsByEndVersion = this.entries.getOrPut(migration.startVersion){
                TreeMap<Int, Migration>()
            } as TreeMap<Int, Migration>
            if (migrationsByEndVersion.containsKey(migration.endVersion)) {
                // an existing migration for the same versions is replaced below
                migrationsByEndVersion[migration.endVersion].toString()
                migration.toString()
            }
            migrationsByEndVersion[migration.endVersion] = migration
        }
    }


    fun putValues(values: HashMap<String, Any?>) {
        for ((key, value) in values) {
            // Nulls are stored without a type check. An unsupported type throws after keys visited
            // earlier are already written.
            entries[key] = if(value != null) {
                val kClass = value::class
                when {
                    kClass == Boolean::class ||
                            kClass == Byte::class ||
                            kClass == Int::class ||
                            kClass == Long::class ||
                            kClass == Float::class ||
                            kClass == Double::class ||
                            kClass == String::class ||
                            kClass == Array<Boolean>::class ||
                            kClass == Array<Byte>::class ||
                            kClass == Array<Int>::class ||
                            kClass == Array<Long>::class ||
                            kClass == Array<Float>::class ||
                            kClass == Array<Double>::class ||
                            kClass == Array<String>::class -> {
                        value
                    }

                    // Primitive arrays are boxed, so IntArray [1, 2] is stored as Array<Int> [1,
                    // 2].
                    kClass == BooleanArray::class -> {
                        (value as BooleanArray).toTypedArray()
                    }
                    kClass == ByteArray::class -> {
                        (value as ByteArray).toTypedArray()
                    }
                    kClass == IntArray::class -> {
                        (value as IntArray).toTypedArray()
                    }
                    kClass == LongArray::class -> {
                        (value as LongArray).toTypedArray()
                    }
                    kClass == FloatArray::class -> {
                        (value as FloatArray).toTypedArray()
                    }
                    kClass == DoubleArray::class -> {
                        (value as DoubleArray).toTypedArray()
                    }
                    else -> throw IllegalArgumentException(
                        "Key $key has invalid type $kClass"
                    )
                }
            } else value
        }
    }

    fun remove(id: WorkGenerationalId): StartStopToken? {
        // Returns null when no token is stored for the id.
        return entries.remove(id) as StartStopToken?
    }

    fun takeAllByWorkSpecId(workSpecId: String): List<StartStopToken> {
        // Every key is cast to WorkGenerationalId. filterKeys builds a separate map, so the loop
        // can remove from entries while iterating it.
        val removedMap = entries.filterKeys {
            (it as WorkGenerationalId).workSpecId == workSpecId
        }
        for (key in removedMap.keys) {
            entries.remove(key)
        }
        // Tokens come back in their ids' insertion order; the list is empty when nothing matches.
        return removedMap.values.toList() as List<StartStopToken>
    }

    /**
     * The first call for an id creates and stores a StartStopToken. Later calls return that same
     * instance.
     */
    fun getOrCreate(id: WorkGenerationalId): StartStopToken {
        return entries.getOrPut(id) {
            StartStopToken(id)
        } as StartStopToken
    }
}
