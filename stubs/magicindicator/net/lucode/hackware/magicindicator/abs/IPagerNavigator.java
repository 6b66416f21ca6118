/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only the members this app calls. */
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows: it gets the pager's events. A navigator that is a View is added
 * to the indicator to fill it.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
