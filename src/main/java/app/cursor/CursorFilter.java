/*
 * Runs the adapter's query for a constraint and installs the resulting cursor. performFiltering
 * turns a null constraint into an empty string and queries only while the adapter's view and
 * window are both visible. A failed or skipped query becomes an empty result. publishResults then
 * passes any new cursor to changeCursor, which also closes the old one.
 */
package app.cursor;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.e1_2;

public final class CursorFilter extends Filter {
    public CursorAdapterBase adapter;

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        Cursor cursor = (Cursor) resultValue;
        return ((e1_2) this.adapter).convertToString(cursor);
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = null;
        e1_2 adapter = (e1_2) this.adapter;
        String value = constraint == null ? "" : constraint.toString();
        View view = adapter.k;
        // Queries only while both the view and its window are VISIBLE; otherwise the result is
        // empty.
        if (view.getVisibility() == View.VISIBLE && view.getWindowVisibility() == View.VISIBLE) {
            try {
                Cursor queried = adapter.g(adapter.l, value);
                cursor = queried;
                if (queried != null) {
                    // Asking for the count here makes a cursor that counts lazily do that work
                    // inside performFiltering, where the catch below still applies.
                    queried.getCount();
                }
            } catch (RuntimeException e) {
                cursor = null;
            }
        }
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        Cursor current = this.adapter.cursor;
        Object obj = results.values;
        // A null result from a hidden or failed query leaves the current cursor and list in place
        // rather than clearing them.
        if (obj == null || obj == current) {
            return;
        }
        ((e1_2) this.adapter).changeCursor((Cursor) obj);
    }
}
