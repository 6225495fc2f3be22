/*
 * Callback with three methods: scroll offsets, page selection and scroll-state changes.
 */
package app.viewpager;

public interface OnPageChangeListener {

    void onPageScrolled(float offsetPercent, int offsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

}
