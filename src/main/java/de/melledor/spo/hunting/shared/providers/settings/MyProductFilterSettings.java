/*
 * Stores the chosen product category ids as a set under one preference key. Writes go through
 * productFilterSetting. Reads fetch the raw stored set from the provider by the same key string
 * and pass each element through a ServiceCallbackDispatcher before collecting them.
 */
package de.melledor.spo.hunting.shared.providers.settings;


import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.melledor.spo.hunting.domain.models.settings.PreferenceSettingModel;
import de.melledor.spo.hunting.domain.providers.ISettingsProvider;
import de.melledor.spo.hunting.domain.settings.BaseSettings;
import de.melledor.spo.hunting.shared.api.services.ServiceCallbackDispatcher;
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductFilterSettings;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import org.jdeferred.DoneFilter;
import org.jdeferred.Promise;

public class MyProductFilterSettings
	extends BaseSettings
	implements IMyProductFilterSettings {

	public final PreferenceSettingModel<Set<Long>> productFilterSetting
		= new PreferenceSettingModel<>("huntingapp:myproducts.filters", new HashSet<>());

	@Inject
	public MyProductFilterSettings(ISettingsProvider provider) {
		super(provider);
	}

	@Override
	public Set<Long> getCategoryFilter() {
		// The key literal must match productFilterSetting's key. A stored set that isn't a
		// LinkedHashSet throws ClassCastException here, and a missing value gives null, which
		// leads to an empty HashSet.
		LinkedHashSet setting = (LinkedHashSet) super.provider.getSetting(Set.class, "huntingapp:myproducts.filters");

		if (setting != null) {
			// map every stored entry and collect the results into a set
			Stream stream = Stream.of(setting);
			ServiceCallbackDispatcher mapper = new ServiceCallbackDispatcher(10);
			// Collecting into a set merges elements that map to equal results.
			return (Set) stream.map(mapper).collect(Collectors.toSet());
		}
		else {
			return new HashSet<>();
		}
	}

	@Override
	public Promise<Void, Throwable, Integer> setCategoryFilter(Set<Long> value) {
		return super.provider
			.saveSetting(productFilterSetting, value)
			.then((DoneFilter<Object, Void>) saved -> null)
			;
	}
}
