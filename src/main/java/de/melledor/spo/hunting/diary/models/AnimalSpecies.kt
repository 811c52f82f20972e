package de.melledor.spo.hunting.diary.models

import android.content.res.Configuration
import androidx.annotation.StringRes
import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.R
import java.util.Locale

/**
 * Game species of a diary entry. An entry stores the serialized name; the screens show the string
 * resource. Free text that matches no species is kept as it is by the callers.
 */
enum class AnimalSpecies(val serializedName: String, @StringRes val stringRes: Int) {
    RedDeer("RedDeer", R.string.species_red_deer),
    RoeDeer("RoeDeer", R.string.species_roe_deer),
    FallowDeer("FallowDeer", R.string.species_fallow_deer),
    SikaDeer("SikaDeer", R.string.species_sika_deer),
    Moose("Moose", R.string.species_moose),
    Mouflon("Mouflon", R.string.species_mouflon),
    Chamois("Chamois", R.string.species_chamois),
    Ibex("Ibex", R.string.species_ibex),
    WildBoar("WildBoar", R.string.species_wild_boar),
    RedFox("RedFox", R.string.species_red_fox),
    Badger("Badger", R.string.species_badger),
    Raccoon("Raccoon", R.string.species_raccoon),
    RaccoonDog("RaccoonDog", R.string.species_raccoon_dog),
    Marten("Marten", R.string.species_marten),
    Hare("Hare", R.string.species_hare),
    Rabbit("Rabbit", R.string.species_rabbit),
    Pheasant("Pheasant", R.string.species_pheasant),
    Partridge("Partridge", R.string.species_partridge),
    Mallard("Mallard", R.string.species_mallard),
    Goose("Goose", R.string.species_goose),
    Woodcock("Woodcock", R.string.species_woodcock),
    WoodPigeon("WoodPigeon", R.string.species_wood_pigeon);

    companion object {
        /**
         * The species whose serialized name, or whose name in the given locale, equals the text
         * (case ignored); null when none does.
         */
        fun fromString(text: String?, locale: Locale): AnimalSpecies? {
            if (text.isNullOrBlank()) return null
            values().firstOrNull { it.serializedName.equals(text, ignoreCase = true) }?.let { return it }

            val app = GlobalApplication.instance ?: return null
            val configuration = Configuration(app.resources.configuration)
            configuration.setLocale(locale)
            val resources = app.createConfigurationContext(configuration).resources
            return values().firstOrNull { resources.getString(it.stringRes).equals(text.trim(), ignoreCase = true) }
        }
    }
}
