package de.melledor.spo.hunting.api.services

import de.melledor.spo.hunting.domain.providers.IUserProvider

abstract class ApiBaseService(
    val userProvider: IUserProvider
) {
    fun getAuthorizationHeader(): String {
        // The token is read on every call, so a changed token is used by the next request.
        return "Bearer ${userProvider.getAccessToken()}"
    }
}
