/*
 * An empty interface with no methods; it declares nothing for implementers to provide.
 */
package app.wallet;

public interface WalletIncreaseMarker {
}
