package app.chat.ui;

/**
 * Callback for PullToRefreshListViewAndLoadMore when its last row scrolls into view.
 */
public interface PullLoadMoreListener {

	/**
	 * Called when the list reaches the last item
	 * (the last item is visible to the user)
	 * A call to {@link PullToRefreshListViewAndLoadMore#finishLoading()} is expected
	 * to indicate that the loading has completed.
	 */
	void onLoadMore();
}
