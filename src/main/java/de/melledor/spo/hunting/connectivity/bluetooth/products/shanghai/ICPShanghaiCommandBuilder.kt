/*
 * Turns a command and an optional payload into one complete frame.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

interface ICPShanghaiCommandBuilder {
  fun buildFrame(command: IShanghaiCommands, payload: ByteArray?): ByteArray
}
