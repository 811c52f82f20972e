/*
 * Actions a comments screen can trigger: ask a question, leave with optional reload, show an
 * error.
 */
package de.melledor.spo.hunting.news.navigators

interface INewsCommentNavigator {
  fun showQuestionDialog()
  fun popBackStackAndReload(reload: Boolean)
  fun showErrorDialog()
}
