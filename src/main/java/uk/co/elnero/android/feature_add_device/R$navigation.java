package uk.co.elnero.android.feature_add_device;

/**
 * Id of the navigation graph that holds all add-device destinations and actions.
 */
public final class R$navigation {
	public static final int add_new_device_graph = 0x7f100000;
}
