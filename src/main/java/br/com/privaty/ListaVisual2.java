package br.com.privaty;

import android.content.Context;
import android.util.AttributeSet;

import app.chat.ui.PullToRefreshListViewAndLoadMore;

import eu.erikw.PullToRefreshListView;

/**
 * Conversations list: pull to reload, scroll to the end to load more.
 */
public final class ListaVisual2 extends PullToRefreshListViewAndLoadMore {

	public ListaVisual2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Forwards to setOnRefreshListener; a pull to reload reaches the given listener.
	 */
	public final void setReloadListener(PullToRefreshListView.OnRefreshListener listener) {
		setOnRefreshListener(listener);
	}
}
