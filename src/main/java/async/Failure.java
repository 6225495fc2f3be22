/*
 * Failure result with no output data, built the same way as the success type: every instance holds
 * CountDownType.EMPTY. Equality compares only that field, and the hash mixes the class name's hash
 * with the data's hash.
 */
package async;

/**
 * A result that always represents failure.
 */
public final class Failure extends LogLevel {

    public final CountDownType mOutputData;

    /**
     * Creates a new {@link Failure} object with no output data.
     */
    public Failure() {
        mOutputData = CountDownType.EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Failure failure = (Failure) o;
        // Two Failure instances with EMPTY data are always equal, so any one of them can stand for
        // another.
        return mOutputData.equals(failure.mOutputData);
    }

    @Override
    public int hashCode() {
        int result = Failure.class.getName().hashCode();
        result = 31 * result + mOutputData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Failure {"
                + "mOutputData=" + mOutputData
                + '}';
    }
}
