// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): MultipleItemRvAdapter (with its provider
// delegate), written from its callers.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

/**
 * An adapter that hands each view type to the provider registered for it in {@link #registerItemProvider()}.
 * {@link #finishInitialize()} (re)builds the provider table.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        setMultiTypeDelegate(new MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T t) {
                return getViewType(t);
            }
        });
        registerItemProvider();
        SparseArray<BaseItemProvider> providers = mProviderDelegate.getItemProviders();
        for (int i = 0; i < providers.size(); i++) {
            getMultiTypeDelegate().registerItemType(providers.keyAt(i), providers.valueAt(i).layout());
        }
    }

    public abstract void registerItemProvider();

    protected abstract int getViewType(T t);

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? getViewType(item) : -255;
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no provider registered for view type " + viewType);
        }
        provider.mContext = parent.getContext();
        return createBaseViewHolder(parent, provider.layout());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(final V helper, final T item) {
        final BaseItemProvider<T, V> provider = mProviderDelegate.getItemProviders().get(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        final int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, position);
        if (getOnItemClickListener() == null) {
            helper.itemView.setOnClickListener(v -> provider.onClick(helper, item, position));
        }
        if (getOnItemLongClickListener() == null) {
            helper.itemView.setOnLongClickListener(v -> provider.onLongClick(helper, item, position));
        }
    }

    /** The providers of an adapter, by view type. */
    public static class ProviderDelegate {
        private final SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

        public void registerProvider(BaseItemProvider provider) {
            if (provider == null) {
                throw new IllegalArgumentException("ItemProvider can not be null");
            }
            mItemProviders.put(provider.viewType(), provider);
        }

        public SparseArray<BaseItemProvider> getItemProviders() {
            return mItemProviders;
        }
    }
}
