// Stand-in for chuck-mqtt's list diff callback (the MQTT inspector, not served here): compares the
// old and new transaction lists with the given item and content comparisons.
package diff

import androidx.recyclerview.widget.DiffUtil
import models.TransactionModel

class TransactionDiffCallback(
    private val oldList: List<TransactionModel>,
    private val newList: List<TransactionModel>,
    private val sameItem: (TransactionModel, TransactionModel) -> Boolean,
    private val sameContents: (TransactionModel, TransactionModel) -> Boolean
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        sameItem(oldList[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        sameContents(oldList[oldItemPosition], newList[newItemPosition])
}
