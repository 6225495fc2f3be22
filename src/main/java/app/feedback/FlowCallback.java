package app.feedback;

/**
 * Either show a message to the user or reset the flow.
 */
public interface FlowCallback {
    void showMessage(String msg);

    void reset();
}
