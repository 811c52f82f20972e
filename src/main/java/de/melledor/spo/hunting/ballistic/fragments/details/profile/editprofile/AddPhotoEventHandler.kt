package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile

import de.melledor.spo.hunting.command.deferred.EventHandler

// id 0 reports a failure, any other id returns to the previous screen
class AddPhotoEventHandler(
	private val fragment: BallisticAddPhotoFragment,
    private val id: Int
) : EventHandler<Any?>
{
	/**
	 * The event arguments are ignored. Only the id given at registration decides the action.
	 */
	override fun handle(eventArgs: Any?)
	{
		when (id)
		{
			0 -> fragment.showErrorToast()
			else ->
			{
				fragment.goBackToMain()
			}
		}
	}
}
