/*
 * Holds a cmd string, a scan list of string rows, and enc and log strings.
 */
package com.brimelio.homeinsurance.models

data class RoostDeviceNetworksModel(

    val cmd: String,

    val scanList: List<List<String>>,

    val enc: String,

    val log: String
)
