/*
 * Contract for encoding one Tokio command and optional payload into a string.
 */
package de.melledor.spo.hunting.shared.api.tokio

interface ICPTokioCommandBuilder {

  fun buildCommand(commands: ITokioCommands, payload: ByteArray? = null): String

}
