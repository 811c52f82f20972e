/*
 * Reads and writes dashboard preferences: entry settings per section, the voting question, section
 * types, visibility and order, and menu and widget order. Getters return their values at once.
 * Every setter except setVotingQuestion returns a jdeferred promise, so callers learn of
 * completion or failure asynchronously.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType;
import de.melledor.spo.hunting.dashboard.models.settings.SectionsVisibility;
import de.melledor.spo.hunting.data.models.voting.VotingQuestionApiModel;
import de.melledor.spo.hunting.shared.models.settings.EntriesSettingsSet;

import java.util.List;

import org.jdeferred.Promise;

public interface IDashboardSettings {

    EntriesSettingsSet getBallisticSettings();

    EntriesSettingsSet getDiarySettings();

    EntriesSettingsSet getHuntingSettings();

    EntriesSettingsSet getMyProducts();

    EntriesSettingsSet getNewsSettings();

    /**
     * Marked nullable, so every caller must handle a missing voting question.
     */
    @Nullable
    VotingQuestionApiModel getVotingQuestion();

    List<DashboardSectionType> getSectionTypes();

    Promise<Void, Throwable, Integer> setSectionTypes(List<DashboardSectionType> sectionTypes);

    void setVotingQuestion(VotingQuestionApiModel votingQuestionApiModel);

    SectionsVisibility getSectionsVisibility();
    Promise<Void, Throwable, Integer> setSectionsVisibility(SectionsVisibility sectionsVisibility);

    /**
     * This setter and the other list setters take a raw ObservableArrayList and return a raw
     * Promise, so element and result types are not checked at compile time.
     */
    Promise saveWidgetOrder(ObservableArrayList list);

    boolean isDashboardEnabled();

    Promise<Void, Throwable, Integer> setSectionsEnabled(boolean sectionsEnabled);

    Promise setMenuOrder(ObservableArrayList list);

    Promise setHiddenSections(ObservableArrayList list);

    Promise setVisibleSections(ObservableArrayList list);

    Promise setSectionOrder(ObservableArrayList list);
}
