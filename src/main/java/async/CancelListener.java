/*
 * A Runnable that sets a shared AtomicBoolean to true when it runs. Both mode branches do the same
 * thing, so the mode value does not change the outcome.
 */
package async;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancelListener implements Runnable {

    public final int mode;
    public final AtomicBoolean flag;

    public CancelListener(AtomicBoolean f, int mode) {
        this.mode = mode;
        this.flag = f;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                flag.set(true);
                break;
            default:
                flag.set(true);
                break;
        }
    }
}
