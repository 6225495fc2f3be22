/*
 * The three uses share four fields. add and removeAt keep a linear-probing table that add doubles
 * when full. collectFrom clears the pair list and passes this registry to the layout, and
 * setBounds fills the ints from a chart's visible x range. Fields mean different things per use,
 * so an instance must stay in one; mixing would cast data to the wrong array type.
 */
package app.shimmer;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e0_2;

import com.github.mikephil.charting.data.Entry;

import charts.BarLineChart;
import disposables.Disposable;
import media.parcel.Direction;
import media.parcel.EntryDataSet;

import java.util.ArrayList;
import java.util.Arrays;

/*
 * Shared holder used three ways: as an open-addressing hash set (mask, size, resize threshold, table),
 * as a list of prefetch positions (dx, dy, count, int pairs) and as a visible entry range (min, max, range).
 */
public final class PrefetchRegistry {

    public int first;

    public int second;

    public int count;

    public Object data;

    /**
     * Entries equal by equals are ignored and leave size unchanged. Indexing masks rather than
     * takes a modulo, so first must be the table length minus one, a power of two minus one.
     */
    public void add(Disposable item) {
        Object[] table = (Object[]) this.data;
        int mask = this.first;
        // The hash is multiplied by a fixed constant and its high half XORed into the low half, so
        // the masked low bits depend on every hash bit.
        int hash = item.hashCode() * -1640531527;
        int index = (hash ^ (hash >>> 16)) & mask;
        Object existing = table[index];
        if (existing != null) {
            if (existing.equals(item)) {
                return;
            }
            while (true) {
                index = (index + 1) & mask;
                existing = table[index];
                if (existing == null) {
                    break;
                }
                if (existing.equals(item)) {
                    return;
                }
            }
        }
        table[index] = item;
        int size = this.second + 1;
        this.second = size;
        // Example: with 16 slots, mask 15 and threshold 12, the twelfth distinct add grows the
        // table to 32 slots, mask 31, threshold 24.
        if (size < this.count) {
            return;
        }
        // Double the table and reinsert every element
        Object[] oldTable = (Object[]) this.data;
        int oldLength = oldTable.length;
        int newLength = oldLength << 1;
        int newMask = newLength - 1;
        Object[] newTable = new Object[newLength];
        int remaining = size;
        int slot = oldLength;
        // The scan walks the old table from its end, skipping empty slots, and stops after exactly
        // size elements; no equality checks are needed since elements are already distinct.
        while (remaining-- != 0) {
            Object element;
            do {
                slot--;
                element = oldTable[slot];
            } while (element == null);
            int elementHash = element.hashCode() * -1640531527;
            int target = (elementHash ^ (elementHash >>> 16)) & newMask;
            if (newTable[target] != null) {
                do {
                    target = (target + 1) & newMask;
                } while (newTable[target] != null);
            }
            newTable[target] = oldTable[slot];
        }
        this.first = newMask;
        this.count = (int) (newLength * 0.75f);
        this.data = newTable;
    }

    public void addPosition(int layoutPosition, int pixelDistance) {
        if (layoutPosition < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        }
        if (pixelDistance < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }
        int currentCount = this.count;
        int index = currentCount * 2;
        int[] positions = (int[]) this.data;
        // The first array holds two pairs of -1. Growth to count*4 doubles the length, since the
        // length equals count*2 when full: at count 2, 4 ints become 8.
        if (positions == null) {
            int[] created = new int[4];
            this.data = created;
            Arrays.fill(created, -1);
        } else if (index >= positions.length) {
            int[] grown = new int[currentCount * 4];
            this.data = grown;
            System.arraycopy(positions, 0, grown, 0, positions.length);
        }
        int[] stored = (int[]) this.data;
        stored[index] = layoutPosition;
        stored[index + 1] = pixelDistance;
        this.count++;
    }

    // Clears a slot and shifts following colliding entries back into place.
    public void removeAt(Object[] table, int index, int mask) {
        // The same table and mask that add uses must be passed, or size and contents drift apart.
        this.second--;
        while (true) {
            int next = index + 1;
            while (true) {
                next &= mask;
                Object element = table[next];
                if (element == null) {
                    table[index] = null;
                    return;
                }
                int hash = element.hashCode() * -1640531527;
                int home = (hash ^ (hash >>> 16)) & mask;
                // An element moves back into the hole only when its home slot is not cyclically
                // between the hole (exclusive) and its slot (inclusive), so a probe from home
                // still finds it.
                if (index <= next ? index >= home || home > next : index >= home && home > next) {
                    table[index] = element;
                    index = next;
                    break;
                }
                next++;
            }
        }
    }

    public void collectFrom(RecyclerView recyclerView, boolean nested) {
        // Resetting count and filling with -1 drops the previous pass's pairs but keeps the array
        // for reuse.
        this.count = 0;
        int[] positions = (int[]) this.data;
        if (positions != null) {
            Arrays.fill(positions, -1);
        }
        e0_2 layout = recyclerView.m;
        // Nothing is collected unless recyclerView.l and the layout exist and layout.i is set;
        // nested chooses the layout's t call over its s call, each given this registry.
        if (recyclerView.l != null && layout != null && layout.i) {
            if (nested) {
                if (!recyclerView.d.g()) {
                    layout.t(recyclerView.l.c(), this);
                }
            } else if (!recyclerView.O()) {
                layout.s(this.first, this.second, recyclerView.r0, this);
            }
            int collected = this.count;
            if (collected > layout.j) {
                layout.j = collected;
                layout.k = nested;
                recyclerView.b.k();
            }
        }
    }

    public void setBounds(BarLineChart chart, EntryDataSet dataSet) {
        // Clamping 1 into [0, 1] gives 1, so count is just second minus first.
        float phase = Math.max(0.0f, Math.min(1.0f, 1.0f));
        float lowestVisibleX = chart.getLowestVisibleX();
        float highestVisibleX = chart.getHighestVisibleX();
        Entry lowEntry = dataSet.findEntry(lowestVisibleX, Float.NaN, Direction.DOWN);
        Entry highEntry = dataSet.findEntry(highestVisibleX, Float.NaN, Direction.UP);
        ArrayList values = dataSet.values;
        // A missing entry gives index 0. Example: entries at indices 3 and 10 give first 3, second
        // 10, count 7.
        this.first = lowEntry == null ? 0 : values.indexOf(lowEntry);
        this.second = highEntry != null ? values.indexOf(highEntry) : 0;
        this.count = (int) ((this.second - this.first) * phase);
    }
}
