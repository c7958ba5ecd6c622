package uk.co.elnero.android.feature_inapp_hints;

public final class R {

    /**
     * Drawable ids for this module. The values are fixed resource ids and must agree with the built
     * resource table.
     */
    public static final class drawable {
      public static final int equal_triangle_indicator = 2131231156;

      public static final int top_triangle_indicator = 2131231817;
    }

    /**
     * View ids for this module, taken from the same resource table as the drawables.
     */
    public static final class id {
      public static final int fragment_container11 = 2131363139;

      public static final int mainIcon = 2131363737;

      public static final int negativeButton = 2131363923;

      public static final int positiveButton = 2131364051;

      public static final int tipContent = 2131364539;

      public static final int tipTitle = 2131364540;

      public static final int tipsContainer = 2131364542;
    }

    /**
     * Layout ids for this module. Each value must agree with the built resource table.
     */
    public static final class layout {
      public static final int dashboard_tips_fragment = 2131558558;

      public static final int screen_tip_layout = 2131559018;

      public static final int tips_overlay_activity = 2131559081;
    }
}
