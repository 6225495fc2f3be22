/*
 * Turns the rows of a Cursor into list items and filter results. changeCursor installs a cursor,
 * moves the content and data-set observers onto it and closes the previous one. getCount, getItem,
 * getItemId and getView all read that shared cursor and the dataValid flag. Subclasses supply
 * newView, bindView and convertToString, and getFilter creates, on first use, a CursorFilter whose
 * results come back through changeCursor.
 */
package app.cursor;

import observers.AdapterDataSetObserver;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.e1_2;

public abstract class CursorAdapterBase extends BaseAdapter implements Filterable {
    /**
     * Set to true only when changeCursor installs a non-null cursor; the content observer may
     * later overwrite it with the result of requery.
     */
    public boolean dataValid;
    public boolean autoRequery;
    public Cursor cursor;
    /**
     * Index of the "_id" column in the current cursor, or -1 when no cursor is set.
     */
    public int rowIdColumn;
    public CursorContentObserver changeObserver;
    public AdapterDataSetObserver dataSetObserver;
    public CursorFilter cursorFilter;

    public abstract void bindView(View view, Cursor cursor);

    public abstract String convertToString(Cursor cursor);

    public abstract View newView(ViewGroup viewGroup);

    // Replaces the cursor, moves the observers over and closes the previous cursor
    public void changeCursor(Cursor newCursor) {
        Cursor oldCursor = this.cursor;
        // Passing the cursor that is already installed changes nothing, and nulling oldCursor
        // keeps it from being closed below.
        if (newCursor == oldCursor) {
            oldCursor = null;
        } else {
            if (oldCursor != null) {
                if (this.changeObserver != null) {
                    oldCursor.unregisterContentObserver(this.changeObserver);
                }
                if (this.dataSetObserver != null) {
                    oldCursor.unregisterDataSetObserver(this.dataSetObserver);
                }
            }
            this.cursor = newCursor;
            if (newCursor != null) {
                if (this.changeObserver != null) {
                    newCursor.registerContentObserver(this.changeObserver);
                }
                if (this.dataSetObserver != null) {
                    newCursor.registerDataSetObserver(this.dataSetObserver);
                }
                // Throws if the new cursor has no "_id" column, but by then the cursor is already
                // assigned and the observers are registered.
                this.rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
                this.dataValid = true;
                notifyDataSetChanged();
            } else {
                this.rowIdColumn = -1;
                this.dataValid = false;
                notifyDataSetInvalidated();
            }
        }
        // The previous cursor is closed only after the new one is installed and listeners have
        // been notified.
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    @Override
    public final int getCount() {
        if (!this.dataValid || this.cursor == null) {
            return 0;
        }
        return this.cursor.getCount();
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        if (!this.dataValid) {
            return null;
        }
        // The result of moveToPosition is not checked here, and a null view is inflated through
        // fields of e1_2, so this path expects the adapter to be an e1_2.
        this.cursor.moveToPosition(position);
        if (view == null) {
            e1_2 adapter = (e1_2) this;
            int layout = adapter.i;
            view = adapter.j.inflate(layout, parent, false);
        }
        bindView(view, this.cursor);
        return view;
    }

    @Override
    public final Filter getFilter() {
        // Created once and reused on every later call.
        if (this.cursorFilter == null) {
            CursorFilter filter = new CursorFilter();
            filter.adapter = this;
            this.cursorFilter = filter;
        }
        return this.cursorFilter;
    }

    @Override
    public final Object getItem(int position) {
        if (!this.dataValid || this.cursor == null) {
            return null;
        }
        // Returns the shared cursor itself, moved to the row, so a later move by any caller
        // changes what an earlier caller holds.
        this.cursor.moveToPosition(position);
        return this.cursor;
    }

    @Override
    public final long getItemId(int position) {
        // Returns 0 when data is invalid or the row can't be reached; for example, position 5 of a
        // 3-row cursor gives 0.
        if (this.dataValid && this.cursor != null && this.cursor.moveToPosition(position)) {
            return this.cursor.getLong(this.rowIdColumn);
        }
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Unlike getCount, this throws instead of returning an empty result, so callers must keep
        // position below getCount.
        if (!this.dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!this.cursor.moveToPosition(position)) {
            throw new IllegalStateException(kotlin.collections.AppHelpers.messageWith(position, "couldn't move cursor to position "));
        }
        if (view == null) {
            view = newView(parent);
        }
        bindView(view, this.cursor);
        return view;
    }
}
