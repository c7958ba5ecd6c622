package uk.co.elnero.android.core_injection;

/**
 * Generated resource id for the remote config defaults XML; do not hand-edit.
 */
public final class R$xml {
    public static final int remote_config_defaults = 2132213761;
}
