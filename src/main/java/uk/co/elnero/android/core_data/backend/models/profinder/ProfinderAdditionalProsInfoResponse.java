package uk.co.elnero.android.core_data.backend.models.profinder;

/**
 * Answer of the additional professionals request; the callers only pass it on.
 */
public class ProfinderAdditionalProsInfoResponse {
}
