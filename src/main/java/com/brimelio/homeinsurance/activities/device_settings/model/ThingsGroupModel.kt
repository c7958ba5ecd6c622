/*
 * Pairs a section label with the things listed under it.
 */
package com.brimelio.homeinsurance.activities.device_settings.model

import uk.co.elnero.android.core_data.backend.models.thing.Thing

data class ThingsGroupModel(val label: String, val things: ArrayList<Thing>)
