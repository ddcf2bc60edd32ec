/*
 * Performs Up navigation from an activity to the parent it declares, using the support NavUtils
 * helpers.
 */
package app.context;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;

public final class ActivityNavigator {

	public static void navigateUp(final Activity activity) {
		final Intent upIntent = NavUtils.getParentActivityIntent(activity);
		// When NavUtils says the task must be recreated, a new back stack ending at the parent is
		// started; otherwise the activity returns to the existing parent.
		if (NavUtils.shouldUpRecreateTask(activity, upIntent)) {
			TaskStackBuilder.from(activity).addNextIntent(upIntent)
					.startActivities();
		} else {
			NavUtils.navigateUpTo(activity, upIntent);
		}
	}

}
