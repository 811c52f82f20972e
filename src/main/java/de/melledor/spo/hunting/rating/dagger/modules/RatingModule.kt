package de.melledor.spo.hunting.rating.dagger.modules

import dagger.Module

@Module
class RatingModule
