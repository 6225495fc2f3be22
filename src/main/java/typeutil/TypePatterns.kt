package typeutil

import java.util.regex.Pattern

/**
 * Retrofit's pattern for a path parameter in a relative URL, such as "{id}".
 */
object TypePatterns {
    @JvmField
    val pattern: Pattern = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}")
}
