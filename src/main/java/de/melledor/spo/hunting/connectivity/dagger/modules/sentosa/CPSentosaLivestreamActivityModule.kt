/*
 * A Dagger module for the Sentosa livestream activity, with no bindings inside.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.Module

@Module
class CPSentosaLivestreamActivityModule
