package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

internal class ZeroingProfileEditModeFunction(private val controller: ShanghaiBleController): (ByteArray) -> CommandValue {
    // Byte 4 of the reply holds the edit mode; zero means open
    override fun invoke(incomingData: ByteArray): CommandValue {
        // Throws ArrayIndexOutOfBoundsException when the reply is shorter than five bytes; any
        // nonzero value gives CLOSE.
        val u = (incomingData[4].toUByte()).toUInt()
        return if (u == 0u) CommandValue.OPEN else CommandValue.CLOSE
    }
}
