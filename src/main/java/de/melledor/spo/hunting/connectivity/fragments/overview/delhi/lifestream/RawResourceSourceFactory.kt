package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource

/**
 * Each createDataSource call returns the same instance passed in here, never a new one.
 */
class RawResourceSourceFactory(
    private val rawResourceDataSource: RawResourceDataSource,
    private val sourceIndex: Int
) : DataSource.Factory {

    // Every demo video player is served the same raw resource source
    override fun createDataSource(): DataSource {
        return rawResourceDataSource
    }
}
