package app.bill2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound function reference (`receiver::name`) that screens hand to adapters and delegates as their
 * click callback: invoking it calls the named method of the receiver with the given arguments.
 */
open class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {

    /** Calls the referenced method on the bound receiver; the method is matched by name and argument count. */
    open operator fun invoke(vararg args: Any?): Any? {
        val owner = (getOwner() as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
        val method = generateSequence<Class<*>>(owner) { it.superclass }
            .flatMap { it.declaredMethods.asSequence() }
            .first { it.name == name && it.parameterCount == args.size }
        method.isAccessible = true
        return method.invoke(boundReceiver, *args)
    }
}
