/*
 * Serves two kinds of target, and the constructor used fixes which one. In mode 0 it watches an
 * e1_2 adapter and, when autoRequery is set, requeries the adapter's open cursor and stores the
 * result in dataValid. In mode 1 it reads the haptic feedback system setting again into a
 * HapticFeedbackHelper flag. The mode also decides whether self-notifications are delivered.
 */
package app.cursor;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.widget.e1_2;

import haptic.HapticFeedbackHelper;

public final class CursorContentObserver extends ContentObserver {
    public final int mode;
    public final Object target;

    public CursorContentObserver(e1_2 adapter) {
        // new Handler() binds to the Looper of the constructing thread, so the adapter's onChange
        // runs on that thread.
        super(new Handler());
        this.mode = 0;
        this.target = adapter;
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.mode) {
            case 0:
                CursorAdapterBase adapter = (e1_2) this.target;
                if (adapter.autoRequery) {
                    Cursor current = adapter.cursor;
                    // Returns early when there is no cursor or it is closed, so requery is never
                    // called on a closed cursor.
                    if (current == null || current.isClosed()) {
                        return;
                    }
                    adapter.dataValid = adapter.cursor.requery();
                }
                return;
            default:
                HapticFeedbackHelper holder = (HapticFeedbackHelper) this.target;
                // Only the value 1 enables feedback; a missing setting falls back to 0, which
                // gives false.
                holder.hapticFeedbackEnabled = Settings.System.getInt(holder.context.getContentResolver(), "haptic_feedback_enabled", 0) == 1;
                return;
        }
    }

    public CursorContentObserver(HapticFeedbackHelper hapticUtils) {
        super(null);
        this.mode = 1;
        this.target = hapticUtils;
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (this.mode) {
            case 0:
                // The adapter mode also reacts to changes it caused itself.
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }
}
