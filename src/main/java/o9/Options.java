package o9;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class Options extends AbstractList implements RandomAccess {

    public static final int c = 0;
    public final ByteString[] byteStrings;
    public final int[] trie;

    /**
     * Both arrays are kept as given, not copied.
     */
    public Options(ByteString[] elements, int[] table) {
        this.byteStrings = elements;
        this.trie = table;
    }

    @Override
    public final int getSize() {
        return byteStrings.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Anything that is not a ByteString, null included, is reported absent before the generic search
        // runs.
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        // Same type guard as contains: non-ByteString values, null among them, give -1.
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }

    @Override
    public final Object get(int index) {
        return byteStrings[index];
    }

}
