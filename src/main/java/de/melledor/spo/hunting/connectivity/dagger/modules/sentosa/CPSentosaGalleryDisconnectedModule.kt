/*
 * An abstract Dagger module with no members, so it declares no bindings of its own.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.Module

@Module
abstract class CPSentosaGalleryDisconnectedModule
