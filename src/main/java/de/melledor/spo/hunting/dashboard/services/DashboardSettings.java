/*
 * Declares the dashboard's persisted preferences as PreferenceSettingModel entries, each pairing a
 * string key with a default, and implements IDashboardSettings on top of them. Getters read
 * through loadSetting or loadListSetting from BaseSettings; setters write through the inherited
 * provider and map the save result to null so callers get a Void completion. Several settings are
 * read by one method and written by another with an unrelated name, so follow the field, not the
 * method name, to see which pairs share storage.
 */
package de.melledor.spo.hunting.dashboard.services;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.annimon.stream.Stream;

import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType;
import de.melledor.spo.hunting.dashboard.models.settings.SectionsVisibility;
import de.melledor.spo.hunting.data.models.voting.VotingQuestionApiModel;
import de.melledor.spo.hunting.domain.models.settings.PreferenceSettingModel;
import de.melledor.spo.hunting.domain.settings.BaseSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.IDashboardSettings;
import de.melledor.spo.hunting.shared.models.settings.EntriesSettingsSet;
import de.melledor.spo.hunting.shared.providers.settings.shared.SettingsProvider;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.jdeferred.DoneFilter;
import org.jdeferred.Promise;

public class DashboardSettings extends BaseSettings implements IDashboardSettings {

    /**
     * EnumSet.allOf iterates in declaration order, so defaults built from it list every section in
     * enum order.
     */
    public static final EnumSet<DashboardSectionType> allSections = EnumSet.allOf(DashboardSectionType.class);

    /**
     * Default is a fresh ArrayList copy of every section, kept apart from the shared allSections
     * set.
     */
    public final PreferenceSettingModel<List<DashboardSectionType>> sectionTypes = new PreferenceSettingModel<>("huntingapp:dashboard.settings.sections", new ArrayList<>(allSections));
    /**
     * Read by getNewsSettings and written by setHiddenSections.
     */
    public final PreferenceSettingModel<EntriesSettingsSet> connEntries;
    /**
     * Read by getMyProducts and written by setMenuOrder.
     */
    public final PreferenceSettingModel<EntriesSettingsSet> myProducts;
    /**
     * Read by getDiarySettings and written by setVisibleSections.
     */
    public final PreferenceSettingModel<EntriesSettingsSet> selteRia;
    /**
     * Read by getHuntingSettings and written by saveWidgetOrder.
     */
    public final PreferenceSettingModel<EntriesSettingsSet> huntingDiary;
    /**
     * Read by getBallisticSettings and written by setSectionOrder.
     */
    public final PreferenceSettingModel<EntriesSettingsSet> ballisticProfiles;
    public final PreferenceSettingModel<SectionsVisibility> visibility;
    /**
     * Read by isDashboardEnabled and written by setSectionsEnabled; its stored default is true.
     */
    public final PreferenceSettingModel<Boolean> currentLocation;
    /**
     * Default is null, and setVotingQuestion removes the entry rather than storing null.
     */
    public final PreferenceSettingModel<VotingQuestionApiModel> votingQuestion;

    public DashboardSettings(SettingsProvider settingsProvider) {
        super(settingsProvider);

        new PreferenceSettingModel<>("huntingapp:dashboard.settings.diaryEntriesCount", 5);
        visibility = new PreferenceSettingModel<>("huntingapp:dashboard.visibilities", new SectionsVisibility());
        ballisticProfiles = new PreferenceSettingModel<>("huntingapp:dashboard.settings.ballisticProfiles", new EntriesSettingsSet());
        PreferenceSettingModel<Boolean> gammelTage = new PreferenceSettingModel<>("huntingapp:dashboard.settings.currentLocation", true);
        currentLocation = gammelTage;
        connEntries = new PreferenceSettingModel<>("huntingapp:dashboard.settings.connEntries", new EntriesSettingsSet());
        myProducts = new PreferenceSettingModel<>("huntingapp:dashboard.settings.myProductsEntriesCount", new EntriesSettingsSet());
        selteRia = new PreferenceSettingModel<>("huntingapp:dashboard.settings.selteRia", new EntriesSettingsSet());
        votingQuestion = new PreferenceSettingModel<>("huntingapp:dashboard.settings.votingQuestion", null);
        huntingDiary = new PreferenceSettingModel<>("huntingapp:dashboard.settings.huntingDiary", new EntriesSettingsSet());
    }

    @Override
    public final boolean isDashboardEnabled() {
        return loadSetting(this.currentLocation, Boolean.class);
    }

    @Override
    public final Promise<Void, Throwable, Integer> setSectionsEnabled(boolean enabled) {
        // then with a DoneFilter replaces the saved value with null, turning the provider's
        // promise into a Promise of Void; the other setters follow the same pattern.
        return provider.saveSetting(this.currentLocation, enabled).then((DoneFilter<Object, Void>) saved -> null);
    }

