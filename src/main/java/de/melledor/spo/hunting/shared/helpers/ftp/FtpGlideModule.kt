package de.melledor.spo.hunting.shared.helpers.ftp

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import de.melledor.spo.hunting.shared.models.FtpInfoModel
import de.melledor.spo.hunting.shared.providers.ActiveWifiSocketFactory
import java.io.InputStream

/**
 * Glide module named in the manifest: registers the FTP loader, so that Glide loads the
 * FtpInfoModel that the galleries hand it for a device's files over the device's Wi-Fi.
 */
@Suppress("DEPRECATION")
class FtpGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) = Unit

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.append(FtpInfoModel::class.java, InputStream::class.java, FtpModelLoaderFactory(ActiveWifiSocketFactory(context)))
    }
}
