/*
 * SearchView that forwards action-view expand and collapse events to an optional
 * SearchExpandListener. It notifies only after the base class has changed state, and only when the
 * iconified state matches the event.
 */
package app.chat.ui;

import android.content.Context;

import com.actionbarsherlock.widget.SearchView;

public final class ExpandableSearchView extends SearchView {

	private SearchExpandListener listener;
	
	public ExpandableSearchView(final Context context) {
		super(context);
	}

	public final void setExpandListener(final SearchExpandListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onActionViewCollapsed() {
		super.onActionViewCollapsed();
		// only notify when the view really left the expanded state
		if (isIconified() && listener != null) {
			listener.onCollapsed();
		}
	}

	@Override
	public final void onActionViewExpanded() {
		super.onActionViewExpanded();
		// Checked after super so the listener fires only once the view is actually expanded; with
		// no listener set, nothing is called.
		if (!isIconified() && listener != null) {
			listener.onExpanded();
		}
	}

}
