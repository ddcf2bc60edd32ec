/*
 * Holds an Application given at construction and exposes its context and the same object cast to
 * Aplicacao, returning null from both when no application was supplied.
 */
package app.context;

import android.app.Application;
import android.content.Context;

import br.com.privaty.Aplicacao;

public abstract class BaseApplicationHolder {

	private Application application = null;

	public BaseApplicationHolder(final Application app) {
		application = app;
	}

	public final Context getContext() {
		Context current = null;
		if (application != null) {
			current = application.getApplicationContext();
			// Falls back to the base context when getApplicationContext returns null.
			if (current == null) {
				current = application.getBaseContext();
			}
		}
		return current;
	}

	protected final Aplicacao getAplicacao() {
		return application != null ? (Aplicacao) application : null;
	}

}
