package mobile.sarproj.com.layout;

public final class R {

    public static final class styleable {
      /**
       * Each constant is an index into the SwipeLayout array below.
       */
      public static final int SwipeLayout_autoMovingSensitivity = 0;

      public static final int SwipeLayout_draggedItem = 1;

      public static final int SwipeLayout_isContinuousSwipe = 2;

      public static final int SwipeLayout_isFreeDragAfterOpen = 3;

      public static final int SwipeLayout_isFreeHorizontalDrag = 4;

      public static final int SwipeLayout_isTogether = 5;

      public static final int SwipeLayout_leftDragViewPadding = 6;

      public static final int SwipeLayout_leftItem = 7;

      public static final int SwipeLayout_rightDragViewPadding = 8;

      public static final int SwipeLayout_rightItem = 9;

      public static final int SwipeLayout_swipeDirection = 10;

      /**
       * Attribute ids in the same order as the index constants; the order must stay matched.
       */
      public static final int[] SwipeLayout = new int[] {
        2130968643,
        2130968943,
        2130969154,
        2130969155,
        2130969156,
        2130969160,
        2130969306,
        2130969307,
        2130969627,
        2130969628,
        2130969789
      };
    }
}
