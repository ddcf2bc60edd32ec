package app.chat.ui;

public interface LoadMoreListener {

	/**
	 * Called when the list reaches the last item
	 * (the last item is visible to the user)
	 * A call to {@link ListViewAndLoadMore#finishLoading()} is expected
	 * to indicate that the loading has completed.
	 */
	void onLoadMore();
}
