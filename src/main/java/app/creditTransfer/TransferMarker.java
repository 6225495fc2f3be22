/*
 * An empty interface, usable only as a type tag.
 */
package app.creditTransfer;

public interface TransferMarker {
}
