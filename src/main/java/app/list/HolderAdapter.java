/*
 * List adapter base for rows of several types: getView reuses a recycled row only when its tagged
 * ItemHolder was built for the same type, and otherwise inflates a new view and holder. For a new
 * row it calls getItemType, createView, createHolder and bindView in that order; a reused row gets
 * only getItemType and bindView.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class HolderAdapter<T> extends BaseAdapter {

    protected ArrayList<T> items = null;

    public HolderAdapter(final ArrayList<T> data) {
	super();
	items = data;
    }

    @Override
    public int getCount() {
	return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(final int position) {
	// Positions at or past the list size return null instead of throwing.
	return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(final int position) {
	// Every row reports id 0.
	return 0;
    }

    @Override
    public View getView(final int position, final View v,
	    final ViewGroup parent) {
	final Object ret = v != null ? v.getTag() : null;
	// The tag must be an ItemHolder or null; any other tag type makes this cast throw.
	ItemHolder holder = ret != null ? (ItemHolder) ret : null;
	final int currentViewType = getItemType(position);
	// A recycled row is only reused when it was built for the same view type.
	boolean canReuse = holder != null && currentViewType == holder.viewType;
	View view = canReuse ? v : null;
	if (view == null) {
	    view = createView(currentViewType, LayoutInflater.from(parent
		    .getContext()));
	    holder = createHolder(view);
	    view.setTag(holder);
	    // A freshly built row always gets bound, so the flag is forced true.
	    canReuse = true;
	}
	if (canReuse) {
	    // bindView runs before viewType and position are updated, so inside it holder.position
	    // still holds the row's previous position (0 for a new holder); use the position argument.
	    bindView(position, holder);
	}
	// createHolder may return null, so the bookkeeping is skipped then; the stored viewType is
	// what the next call compares against.
	if (holder != null) {
	    holder.viewType = currentViewType;
	    holder.position = position;
	}
	return view;
    }

    protected abstract int getItemType(int position);

    protected abstract View createView(int type, LayoutInflater inflater);

    protected abstract ItemHolder createHolder(View v);

    protected abstract void bindView(int position, ItemHolder holder);

}
