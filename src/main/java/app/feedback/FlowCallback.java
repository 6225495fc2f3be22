package app.feedback;

/**
 * Either show a message to the user or reset the flow.
 */
public interface FlowCallback {
    void showMessage(String msg);

    void reset();

    /** The password sheet's input changed. */
    void passwordChanged(String password);

    /** The password sheet's confirm button was pressed. */
    void validToNext();
}
