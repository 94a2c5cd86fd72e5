// Stand-in for the maker's multi-type list adapter (stark.common.basic.adaptermutil.StkProviderMultiAdapter), on BaseRecyclerViewAdapterHelper: items are type 1, a null item is a blank.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public StkProviderMultiAdapter() {
        this(1);
    }

    /**
     * @param spanCount the columns a blank row ({@link StkEmptyProvider}) fills in a grid
     */
    public StkProviderMultiAdapter(int spanCount) {
        setGridSpanSizeLookup((manager, viewType, position) ->
                getItemProvider(viewType) instanceof StkEmptyProvider ? spanCount : 1);
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return data.get(position) == null ? StkSingleSpanProvider.TYPE_BLANK : 1;
    }
}
