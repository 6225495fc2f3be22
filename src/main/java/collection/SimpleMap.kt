package collection

import androidx.collection.SimpleArrayMap

/** androidx's SimpleArrayMap, under the name the action-mode callback wrapper keeps its menus in. */
typealias SimpleMap<K, V> = SimpleArrayMap<K, V>
