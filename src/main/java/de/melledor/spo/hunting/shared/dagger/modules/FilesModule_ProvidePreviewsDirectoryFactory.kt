/*
 * Supplies a File named "previews" under the application context's files directory. Each get()
 * looks up the context again and builds a new File path without creating anything on disk.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import android.content.Context

import dagger.internal.Factory

import java.io.File

import javax.inject.Provider

class FilesModule_ProvidePreviewsDirectoryFactory(
  val module: FilesModule,
  contextProvider: AppModule_AppContextFactory
) : Factory<File> {
  val contextProvider: Provider<Context> = contextProvider

  override fun get(): File {
    val context = contextProvider.get()
    return File(context.filesDir, "previews")
  }
}
