/*
 * Per-row state for HolderAdapter: view type, position and owning adapter.
 */
package app.list;

public class ItemHolder {

    public int viewType;
    public int position;

    final HolderAdapter adapter;

    public ItemHolder(final HolderAdapter ref) {
	adapter = ref;
    }

}
