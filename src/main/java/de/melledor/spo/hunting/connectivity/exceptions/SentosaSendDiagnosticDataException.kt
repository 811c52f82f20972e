/*
 * Fixed message, with no arguments and no cause.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SentosaSendDiagnosticDataException : Exception(
    "Cannot sent diagnostic data"
)
