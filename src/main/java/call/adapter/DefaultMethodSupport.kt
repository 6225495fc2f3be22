/*
 * Checks once, when the class loads, whether java.util.Optional is loadable. The shared instance
 * keeps that result as a flag, and isDefaultMethod answers from it.
 */
package call.adapter

import java.lang.reflect.Method

// java8Available is 1 when java.util.Optional could be loaded, 0 otherwise.
class DefaultMethodSupport(
    val java8Available: Int
) {
    fun isDefaultMethod(method: Method): Boolean {
        // Any flag value other than 1 makes every method count as non-default, and
        // Method.isDefault is then never called.
        if (java8Available == 1) return method.isDefault
        return false
    }

    companion object {
        @JvmField
        val instance = try {
            Class.forName("java.util.Optional")
            DefaultMethodSupport(1)
        } catch (ignored: ClassNotFoundException) {
            DefaultMethodSupport(0)
        }
    }
}
