package de.melledor.spo.hunting.profile.dagger.modules

import dagger.Module

/**
 * Empty module body, so it contributes no bindings of its own.
 */
@Module
class FriendsEditModule
