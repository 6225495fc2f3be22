/*
 * Orders wallet balance entities with a supplied comparator and, only when it reports a tie, falls
 * back to comparing each entity's expiry value. Both arguments must be WalletBalancesEntity
 * instances, or the cast on a tie throws ClassCastException.
 */
package app.payment.collectors;

import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import util.pool.EntityComparator;

public final class ComparatorAdapter implements Comparator {
    /**
     * Decides the order on its own whenever it returns a nonzero value.
     */
    public final EntityComparator primary;

    public ComparatorAdapter(EntityComparator entityComparator) {
        this.primary = entityComparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare = this.primary.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        // Ties are broken by expiry time.
        return ComparisonsKt.compareValues(((WalletBalancesEntity) obj).getExptInMil(), ((WalletBalancesEntity) obj2).getExptInMil());
    }
}
