package androidx.lifecycle.runtime;

public final class R {

    public static final class id {
        public static final int view_tree_lifecycle_owner;

        static {
            // Generated ID. It must match the compiled resources, so don't change it by hand.
            view_tree_lifecycle_owner = 2131364743;
        }
    }
}
