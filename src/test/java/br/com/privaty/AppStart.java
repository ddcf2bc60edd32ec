package br.com.privaty;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The README's start command: runs the launcher activity on Robolectric, with the server stand-in
 * and its data file (the system property privaty.data names another), and prints what the screen
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// setup() takes the launcher through create, start and resume before printing.
		Activity launcher = Robolectric.buildActivity(TelaLoginActivity.class).setup().get();
		System.out.println("== " + launcher.getTitle());
		print(launcher.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// Invisible and gone views are skipped together with their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String line = indent + view.getClass().getSimpleName();
		// Text views add their text in quotes, check boxes [x] or [ ]; each level indents two
		// spaces.
		if (view instanceof TextView) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		if (view instanceof CompoundButton) {
			line += ((CompoundButton) view).isChecked() ? " [x]" : " [ ]";
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
