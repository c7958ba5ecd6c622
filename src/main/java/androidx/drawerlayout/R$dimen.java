package androidx.drawerlayout;

public final class R$dimen {
    public static final int def_drawer_elevation;

    static {
        // Generated resource ID. It must match the compiled resources, so don't change it by hand.
        def_drawer_elevation = 2131165439;
    }
}
