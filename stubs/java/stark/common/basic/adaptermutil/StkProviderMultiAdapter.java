// Stand-in for the maker's app framework (stark.common): the multi-provider list adapter.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * Each adapter holds providers of one view type, so every row is of the type its providers report.
 */
public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private int mItemType;

    public StkProviderMultiAdapter() {
    }

    /**
     * The number the callers pass (1 or 2) changes nothing here: the screen's layout manager lays
     * the rows out.
     */
    public StkProviderMultiAdapter(int type) {
    }

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        mItemType = provider.getItemViewType();
        super.addItemProvider(provider);
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return mItemType;
    }

    /**
     * @return the number of data items, leaving out any header or footer rows
     */
    public int getRealDataCount() {
        return getData().size();
    }
}
