package uk.co.elnero.android.core_injection;

public final class R {

    /**
     * Generated resource id for the remote config defaults XML; do not hand-edit.
     */
    public static final class xml {
        public static final int remote_config_defaults = 2132213761;
    }
}
