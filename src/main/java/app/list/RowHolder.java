/*
 * Per-row state for SimpleListAdapter: last bound position and owning adapter.
 */
package app.list;

public class RowHolder {

    public int position;

    final SimpleListAdapter adapter;

    public RowHolder(final SimpleListAdapter ref) {
	adapter = ref;
    }
}
