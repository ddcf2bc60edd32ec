/*
 * Extends a pull-to-refresh list with a centered header row whose text follows the pull state; the
 * text is recomputed after each touch event and when a refresh ends, from the three labels set by
 * the caller.
 */
package br.com.privaty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import eu.erikw.PullToRefreshListView;

/**
 * Messages list: a pull at the top loads older messages; the first row shows the label of the
 * pull's state.
 */
public final class ListaVisual1 extends PullToRefreshListView {

	private final TextView label;
	private String pullLabel = "";
	private String releaseLabel = "";
	private String loadingLabel = "";

	public ListaVisual1(Context context, AttributeSet attrs) {
		super(context, attrs);
		label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		label.setPadding(0, 16, 0, 16);
		addHeaderView(label, null, false);
	}

	public final void setPullLabel(String text) {
		pullLabel = text;
		// Only the pull label is shown at once, as it is the text for the idle state; the other
		// two wait for the next touch or refresh end.
		showLabel();
	}

	public final void setReleaseLabel(String text) {
		releaseLabel = text;
	}

	public final void setLoadingLabel(String text) {
		loadingLabel = text;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = super.onTouchEvent(event);
		showLabel();
		return handled;
	}

	@Override
	public void onRefreshComplete() {
		super.onRefreshComplete();
		showLabel();
	}

	private void showLabel() {
		label.setText(state == State.REFRESHING ? loadingLabel
				: state == State.RELEASE_TO_REFRESH ? releaseLabel : pullLabel);
	}
}
