/*
 * Defines welcome screen and sign-in screen analytics events. The objects carry only a name
 * through the one-argument constructor, while Cancel adds a parameter supplied by the caller.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp

import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.domain.models.analytics.AppEventWithParams

abstract class OnboardingEvent(eventName: String, params: Map<String, String>?) :
    AppEventWithParams(eventName, params) {
    constructor(eventName: String) : this(eventName, null)

    object AppStart : OnboardingEvent("welcome_screen_start")

    object QuickGuide : OnboardingEvent("welcome_screen_quick_guide")

    object SignUp : OnboardingEvent("sign_in_screen_sign_up_now")

    object SignIn : OnboardingEvent("sign_in_screen_sign_in")

    object RemindLater : OnboardingEvent("sign_in_screen_remind_me_later")

    /**
     * Hands param to singletonMap as both the first and last argument, under key user_event with
     * the label param.
     */
    class Cancel(param: String) :
        OnboardingEvent(
            "sign_in_screen_web_view_cancel",
            BindingHelpers.singletonMap(param, "param", "user_event", param)
        )
}
