package app.carprice;

/**
 * Base state of a vehicle info field, holding its value if any.
 */
public abstract class FieldValidationResult {
    /**
     * Null when the field has no value; readers substitute an empty string.
     */
    public final String message;

    public FieldValidationResult(String message) {
        this.message = message;
    }
}
