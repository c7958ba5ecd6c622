package androidx.swiperefreshlayout;

public final class R {

    public static final class styleable {
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor;
        public static final int[] SwipeRefreshLayout;

        static {
            int i = 0;
            // Index 0 into SwipeRefreshLayout, whose single entry is the progress spinner background
            // color attribute.
            SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = i;
            SwipeRefreshLayout = new int[]{2130969790};
        }
    }
}
