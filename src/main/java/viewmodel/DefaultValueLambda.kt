package viewmodel

import defaults.DefaultValue

/**
 * Zero-arg lambda returning the shared [DefaultValue] instance.
 */
object DefaultValueLambda : () -> Any? {
    /**
     * Every call returns the same DefaultValue object, never a new instance.
     */
    override fun invoke(): Any? = DefaultValue
}
