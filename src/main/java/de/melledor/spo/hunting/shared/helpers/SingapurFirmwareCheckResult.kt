/*
 * Enumerates four firmware check outcomes: None, FW, GUI and Both.
 */
package de.melledor.spo.hunting.shared.helpers

enum class SingapurFirmwareCheckResult {
    None,
    FW,
    GUI,
    Both
}
