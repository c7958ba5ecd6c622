/*
 * Groups one camera's display values with optional vendor camera info and an optional Thing. An
 * optional subject pushes reset events. Data-class equality compares every field, including the
 * subject.
 */
package com.brimelio.homeinsurance.models

import com.DravoMex.Obj.CameraInfo

import rx.subjects.PublishSubject

import uk.co.elnero.android.core_data.backend.models.thing.Thing

data class CameraSettingsInfo(
    val cameraInfo: CameraInfo?,
    val camera: Thing?,
    val cameraMac: String,
    val cameraName: String,
    val cameraLocation: String,
    val cameraNetwork: String,
    val cameraIp: String,
    val cameraFirmwareVersion: String,
    val cameraParametersResetSubject: PublishSubject<Boolean>?
)
