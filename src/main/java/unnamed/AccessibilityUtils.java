/*
 * Installs a pager's accessibility delegate on a view group.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class AccessibilityUtils {
    public static final int IMPORTANCE_AUTO;

    static {
        IMPORTANCE_AUTO = 0;
    }

    public static void applyAccessibilityDelegate(ViewGroup viewPager, PagerView pagerAdapter) {
        // Only auto (0) is raised to yes (1), so an explicit no is kept.
        if (viewPager.getImportantForAccessibility() == 0) {
            viewPager.setImportantForAccessibility(1);
        }
        viewPager.setAccessibilityDelegate(pagerAdapter.accessibilityDelegate);
    }
}
