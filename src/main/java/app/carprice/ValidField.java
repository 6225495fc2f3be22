/*
 * A field state whose shared instance carries a null message.
 */
package app.carprice;

public final class ValidField extends FieldValidationResult {
    public static final ValidField instance = new ValidField(null);

    public ValidField(String msg) {
        super(msg);
    }
}
