/*
 * Abstract page source for a ViewPager that leaves page creation, removal, counting and state
 * saving to subclasses; only page titles get a default, null.
 */
package app.viewpager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerAdapter {

    /**
     * Created with the adapter and never replaced, separate from the single observer field below.
     */
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public abstract void startUpdate(ViewPager container);

    public abstract Fragment instantiateItem(ViewPager container, int position);

    public abstract void destroyItem(Object item);

    public abstract void finishUpdate();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract int getCount();

    public abstract Parcelable saveState();

    public abstract void restoreState(Parcelable state, ClassLoader loader);

    public CharSequence getPageTitle(int position) { return null; }

    public abstract void removeItem(int position, Object object);

    /**
     * Sets the single observer under this adapter's lock, replacing any earlier one; passing null
     * clears it.
     */
    public final void setObserver(DataSetObserver observer) {
        synchronized (this) {
            this.observer = observer; }
    }

}
