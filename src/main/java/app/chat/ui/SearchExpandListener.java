/*
 * Callback pair that ExpandableSearchView invokes after its action view expands or collapses.
 */
package app.chat.ui;

public interface SearchExpandListener {

	void onExpanded();
	void onCollapsed();

}