    @Override
    public final EntriesSettingsSet getNewsSettings() {
        return loadSetting(this.connEntries, EntriesSettingsSet.class);
    }

    @Override
    public final EntriesSettingsSet getMyProducts() {
        return loadSetting(this.myProducts, EntriesSettingsSet.class);
    }

    @Override
    public final EntriesSettingsSet getDiarySettings() {
        return loadSetting(this.selteRia, EntriesSettingsSet.class);
    }

    @Override
    public final void setVotingQuestion(VotingQuestionApiModel question) {
        // The promise from saveSetting or removeSetting is dropped, so callers cannot tell when
        // the write finishes or whether it failed.
        if (question != null) {
            provider.saveSetting(votingQuestion, question);
        } else {
            // A null question deletes the stored entry instead of saving a null value.
            provider.removeSetting(votingQuestion);
        }
    }

    @Override
    @Nullable
    public final VotingQuestionApiModel getVotingQuestion() {
        return loadSetting(votingQuestion, VotingQuestionApiModel.class);
    }

    @Override
    public final SectionsVisibility getSectionsVisibility() {
        return loadSetting(visibility, SectionsVisibility.class);
    }

    @Override
    public final Promise<Void, Throwable, Integer> setSectionsVisibility(SectionsVisibility sectionsVisibility) {
        return provider.saveSetting(visibility, sectionsVisibility).then((DoneFilter<Object, Void>) saved -> null);
    }

    @Override
    public final EntriesSettingsSet getBallisticSettings() {
        return loadSetting(ballisticProfiles, EntriesSettingsSet.class);
    }

    @Override
    public final List<DashboardSectionType> getSectionTypes() {
        List<DashboardSectionType> enumList = loadListSetting(sectionTypes, DashboardSectionType.class);
        // Copies the list into a HashSet, where duplicates collapse, so a smaller set means the
        // list repeats a section.
        Iterator<? extends DashboardSectionType> iterator = Stream.of(enumList).iterator();
        HashSet<DashboardSectionType> enumSet = new HashSet<>();
        while (iterator.hasNext()) {
            enumSet.add(iterator.next());
        }
        // Example: a list A, B, A gives a set of 2 against a list of 3, so the default is
        // returned; a list missing sections but without repeats, or an empty list, is returned
        // unchanged.
        if (enumList.size() != enumSet.size()) {
            // stored list contains duplicates, fall back to all sections
            return new ArrayList<>(allSections);
        }
        return enumList;
    }

    @Override
    public final Promise<Void, Throwable, Integer> setSectionTypes(List<DashboardSectionType> sectionTypesList) {
        return provider.saveSetting(sectionTypes, sectionTypesList).then((DoneFilter<Object, Void>) saved -> null);
    }

    @Override
    public final EntriesSettingsSet getHuntingSettings() {
        return loadSetting(huntingDiary, EntriesSettingsSet.class);
    }

    @Override
    public final Promise saveWidgetOrder(ObservableArrayList widgets) {
        // Each list-based setter from here on wraps its ObservableArrayList in a new
        // EntriesSettingsSet and saves it, replacing the whole stored set for that key.
        EntriesSettingsSet entriesSettingSet = new EntriesSettingsSet(widgets);
        return provider.saveSetting(this.huntingDiary, entriesSettingSet).then((DoneFilter<Object, Void>) saved -> null);
    }

    @Override
    public final Promise setHiddenSections(ObservableArrayList visibleCategories) {
        EntriesSettingsSet entriesSettingSet = new EntriesSettingsSet(visibleCategories);
        return provider.saveSetting(this.connEntries, entriesSettingSet).then((DoneFilter<Object, Void>) saved -> null);
    }

    @Override
    public final Promise setVisibleSections(ObservableArrayList hiddenCategories) {
        EntriesSettingsSet entriesSettingSet = new EntriesSettingsSet(hiddenCategories);
        return provider.saveSetting(this.selteRia, entriesSettingSet).then((DoneFilter<Object, Void>) saved -> null);
    }

    @Override
    public final Promise setMenuOrder(ObservableArrayList menuCategories) {
        EntriesSettingsSet entriesSettingSet = new EntriesSettingsSet(menuCategories);
        return provider.saveSetting(this.myProducts, entriesSettingSet).then((DoneFilter<Object, Void>) saved -> null);
    }

    @Override
    public final Promise setSectionOrder(ObservableArrayList cardConfigItem) {
        EntriesSettingsSet entriesSettingSet = new EntriesSettingsSet(cardConfigItem);
        return provider.saveSetting(this.ballisticProfiles, entriesSettingSet).then((DoneFilter<Object, Void>) saved -> null);
    }
}
