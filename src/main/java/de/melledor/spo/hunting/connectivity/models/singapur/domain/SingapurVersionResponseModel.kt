/*
 * Holds bootloader, gui, fpga and firmware version strings plus an integer fwid from a response;
 * isSuccess passes the model to ResponseChecks.isSuccessful on each read.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import response.ResponseChecks

data class SingapurVersionResponseModel(
    override val code: Int,
    val bootloader: String,
    val gui: String,
    val fpga: String,
    val firmware: String,
    val fwid: Int
) : ISingapurResponseModel {
    override val isSuccess: Boolean
        get() = ResponseChecks.isSuccessful(this)
}
