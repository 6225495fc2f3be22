package app.charity

/**
 * Value of a selection field (charity category, region or city, a card or its CVV): empty,
 * none, or a chosen id (CharityIdValue). Two values are equal when their kind and data match.
 */
abstract class CardSelectionItem(val data: String?) {
    val text: String?
        get() = data

    override fun equals(other: Any?): Boolean =
        other is CardSelectionItem && other.javaClass == javaClass && other.data == data

    override fun hashCode(): Int = javaClass.hashCode() * 31 + data.hashCode()
}

/** Nothing chosen yet. */
class CardSelectionNone(data: String?) : CardSelectionItem(data)

/** The field was cleared. */
class CardSelectionEmpty(data: String?) : CardSelectionItem(data)
