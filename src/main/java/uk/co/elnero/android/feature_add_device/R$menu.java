package uk.co.elnero.android.feature_add_device;

/**
 * Menu id for the help action; the 0x7f0e prefix marks it as a menu resource.
 */
public final class R$menu {
	public static final int menu_help = 0x7f0e0007;
}
