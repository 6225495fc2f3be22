/*
 * Failed stage of a validation chain. It keeps the first failure's message and ignores any later
 * checks. On get it acts by verification mode: it throws, or it logs and returns null, or it
 * returns null quietly.
 */
package app.window.core

import androidx.window.core.WindowStrictModeException
import app.validation.ServiceLocator

internal class StrictValidation<T : Any>(
    private val value: T,
    private val message: String,
    private val logger: Logger,
    private val verificationMode: VerificationMode
) : ServiceLocator<T>() {
    /**
     * The exception is built when this object is created, with the two innermost stack frames
     * removed, so its trace starts nearer the code that ran the failing check.
     */
    private val exception: WindowStrictModeException = WindowStrictModeException(formatMessage(value, message)).apply {
        stackTrace = stackTrace.drop(2).toTypedArray()
    }

    override fun check(message: String, condition: (T) -> Boolean): ServiceLocator<T> = this

    internal override fun get(): T? = when (verificationMode) {
        VerificationMode.STRICT -> throw exception
        VerificationMode.LOG -> {
            logger.debug(
                "p",
                formatMessage(
                    value,
                    message
                )
            )
            null
        }
        VerificationMode.QUIET -> null
    }
}
