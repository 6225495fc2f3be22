/*
 * Provides getters that throw Kotlin's uninitialized-property exception when invoked. Kind 0 names
 * mqttChuckUseCase, and any other kind names notificationUseCase.
 */
package app.usecase

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

class UninitializedUseCaseGetter(
    private val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> Intrinsics.throwUninitializedPropertyAccessException("mqttChuckUseCase")
            else -> Intrinsics.throwUninitializedPropertyAccessException("notificationUseCase")
        }
        // This is never reached, because both branches throw. It only satisfies the return type.
        return null
    }

    companion object {
        val mqttChuckUseCase = UninitializedUseCaseGetter(0)
        val notificationUseCase = UninitializedUseCaseGetter(1)
    }
}
