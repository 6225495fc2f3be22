/*
 * Names three states, IDLE, SYNCING and STOPPED, with no data or behaviour attached.
 */
package app.time2;

public enum SyncState {
    IDLE,
    SYNCING,
    STOPPED;

    private SyncState() {
    }
}
