/*
 * Six named constants whose ordinals follow their declared order, from NOT_REQUIRED up to
 * TEMPORARILY_UNMETERED.
 */
package async;

public enum SuspendingProcessor {

    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED

}
