package br.com.privaty;

import android.content.Context;
import android.util.AttributeSet;

import app.chat.ui.ListViewAndLoadMore;

/**
 * Contacts list: scroll to the end to load more.
 */
public final class ListaVisual3 extends ListViewAndLoadMore {

	/**
	 * The two-argument constructor lets the list be built from a layout.
	 */
	public ListaVisual3(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
