package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationAdvertisementFragment
import de.melledor.spo.hunting.ballistic.models.calculations.IAdvertisementModel
import de.melledor.spo.hunting.ballistic.navigation.AdvertisementNavigator
import de.melledor.spo.hunting.shared.extensions.GsonFactory

@Module
class AdvertisementModule
{
    @Provides
    fun provideData(fragment: CalculationAdvertisementFragment): IAdvertisementModel
    {
        val args = fragment.arguments
        val extra = args?.getString(".data")

        // Missing arguments or a missing ".data" entry leave temp null; JSON that does not
        // parse throws here with the parse exception as its cause.
        val temp = if (extra != null) try { GsonFactory.gson.fromJson(extra, IAdvertisementModel::class.java) } catch (ex: Exception) { throw IllegalStateException("Unable to parse .data argument", ex) } else null

        // The fragment must carry valid ".data" JSON, because temp!! throws on null.
        return temp!!
    }

    @Provides
    fun provideNavigator(fragment: CalculationAdvertisementFragment): AdvertisementNavigator = AdvertisementNavigator(fragment)
}
