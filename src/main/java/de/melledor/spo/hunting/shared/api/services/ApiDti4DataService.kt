/*
 * Declares the service bound to IApiDti4DataService; it adds no members of its own and only passes
 * the injected user provider on to ApiBaseService.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDti4DataService

import javax.inject.Inject

class ApiDti4DataService @Inject constructor(
    userProvider: IUserProvider
) : ApiBaseService(userProvider), IApiDti4DataService
