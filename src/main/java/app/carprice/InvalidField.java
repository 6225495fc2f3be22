/*
 * A field state that VehicleInfoStateObserver answers by resetting the matching title text.
 */
package app.carprice;

public final class InvalidField extends FieldValidationResult {
    public static final InvalidField instance = new InvalidField(null);

    public InvalidField(String msg) {
        super(msg);
    }
}
