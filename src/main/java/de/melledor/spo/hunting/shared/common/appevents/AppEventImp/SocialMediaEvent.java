/*
 * Analytics event names for content shared to social media, namely products, ballistic profiles
 * and diary entries, with getNameValue returning each string.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp;

import de.melledor.spo.hunting.domain.models.analytics.IAppEvent;

public enum SocialMediaEvent implements IAppEvent {
    /**
     * These strings carry a SocialMedia_ prefix, which sets them apart from the Inapp_ sharing
     * names in the other event enums.
     */
    SocialMediaProducts("SocialMedia_shared_products"),
    SocialMediaBallisticProfiles("SocialMedia_shared_ballistic_profiles"),
    SocialMediaDiaryEntries("SocialMedia_shared_diary_entries");


    private String event;

    @Override
    public String getNameValue() {
        return event;
    }

    SocialMediaEvent(String event){

        this.event = event;
    }

}
