/*
 * Gives subclasses access to a wrapped Activity, its application as Aplicacao and its string
 * resources, with null or empty results when no Activity was given.
 */
package app.activity;

import android.app.Activity;

import br.com.privaty.Aplicacao;

public abstract class ActivityHolder {

    private Activity activity = null;

    public ActivityHolder(final Activity a) {
	activity = a;
    }

    public final Activity getActivity() {
	return activity;
    }

    public final Aplicacao getApp() {
	// The cast throws if the application object is not an Aplicacao.
	return activity != null ? (Aplicacao) activity.getApplication() : null;
    }

    public final String getString(final int resource) {
	return activity != null ? activity.getString(resource) : "";
    }

}
