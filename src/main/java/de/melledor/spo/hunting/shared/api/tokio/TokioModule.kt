package de.melledor.spo.hunting.shared.api.tokio

import dagger.Module

/**
 * Module providing support for the Tokio devices
 */
@Module
class TokioModule
