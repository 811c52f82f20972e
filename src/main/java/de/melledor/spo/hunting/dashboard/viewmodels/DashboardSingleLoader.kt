/*
 * Acts as a Single source whose work depends on kind. Kind 0 reloads settings for the current app
 * language and leaves completing the emitter to LoadSettingsCallback, which also gets the starting
 * language. Any other kind builds a localized voting question from dashboard settings and emits it
 * only if the user has not already acted on it.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import de.melledor.spo.hunting.domain.models.voting.VotingQuestionAnswer
import de.melledor.spo.hunting.domain.models.voting.VotingQuestionModel
import de.melledor.spo.hunting.shared.extensions.subscribeTo

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class DashboardSingleLoader(val viewModel:DashboardViewModel, val kind:Int):SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (kind) {
            0 -> {

                // Captured before loading so the callback can tell later whether the language
                // changed.
                val start =
                    viewModel.globalSettings.getAppLanguage()
                viewModel.settingsService.loadSettings(start.locale.language).subscribeTo(
                    LoadSettingsCallback(
                        viewModel, emitter, start
                    )
                )
            }
            else -> {
                val apiModel = viewModel.dashboardSettings.getVotingQuestion()
                val language = viewModel.globalSettings.getAppLanguage().locale.language
                // Prefer the translation in the app language, fall back to English
                val question: VotingQuestionModel? = if (apiModel != null) {
                    // For example, with app language "de" and translations only in "en" and "fr",
                    // the English one is used; if neither matches, content is null and the
                    // question gets empty text and no answers.
                    val content = apiModel.translations.firstOrNull { it.language == language }
                        ?: apiModel.translations.firstOrNull { it.language == "en" }
                    VotingQuestionModel(
                        apiModel.id,
                        content?.text ?: "",
                        content?.answers?.map { VotingQuestionAnswer(it.id, it.text) } ?: emptyList()
                    )
                } else null
                // A null question id is looked up as well, but the result is ignored because the
                // check below also requires a non-null question.
                val alreadyVoted = viewModel.votingSettings.getPendingVotes().contains(question?.id) or viewModel.votingSettings.remindLaterQuestions.contains(question?.id)
                // If neither condition holds, the emitter is never signalled.
                if (question != null && !alreadyVoted)
                    emitter.onSuccess(question)
            }
        }
    }
}
