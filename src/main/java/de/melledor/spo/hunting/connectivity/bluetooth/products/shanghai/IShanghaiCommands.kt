/*
 * One command: code byte, optional mode, optional fourth header byte.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

interface IShanghaiCommands {
  val mode: CommandMode?
  val code: Byte
  val value2: CommandValue?
}
