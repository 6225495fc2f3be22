package pager

import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher

/**
 * The page indicator's ViewPager2 attacher (keeps the dots in step with the pager); kind names the screen
 * that attaches it: 0 the service folder dialog, 1 the credit intro.
 */
class PagerPageChangeListener(val kind: Int) : ViewPager2Attacher()
