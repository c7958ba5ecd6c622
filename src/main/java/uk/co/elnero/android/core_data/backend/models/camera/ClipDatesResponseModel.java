package uk.co.elnero.android.core_data.backend.models.camera;

/**
 * Answer of the clip dates request; the callers only pass it on, none of its fields is read.
 */
public class ClipDatesResponseModel {
}
