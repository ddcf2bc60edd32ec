/*
 * List adapter base for a single row type: getView inflates a view and tags it with a new
 * RowHolder only when no recycled view is given, otherwise reuses the recycled view's tag. In both
 * cases it records the position and then calls bindView.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class SimpleListAdapter<T> extends BaseAdapter {

    protected ArrayList<T> items = null;

    public SimpleListAdapter(final ArrayList<T> data) {
	super();
	items = data;
    }

    @Override
    public int getCount() {
	return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(final int position) {
	// Positions at or past the list size return null instead of throwing.
	return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(final int position) {
	return 0;
    }

    @Override
    public View getView(final int position, final View v,
	    final ViewGroup parent) {
	View view = v;
	RowHolder holder = null;
	if (view == null) {
	    view = createView(LayoutInflater.from(parent.getContext()));
	    holder = createHolder(view);
	    view.setTag(holder);
	} else {
	    // A recycled view must carry a RowHolder tag from this adapter, or the cast or the
	    // position write below fails.
	    holder = (RowHolder) view.getTag();
	}
	// Set before bindView, so bindView can read holder.position.
	holder.position = position;
	bindView(position, holder);
	return view;
    }

    protected abstract View createView(LayoutInflater inflater);

    protected abstract RowHolder createHolder(View v);

    protected abstract void bindView(int position, RowHolder holder);

    /**
     * Returns the backing list itself; changes made through it need notifyDataSetChanged to show.
     */
    public final ArrayList<T> getItems() {
	return items;
    }
}
