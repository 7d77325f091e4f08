package unnamed;

import android.content.DialogInterface;

/**
 * Runs the row action that was chosen: an action that the server carries out runs on a worker,
 * so that the row can go or the list can show what the server sends; any other opens.
 */
final class ActionMenuChoiceListener implements DialogInterface.OnClickListener {
	final ActionMenuClickListener owner;
	ActionItem action;

	ActionMenuChoiceListener(ActionMenuClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		action = (ActionItem) owner.item.actions.get(which);
		if (action.actionType == ActionLauncher.SERVER_ACTION) {
			new Thread(new ListContext(this)).start();
		} else {
			ActionLauncher.launch(owner.adapter.activity, action, null);
		}
	}
}
