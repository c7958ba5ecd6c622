package uk.co.elnero.android.core_data.backend.models.profinder;

/**
 * A professional in a ProfinderMatchResponse; none of its fields is read.
 */
public class Provider {
}
