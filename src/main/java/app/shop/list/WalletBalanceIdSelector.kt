/*
 * Function object that maps a wallet balance entity to its id as Any?.
 */
package app.shop.list

import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity

internal object WalletBalanceIdSelector : Function1<WalletBalancesEntity, Any?> {
    override fun invoke(balance: WalletBalancesEntity): Any? {
        return balance.id
    }

}
