/*
 * Glide ModelLoader that turns each FtpInfoModel into a load backed by a fresh FtpDataFetcher. The
 * model itself is the cache key, so its equals and hashCode decide cache hits.
 */
package de.melledor.spo.hunting.shared.helpers.ftp

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import de.melledor.spo.hunting.shared.models.FtpInfoModel
import java.io.InputStream
import javax.net.SocketFactory

class FtpModelLoader(private val socketFactory: SocketFactory?) :
    ModelLoader<FtpInfoModel, InputStream> {
    override fun buildLoadData(
        model: FtpInfoModel,
        width: Int,
        height: Int,
        options: Options,
    ) = ModelLoader.LoadData(ObjectKey(model),FtpDataFetcher(model, socketFactory))

    override fun handles(model: FtpInfoModel): Boolean { return true }
}
