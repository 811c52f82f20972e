/*
 * An empty Dagger module that the livestream demo navigator factory holds as a field.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.Module

@Module
class CPSentosaLivestreamDemoModule
