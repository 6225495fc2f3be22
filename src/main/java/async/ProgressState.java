/*
 * Progress state keyed by an int: 0 prints as IN_PROGRESS, and any other value, such as 1 or -1,
 * prints as SUCCESS.
 */
package async;

public final class ProgressState extends android.support.v4.media.session.FragmentResults {

    public final int state;

    public ProgressState(int state) {
        this.state = state;
    }

    @Override
    public final String toString() {
        switch (state) {
            case 0:
                return "IN_PROGRESS";
            default:
                return "SUCCESS";
        }
    }
}
