/*
 * Failure state that carries its cause; toString prints the cause's message, for example FAILURE
 * (timeout).
 */
package async;

public final class FailureResult extends android.support.v4.media.session.FragmentResults {

    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + cause.getMessage() + ")";
    }
}
