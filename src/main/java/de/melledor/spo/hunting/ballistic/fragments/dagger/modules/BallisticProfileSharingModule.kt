package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.Module

/**
 * Dagger module for provision of BallisticProfileSharingViewModel for BallisticProfileSharing
 * fragment.
 */
@Module
class BallisticProfileSharingModule
