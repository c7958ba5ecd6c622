package androidx.drawerlayout;

public final class R {

    public static final class attr {
        public static final int drawerLayoutStyle;

        static {
            // Generated resource ID. It must match the compiled resources, so don't change it by hand.
            drawerLayoutStyle = 2130968957;
        }
    }

    public static final class dimen {
        public static final int def_drawer_elevation;

        static {
            // Generated resource ID. It must match the compiled resources, so don't change it by hand.
            def_drawer_elevation = 2131165439;
        }
    }

    public static final class styleable {
        public static final int DrawerLayout_elevation;
        public static final int[] DrawerLayout;

        static {
            int i = 0;
            // Index of the elevation attribute within DrawerLayout, whose only entry is at index 0.
            DrawerLayout_elevation = i;
            DrawerLayout = new int[]{2130968966};
        }
    }
}
