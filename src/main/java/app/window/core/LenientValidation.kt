/*
 * Passing stage of a validation chain. Each check keeps this object while the condition holds for
 * the value. The first failing check returns a StrictValidation holding its message, and that
 * object then decides what get yields.
 */
package app.window.core

import app.validation.ServiceLocator

internal class LenientValidation<T : Any>(
    private val value: T,
    private val verificationMode: VerificationMode,
    private val logger: Logger
) : ServiceLocator<T>() {
    override fun check(message: String, condition: (T) -> Boolean): ServiceLocator<T> =
        when {
            condition(value) -> this
            else -> StrictValidation(
                value,
                message,
                logger,
                verificationMode
            )
        }

    internal override fun get(): T = value
}
