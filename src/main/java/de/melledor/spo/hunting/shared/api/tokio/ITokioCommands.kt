/*
 * Describes one Tokio command by an optional command mode and a single code byte.
 */
package de.melledor.spo.hunting.shared.api.tokio

interface ITokioCommands {
  val commandMode: CommandMode?
  val commandCode: Byte
}
