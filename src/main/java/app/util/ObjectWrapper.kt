package app.util

/**
 * Holds one object for the callbacks and handlers that reach it through this holder (its
 * `target`), so the object can be set or swapped after they are built.
 */
class ObjectWrapper(@JvmField var target: Any? = null)
