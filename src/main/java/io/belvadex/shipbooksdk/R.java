package io.belvadex.shipbooksdk;

public final class R {

    public static final class raw {
      /**
       * Generated resource id for the raw config resource.
       */
      public static final int config = 2131886082;
    }
}
