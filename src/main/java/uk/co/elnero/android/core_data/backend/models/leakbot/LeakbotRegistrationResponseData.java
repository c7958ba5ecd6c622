package uk.co.elnero.android.core_data.backend.models.leakbot;

/**
 * Answer of the Leakbot registration; the callers only wait for it, none of its fields is read.
 */
public class LeakbotRegistrationResponseData {
}
