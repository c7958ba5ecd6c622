package androidx.drawerlayout;

public final class R$attr {
    public static final int drawerLayoutStyle;

    static {
        // Generated resource ID. It must match the compiled resources, so don't change it by hand.
        drawerLayoutStyle = 2130968957;
    }
}
