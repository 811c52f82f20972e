/*
 * Gives settings subclasses loaders that read a value from the shared provider under a model's key
 * and fold it into that model.
 */
package de.melledor.spo.hunting.domain.settings;

import de.melledor.spo.hunting.domain.models.settings.PreferenceSettingModel;
import de.melledor.spo.hunting.domain.providers.ISettingsProvider;

import java.util.List;

public abstract class BaseSettings {
    public final ISettingsProvider provider;

    public BaseSettings(ISettingsProvider provider) {
        this.provider = provider;
    }

    public final <TModel> TModel loadSetting(PreferenceSettingModel<TModel> model, Class<TModel> typeClass) {
        String preferenceKey = model.getKey();
        TModel value = provider.getSetting(typeClass, preferenceKey);
        // A null result means nothing is stored, so the model keeps its current value and that
        // value is returned instead.
        if (value != null) model.set(value);
        return model.get();
    }

    public final <TModel> List<TModel> loadListSetting(PreferenceSettingModel<List<TModel>> model, Class<TModel> typeClass) {
        String preferenceKey = model.getKey();
        List<TModel> value = provider.getSettingList(typeClass, preferenceKey);
        if (value != null) model.set(value);
        return model.get();
    }
}
