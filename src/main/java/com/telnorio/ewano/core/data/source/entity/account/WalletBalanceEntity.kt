/*
 * Models a wallet balance snapshot: an optional overall balance, a list of balance entries, status
 * and creation fields, an optional transactions count and an optional direct-debit record. Two
 * computed properties split the entries into a main (cash) amount and a summed non-main (credit)
 * amount. Parceling is done by hand: each optional object gets an int presence flag, the list is
 * written with its size first, and createFromParcel reads everything back in the same order.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class WalletBalanceEntity(
    var balance: Long? = null,
    var balances: ArrayList<WalletBalancesEntity> = arrayListOf(),
    var createdts: String? = null,
    val creator: String? = null,
    val status: String? = null,
    val transactionsCountEntity: TransactionsCountEntity? = null,
    val typeId: String? = null,
    val vellarel: WalletDirectDebitEntity? = null,
) : Parcelable {

    /**
     * Takes the value of the main entry. If several entries are main, the last one in the list
     * wins, and with no main entry the result is 0. For entries main 500, credit 200 and credit
     * 300 this gives 500.
     */
    val walletCashBalance: Long
        get() {
            var sum = 0L
            balances.forEach {
                if (it.main)
                    sum = it.value
            }
            return sum
        }

    /**
     * all credit
     */
    val walletCreditBalance: Long
        get() {
            // Adds up every non-main entry, so the same entries give 200 + 300 = 500. An empty
            // list gives 0.
            var sum = 0L
            balances.forEach {
                if (!it.main)
                    sum += it.value
            }
            return sum
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        balance?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // Writes the count first so the reader knows how many entries follow. Each entry then
        // writes its own fields.
        parcel.writeInt(balances.size)
        balances.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(createdts)
        parcel.writeString(creator)
        parcel.writeString(status)
        transactionsCountEntity?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(typeId)
        vellarel?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletBalanceEntity> {
        override fun createFromParcel(parcel: Parcel): WalletBalanceEntity {
            val balance = parcel.readInt().let { if (it == 0) null else parcel.readLong() }
            // ArrayList rejects a negative capacity, so a corrupt size throws here. A size of 0
            // skips the loop and yields an empty list.
            val size = parcel.readInt()
            val balances = ArrayList<WalletBalancesEntity>(size)
            var index = 0
            while (index != size) {
                balances.add(parcelableCreator<WalletBalancesEntity>().createFromParcel(parcel))
                index++
            }
            return WalletBalanceEntity(
                balance,
                balances,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcelableCreator<TransactionsCountEntity>().createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else WalletDirectDebitEntity.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<WalletBalanceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
