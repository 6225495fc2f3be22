/*
 * Enum with two constants, RETRY and LOADING, and no other members.
 */
package app.transaction.adapter;

public enum LoadingState {
    RETRY,
    LOADING
}
