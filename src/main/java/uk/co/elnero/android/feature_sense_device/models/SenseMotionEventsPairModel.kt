package uk.co.elnero.android.feature_sense_device.models

import uk.co.elnero.android.core_data.backend.models.activity_feed.Event

/**
 * A detection event and the event that cleared it; either side may still be missing.
 */
data class SenseMotionEventsPairModel(var detected: Event?, var cleared: Event?)
