/*
 * Pull-to-refresh list from eu.erikw that also asks a PullLoadMoreListener for more items at the
 * bottom. Each constructor calls initFooter to add the footer and register the view as its own
 * scroll listener. onScrollStateChanged records the last state, onScroll starts a load when the
 * end is reached, and finishLoading ends it. The loading flag and the inherited state field are
 * set together, so callers must call finishLoading after each onLoadMore.
 */
package app.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.privaty.R;

import eu.erikw.PullToRefreshListView;

/**
 * Pull-to-refresh list with the same bottom load-more footer; a load-more also puts the inherited
 * state into REFRESHING, so the two loads share that state.
 */
public class PullToRefreshListViewAndLoadMore extends PullToRefreshListView implements 
		AbsListView.OnScrollListener  {


	private LayoutInflater inflater;

	private RelativeLayout footerView;
	private ProgressBar loadMoreProgress;
	/**
	 * True from onLoadMore until finishLoading; prevents a second request while one is pending.
	 */
	private boolean loading = false;
	/**
	 * Starts at -1, not SCROLL_STATE_IDLE, so a load can start before any scroll-state change is
	 * reported.
	 */
	private int lastScrollState = -1;

	private TextView footerText;
	private String loadingText;

	private PullLoadMoreListener loadMoreListener;

	public PullToRefreshListViewAndLoadMore(Context context) {
		super(context);
		initFooter(context);
	}

	public PullToRefreshListViewAndLoadMore(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooter(context);
	}

	public PullToRefreshListViewAndLoadMore(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initFooter(context);
	}

	private void initFooter(Context context) {
		loadingText = context.getString(R.string.ptr_loading);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = (RelativeLayout) inflater.inflate(R.layout.ptr_footer, this, false);
		loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.load_more_progressBar);
		footerText = (TextView) footerView.findViewById(R.id.ptr_id_text);
		footerText.setText(loadingText);
		footerText.setVisibility(View.GONE);
		addFooterView(footerView);
		// The view is its own scroll listener; another setOnScrollListener call would replace it
		// and stop load-more.
		setOnScrollListener(this);
	}

	/**
	 * Clears the load-more flag and returns state to PULL_TO_REFRESH, also ending any refresh state
	 * set by onScroll.
	 */
	public final void finishLoading() {
		loading = false;
		// Assigned unconditionally, so it also resets a REFRESHING state that came from a pull
		// rather than from onScroll.
		state = State.PULL_TO_REFRESH;
	}


	public final void setLoadMoreListener(final PullLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
		if (loadMoreListener != null) {
			// When every item fits on screen there is nothing more to load, so the footer's text
			// and progress are hidden.
			if (visibleItemCount == totalItemCount) {
				footerText.setVisibility(View.GONE);
				loadMoreProgress.setVisibility(View.GONE);
			} else {
				// Example: first visible 40, visible 10, total 50 gives 50 >= 50, so the end of
				// the list is on screen.
				boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;

				// No load-more starts while pullRefreshing is set and state is already REFRESHING, so
				// it cannot overlap that state.
				if (!loading && loadMore && lastScrollState != SCROLL_STATE_IDLE
						&& (!pullRefreshing || state != State.REFRESHING)) {

					loadMoreProgress.setVisibility(View.VISIBLE);
					footerText.setVisibility(View.VISIBLE);

					loading = true;
					state = State.REFRESHING;
					if (loadMoreListener != null) {
						loadMoreListener.onLoadMore();
					}
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(final AbsListView view,
                                     final int scrollState) {
		// Remembered so onScroll can skip starting a load while the last reported state is idle.
		lastScrollState = scrollState;
	}

}
