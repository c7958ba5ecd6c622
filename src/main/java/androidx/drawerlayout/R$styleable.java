package androidx.drawerlayout;

public final class R$styleable {
    public static final int DrawerLayout_elevation;
    public static final int[] DrawerLayout;

    static {
        int i = 0;
        // Index of the elevation attribute within DrawerLayout, whose only entry is at index 0.
        DrawerLayout_elevation = i;
        DrawerLayout = new int[]{2130968966};
    }
}
