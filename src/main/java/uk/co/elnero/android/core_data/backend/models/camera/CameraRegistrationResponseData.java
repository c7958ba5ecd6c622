package uk.co.elnero.android.core_data.backend.models.camera;

/**
 * Answer of the camera registration; the callers only wait for it, none of its fields is read.
 */
public class CameraRegistrationResponseData {
}
