package androidx.recyclerview.widget;

/**
 * RecyclerView's fast scroller (FastScroller, package-private in the library) as its scroll listener
 * (ScrollListener 4) reads and updates it: the list and its size, whether each direction needs a bar,
 * the thumbs' centre and length, and the shown state.
 */
public class FastScrollerState {
    /** The list. */
    public final RecyclerView s;
    /** The list's height and width, taken when it is laid out. */
    public int r;
    public int q;
    /** The least size a list needs for a bar to show. */
    public final int a;
    /** Whether the vertical / horizontal bar is needed. */
    public boolean t;
    public boolean u;
    /** 0 hidden, 1 visible, 2 dragging. */
    public int v;
    /** Vertical thumb centre and length; horizontal thumb centre and length. */
    public int l;
    public int k;
    public int o;
    public int n;

    public FastScrollerState(RecyclerView list, int minimumRange) {
        this.s = list;
        this.a = minimumRange;
        this.r = list.getHeight();
        this.q = list.getWidth();
    }

    /** Sets the shown state and redraws the list with its bars. */
    public void g(int state) {
        v = state;
        s.invalidate();
    }
}
