/*
 * Tints menu item icons in place, walking each menu and then, by recursion, its sub-menus.
 */
package com.brimelio.homeinsurance.utils.menu;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.graphics.drawable.DrawableCompat;

public class MenuTintUtils {

    /**
     * Tints the icon of every item of the menu, sub-menus included, with the given colour.
     */
    public static void tintAllIcons(Menu menu, int color) {
        if (menu == null) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate gives this icon its own state, so the tint does not spread to other users
                // of the same drawable resource; wrap lets the tint apply on older platform
                // versions.
                icon = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(icon, color);
                item.setIcon(icon);
            }
            if (item.hasSubMenu()) {
                tintAllIcons(item.getSubMenu(), color);
            }
        }
    }
}
