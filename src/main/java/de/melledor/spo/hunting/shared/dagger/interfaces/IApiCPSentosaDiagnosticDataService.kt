/*
 * Declares a Sentosa diagnostic-data service type with no members of its own.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

interface IApiCPSentosaDiagnosticDataService
