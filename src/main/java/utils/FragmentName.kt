package utils

import kotlin.reflect.KClass

/** Route name of a fragment destination: the class's simple name with a lower-case first letter. */
fun fragmentName(fragmentClass: KClass<*>): String =
    fragmentClass.java.simpleName.replaceFirstChar { it.lowercase() }
