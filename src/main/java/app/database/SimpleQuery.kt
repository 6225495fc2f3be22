package app.database

import android.text.TextUtils
import emoji.init.BindingState
import emoji.init.QueryProgram

/**
 * Matches a segment only by exact text equality with the query; binding does nothing.
 */
class SimpleQuery : CardRefundEventCollector, QueryProgram {
    private val query: String
    private val bindCount: Int

    /**
     * Initialize an SQL statement with the given query.
     *
     * @param query The raw SQL statement to execute.
     */
    constructor(query: String) {
        bindCount = 0
        this.query = query
    }

    /**
     * Initialize an SQL statement with the given query.
     *
     * @param query The raw SQL statement to execute.
     * @param bindCount Selects the [toString] format; 1 wraps the query in angle brackets.
     */
    constructor(query: String, bindCount: Int) {
        this.bindCount = bindCount
        this.query = query
    }

    override fun getSelf(): Any = this

    override fun matchesSegment(sequence: CharSequence, start: Int, end: Int, state: BindingState): Boolean {
        // A match keeps the low two flag bits, sets bit 4 and returns false to stop; any mismatch
        // returns true.
        return if (TextUtils.equals(sequence.subSequence(start, end), query)) {
            state.flags = (state.flags and 3) or 4
            false
        } else true
    }

    override fun bindTo(statement: ControllerHolder) {
        /* no-op */
    }

    /**
     * Only bindCount 1 changes the output, e.g. query "a" prints "<a>"; every other value uses the
     * default object string.
     */
    override fun toString(): String {
        return when (bindCount) {
            1 -> "<$query>"
            else -> super.toString()
        }
    }

    override fun getQuery(): String = query
}
