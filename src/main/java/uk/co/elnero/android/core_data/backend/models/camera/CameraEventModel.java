/*
 * Declares an empty type with no fields or behaviour.
 */
package uk.co.elnero.android.core_data.backend.models.camera;

public class CameraEventModel {
}
