package app.filter

data class BalanceFilterItem(
    val id: String,
    val title: String,
    val amount: String,
    val isChecked: Boolean
){
    /**
     * Returns a new item and leaves this one unchanged, so list diffs can compare old and new
     * instances.
     */
    fun withChecked(isChecked: Boolean): BalanceFilterItem = copy(isChecked = isChecked)
}
