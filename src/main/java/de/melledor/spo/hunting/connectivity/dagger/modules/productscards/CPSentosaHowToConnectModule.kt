/*
 * Declares an empty Dagger module interface for Sentosa how-to-connect, with no bindings.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.productscards

import dagger.Module

@Module
interface CPSentosaHowToConnectModule
