/*
 * Success result with no output data: every instance holds CountDownType.EMPTY, so equality
 * reduces to comparing that field. The hash starts from the class name's hash and then mixes in
 * the data's hash.
 */
package async;

/**
 * A result that always represents success.
 */
public final class CardTransferCollector extends LogLevel {

    public final CountDownType mOutputData;

    /**
     * Creates a new {@link CardTransferCollector} object with no output data.
     */
    public CardTransferCollector() {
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
        CardTransferCollector collector = (CardTransferCollector) o;
        // The getClass check above means that a Failure never equals this object, even with the
        // same empty data.
        return mOutputData.equals(collector.mOutputData);
    }

    @Override
    public int hashCode() {
        int result = CardTransferCollector.class.getName().hashCode();
        result = 31 * result + mOutputData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Success {"
                + "mOutputData=" + mOutputData
                + '}';
    }
}
