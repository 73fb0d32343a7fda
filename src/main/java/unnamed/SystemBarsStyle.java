/*
 * Makes the window draw edge to edge behind transparent system bars, then paints the bar colours
 * with a scrim layout inside the given view. The scrim colours come from each BarStyle and its
 * dark flag. On the first call a ScrimLayout is added to the view, tagged with its four
 * BarProtection objects. Later calls find that tagged child among the view's children and recolour
 * its protections in place instead of adding another layout. Finally, navigation contrast
 * enforcement and light or dark bar icons are set for the window.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class SystemBarsStyle extends SystemBarsStyleBase {
    @Override
    public void applyStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusDark, boolean
                           navigationDark) {
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        // Content is laid out behind the bars, and both bar colours are cleared to zero, so only
        // the scrim layout supplies visible bar colour.
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        // A scrim colour of 0 is transparent. If both are 0, no scrim layout is created when none
        // exists yet.
        int statusBarColor = statusBarStyle.scrimColor(statusDark);
        int navigationBarColor = navigationBarStyle.scrimColor(navigationDark);
        ViewGroup group;
        // A view that is not a ViewGroup gets no scrim layout; it receives only the contrast and
        // icon settings at the end.
        if (view instanceof ViewGroup) {
            group = (ViewGroup) view;
        } else {
            group = null;
        }

        if (group != null) {
            // Walks the children of group. The loop stops either at the first child tagged as a
            // scrim layout or when no children remain.
            IndexedIterator children = new IndexedIterator((byte) 9);
            children.source = group;
            VarHandle.storeStoreFence();
            while (true) {
                if (!children.hasNext()) {
                    // No scrim layout yet: add one unless both bars are transparent
                    if (statusBarColor == 0 && navigationBarColor == 0) {
                        break;
                    }

                    // Side 2 takes the status-bar colour and sides 1, 4 and 8 take the
                    // navigation-bar colour, matching the recolour branch below. Four entries are
                    // required, because later calls recognise the tag by size 4.
                    List protections = CollectionUtils.listOf(new BarProtection[]{new BarProtection(2, statusBarColor),
                            new BarProtection(1, navigationBarColor), new BarProtection(4, navigationBarColor),
                            new BarProtection(8, navigationBarColor)});
                    ScrimLayout layout = new ScrimLayout(((ViewGroup) view).getContext());
                    layout.layers = new ArrayList<>();
                    layout.setProtections(protections);
                    VarHandle.storeStoreFence();
                    // The same list that was passed to setProtections becomes the view's tag.
                    // Later calls find it here and recolour its BarProtection objects, which are
                    // the ones the layout holds.
                    layout.setTag(protections);
                    group.addView(layout);
                    break;
                }

                // An existing scrim layout is tagged with its four protections; recolor them in place
                Object tag = ((View) children.next()).getTag();
                if (tag instanceof List) {
                    List tagList = (List) tag;
                    // Only the size and the first element's type identify a scrim tag; the other
                    // elements are filtered one by one below.
                    if (tagList.size() == 4 && tagList.get(0) instanceof BarProtection) {
                        for (Object o : (Iterable) tag) {
                            if (o instanceof BarProtection) {
                                BarProtection protection = (BarProtection) o;
                                byte side = protection.side;
                                ProtectionTarget target = protection.target;
                                ColorDrawable drawable = protection.colorDrawable;
                                // Side values outside 1, 2, 4 and 8 reach the continue below
                                // unchanged, and their colorSet flag is not touched.
                                if (side != 1) {
                                    if (side != 2) {
                                        if (side != 4) {
                                            if (side == 8) {
                                                // colorSet becomes true even when the colour is
                                                // unchanged. The drawable, target and background are
                                                // updated only when the stored colour differs from
                                                // the new one.
                                                protection.colorSet = true;
                                                if (protection.color != navigationBarColor) {
                                                    protection.color = navigationBarColor;
                                                    drawable.setColor(navigationBarColor);
                                                    // The recoloured drawable is stored on the target; a
                                                    // view background is replaced only when a holder is
                                                    // attached.
                                                    target.drawable = drawable;
                                                    ViewRef holder = target.holder;
                                                    if (holder != null) {
                                                        ((View) holder.view).setBackground(drawable);
                                                    }
                                                }
                                            }
                                            continue;
                                        }

                                        protection.colorSet = true;
                                        if (protection.color != navigationBarColor) {
                                            protection.color = navigationBarColor;
                                            drawable.setColor(navigationBarColor);
                                            target.drawable = drawable;
                                            ViewRef holder = target.holder;
                                            if (holder != null) {
                                                ((View) holder.view).setBackground(drawable);
                                            }
                                        }
                                        continue;
                                    }

                                    protection.colorSet = true;
                                    if (protection.color != statusBarColor) {
                                        protection.color = statusBarColor;
                                        drawable.setColor(statusBarColor);
                                        target.drawable = drawable;
                                        ViewRef holder = target.holder;
                                        if (holder != null) {
                                            ((View) holder.view).setBackground(drawable);
                                        }
                                    }
                                    continue;
                                }

                                protection.colorSet = true;
                                if (protection.color != navigationBarColor) {
                                    protection.color = navigationBarColor;
                                    drawable.setColor(navigationBarColor);
                                    target.drawable = drawable;
                                    ViewRef holder = target.holder;
                                    if (holder != null) {
                                        ((View) holder.view).setBackground(drawable);
                                    }
                                }
                            }
                        }
                        // Only the first tagged child is recoloured. The search then ends, and no
                        // new layout is added.
                        break;
                    }
                }
            }
        }

        // Contrast enforcement is turned on only when the navigation style's nightMode is 0.
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == 0);
        MultiTypeHolder controller = new MultiTypeHolder(window, view);
        // Light icons are requested when a bar is not dark, so each flag is inverted.
        controller.setLightStatusBars(!statusDark);
        controller.setLightNavigationBars(!navigationDark);
    }
}
