/*
 * Holds violation flags and a map from string keys to allowed integer sets, with EMPTY as a shared
 * instance holding neither.
 */
package policy.violation

class ViolationPolicy(
    allowedViolations: Map<String, Set<Int>>,
    flags: Set<Violation.Flag>
) {
    val flags: Set<Violation.Flag> = flags
    /**
     * Copying into a LinkedHashMap keeps the passed map's iteration order and detaches it from
     * later changes to that map.
     */
    val allowedViolations: LinkedHashMap<String, Set<Int>> = LinkedHashMap(allowedViolations)

    companion object{
        val EMPTY = ViolationPolicy(emptyMap(), emptySet())
    }
}
