package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import javax.inject.Inject

class CPShanghaiCommandBuilder @Inject constructor() : ICPShanghaiCommandBuilder {
  val defaultMode = CommandMode.READ

  override fun buildFrame(command: IShanghaiCommands, payload: ByteArray?): ByteArray {
    var header = byteArrayOf(0x01, command.code, (command.mode ?: defaultMode).value.toByte())
    command.value2?.let { header += it.value.toByte() }
    payload?.let { header += it }

    // Header length plus one, truncated to one byte, so a header of 255 bytes or more wraps.
    val sizeLength = byteArrayOf((header.size + 1).toByte())
    var frame = byteArrayOf(0xAA.toByte()) + sizeLength + header

    // Checksum is the byte-wise sum of the frame so far, followed by the 0xEB 0xAA trailer
    frame += frame.reduce { sum, element -> (sum + element).toByte() }
    frame += byteArrayOf(0xEB.toByte(), 0xAA.toByte())

    return frame
  }
}
