/*
 * Gson-mapped payload of the dashboard response, with one list per content area plus an optional
 * voting question. Every list starts as an empty ArrayList, and Gson builds the object through the
 * no-argument constructor. A key missing from the JSON therefore leaves an empty list rather than
 * null. Fields without an annotation map to JSON keys of the same name.
 */
package de.melledor.spo.hunting.dashboard.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel;
import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel;
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel;
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel;
import de.melledor.spo.hunting.data.models.voting.VotingQuestionApiModel;
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel;
import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel;
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel;
import de.melledor.spo.hunting.news.models.NewsApiModel;
import de.melledor.spo.hunting.products.models.api.MPProductApiModel;

import java.util.ArrayList;
import java.util.List;

public class DashboardApiModel {
    public List<BallisticApiModel> ballistic = new ArrayList<>();
    public List<DiaryApiModel> diary = new ArrayList<>();
    public List<LocationApiModel> locations = new ArrayList<>();
    public List<ConnectedProductApiModel> connectivity = new ArrayList<>();
    public List<MPProductApiModel> products = new ArrayList<>();
    public List<VictoryUsageDataTableModel> usageData = new ArrayList<>();

    /**
     * Read from the JSON key journalGroups, not diaryGroups.
     */
    @SerializedName("journalGroups")
    public List<DiaryGroupApiModel> diaryGroups = new ArrayList<>();

    public List<BallisticGroupApiModel> ballisticGroups = new ArrayList<>();
    public List<NewsApiModel> news = new ArrayList<>();

    /**
     * Stays null when the response has no voting key, so readers must check for null.
     */
    @Nullable
    @SerializedName("voting")
    public VotingQuestionApiModel votingQuestion;

    /**
     * Filled from the JSON key grounds.
     */
    @SerializedName("grounds")
    public List<HuntingGroundApiModel> grounds = new ArrayList<>();
}
