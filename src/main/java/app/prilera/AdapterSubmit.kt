package app.prilera

/** Shows [rows] as the management screen's transactions (CycleStateCollector). */
fun ui.adapters.MultiTypeAdapter.submit(rows: List<*>) {
    items = rows
    notifyDataSetChanged()
}

/** Shows [rows] as the payment button's captions (CycleStateCollector). */
fun app.adapter.MultiTypeAdapter.submit(rows: List<*>) {
    items = rows
    notifyDataSetChanged()
}

/** Adds [rows] after the debts already shown (ChildOflDebtStatusFragment). */
@Suppress("UNCHECKED_CAST")
fun app.ui.adapter3.MultiTypeAdapter.addAll(rows: List<*>) {
    (items as ArrayList<Any?>).addAll(rows)
    notifyDataSetChanged()
}
