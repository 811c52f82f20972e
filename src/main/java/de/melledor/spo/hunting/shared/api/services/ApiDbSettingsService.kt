/*
 * Pulls reference-data sync information and downloads data archives. The three getDbSettings
 * methods differ only in the endpoint call they make: riflescope, product and ammunition sync.
 * Each is keyed by an optional id and a version string and goes through callAndUnwrap. The three
 * check methods each start a DownloadFileFromUrl from the given uri to a fixed zip file name. They
 * run it through a new AndroidDeferredManager, whose when() returns a promise of the helper's
 * Boolean result.
 */
package de.melledor.spo.hunting.shared.api.services

import android.content.Context

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.dashboard.models.SyncDataBaseApiModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiSettingsEndpoint
import de.melledor.spo.hunting.shared.api.services.common.DownloadFileFromUrl
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDbSettingsService

import javax.inject.Inject

import org.jdeferred.Promise
import org.jdeferred.android.AndroidDeferredManager

class ApiDbSettingsService @Inject constructor(
    userProvider: IUserProvider
) :
    ApiBaseService(userProvider),
    IApiDbSettingsService {
    override fun getDbSettings(id: Long?, version: String): Promise<SyncDataBaseApiModel, Throwable, Int> {
        // No authorizationHeader is passed in these sync calls, unlike in the other services. Only
        // userProvider and false go to callAndUnwrap, which yields the SyncDataBaseApiModel itself
        // rather than a Response.
        return ApiService(ApiSettingsEndpoint::class.java, null)
            .callAndUnwrap({ endpoint ->
                endpoint.getRiflescopeSync(id, version)
            }, userProvider, false)
    }

    override fun getDbSettingsB(
        id: Long?,
        version: String
    ): Promise<SyncDataBaseApiModel, Throwable, Int> {
        return ApiService(ApiSettingsEndpoint::class.java, null)
            .callAndUnwrap({ endpoint ->
                endpoint.getProductsSync(id, version)
            }, userProvider, false)
    }

    override fun getDbSettingsC(
        id: Long?,
        version: String
    ): Promise<SyncDataBaseApiModel, Throwable, Int> {
        return ApiService(ApiSettingsEndpoint::class.java, null)
            .callAndUnwrap({ endpoint ->
                endpoint.getAmmunitionSync(id, version)
            }, userProvider, false)
    }

    override fun checkDbPermission(
        context: Context,
        uri: String
    ): Promise<Boolean, Throwable, Int> {
        // Only the fixed file name differs between the three check methods: riflescopes.zip here,
        // and products.zip and ammunition.zip in the two below.
        val downloadHelper = DownloadFileFromUrl(context, uri, "riflescopes.zip")
        return AndroidDeferredManager().`when`(downloadHelper)
    }

    override fun checkDbStorage(context: Context, uri: String): Promise<Boolean, Throwable, Int> {
        val downloadHelper = DownloadFileFromUrl(context, uri, "products.zip")
        return AndroidDeferredManager().`when`(downloadHelper)
    }

    override fun checkDbNetwork(context: Context, uri: String): Promise<Boolean, Throwable, Int> {
        val downloadHelper = DownloadFileFromUrl(context, uri, "ammunition.zip")
        return AndroidDeferredManager().`when`(downloadHelper)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
