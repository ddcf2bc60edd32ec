/*
 * ListView that adds a loading footer and asks a LoadMoreListener for more items when scrolling
 * reaches the end. Each constructor calls initFooter, which adds the footer and registers the view
 * as its own scroll listener. onScrollStateChanged records the last scroll state, and onScroll
 * uses it with the loading flag to fire onLoadMore once, until finishLoading clears the flag.
 */
package app.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.privaty.R;

public class ListViewAndLoadMore extends ListView implements
		AbsListView.OnScrollListener {

	private LayoutInflater inflater;

	private RelativeLayout footerView;

	private ProgressBar loadMoreProgress;
	/**
	 * True from the moment onLoadMore fires until finishLoading is called, which blocks repeated
	 * requests while the caller loads.
	 */
	private boolean loading = false;
	/**
	 * Starts at -1, which differs from SCROLL_STATE_IDLE, so a load can start before any
	 * scroll-state change has been reported.
	 */
	private int lastScrollState = -1;

	private TextView footerText;
	private String loadingText;

	private LoadMoreListener loadMoreListener;

	
	public ListViewAndLoadMore(Context context) {
		super(context);
		initFooter(context);
	}

	public ListViewAndLoadMore(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooter(context);
	}

	public ListViewAndLoadMore(Context context, AttributeSet attrs, int defStyle) {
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

	public final void finishLoading() {
		loading = false;
	}


	public final void setLoadMoreListener(final LoadMoreListener listener) {
		loadMoreListener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
		if (loadMoreListener != null) {
			// When every item fits on screen there is nothing further to reveal, so the footer's
			// text and progress are hidden.
			if (visibleItemCount == totalItemCount) {
				footerText.setVisibility(View.GONE);
				loadMoreProgress.setVisibility(View.GONE);
			} else {
				// Example: first visible 40, visible 10, total 50 gives 50 >= 50, so the last row
				// is on screen.
				boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;

				// A scroll callback arriving while the last reported state is idle does not start
				// a load.
				if (!loading && loadMore && lastScrollState != SCROLL_STATE_IDLE) {

					loadMoreProgress.setVisibility(View.VISIBLE);
					footerText.setVisibility(View.VISIBLE);

					loading = true;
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
		lastScrollState = scrollState;
	}


}
