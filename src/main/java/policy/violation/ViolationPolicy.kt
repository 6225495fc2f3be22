package policy.violation

import androidx.fragment.app.strictmode.FragmentStrictMode

class ViolationPolicy(
    allowedViolations: Map<String, Set<Int>>,
    flags: Set<FragmentStrictMode.Flag>
) {
    val flags: Set<FragmentStrictMode.Flag> = flags
    /**
     * The map is copied into a LinkedHashMap, so later changes to the argument have no effect and
     * the key order is kept.
     */
    val allowedViolations: LinkedHashMap<String, Set<Int>> = LinkedHashMap(allowedViolations)

    companion object{
        val EMPTY = ViolationPolicy(emptyMap(), emptySet())
    }
}
