package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPSentosaDiagnosticDataService

import javax.inject.Inject

/**
 * Adds no members: it only binds IApiCPSentosaDiagnosticDataService to ApiBaseService with the
 * injected provider.
 */
class ApiSentosaDiagnosticDataService @Inject constructor(
    userProvider: IUserProvider
) :
    ApiBaseService(userProvider), IApiCPSentosaDiagnosticDataService
