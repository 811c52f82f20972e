/*
 * Glide factory that gives each registry request a new FtpModelLoader using the socket factory
 * passed at construction, which may be null. The ActiveWifiSocketFactory is stored under its
 * SocketFactory supertype, which is the type FtpModelLoader accepts.
 */
package de.melledor.spo.hunting.shared.helpers.ftp

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import de.melledor.spo.hunting.shared.models.FtpInfoModel
import de.melledor.spo.hunting.shared.providers.ActiveWifiSocketFactory
import java.io.InputStream
import javax.net.SocketFactory

class FtpModelLoaderFactory(socketFactory: ActiveWifiSocketFactory?) :
    ModelLoaderFactory<FtpInfoModel, InputStream> {
    private val socketFactory: SocketFactory?

    init {
        this.socketFactory = socketFactory
    }

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<FtpInfoModel, InputStream> {
        return FtpModelLoader(socketFactory)
    }

    // Nothing to release.
    override fun teardown() = Unit
}
