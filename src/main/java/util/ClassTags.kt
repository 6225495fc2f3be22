package util

import helpers.classNameDecapitalized
import kotlin.reflect.KClass

/** A screen's tag: its class name with a lower-case first letter (helpers.classNameDecapitalized). */
object ClassTags {
    fun tagOf(kClass: KClass<*>): String = kClass.classNameDecapitalized()
}
