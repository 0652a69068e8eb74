// Stand-in for the Matisse fork (com.zhihu.matisse.internal.ui.MediaSelectionFragment), written from its callers; its
// view is built in code.
package com.zhihu.matisse.internal.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.adapter.AlbumMediaAdapter;
import com.zhihu.matisse.internal.ui.widget.MediaGridInset;

/** The grid of one album's items, scrolled to a given position, checking into the given selection. */
public class MediaSelectionFragment extends Fragment implements AlbumMediaCollection.AlbumMediaCallbacks {

    public static final String EXTRA_ALBUM = "extra_album";
    private static final String EXTRA_POSITION = "extra_position";

    private final AlbumMediaCollection mAlbumMediaCollection = new AlbumMediaCollection();
    private RecyclerView mRecyclerView;
    private AlbumMediaAdapter mAdapter;
    private SelectedItemCollection mSelectionCollection;
    private AlbumMediaAdapter.CheckStateListener mCheckStateListener;
    private AlbumMediaAdapter.OnMediaClickListener mOnMediaClickListener;

    public static MediaSelectionFragment newInstance(Album album, int position) {
        MediaSelectionFragment fragment = new MediaSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ALBUM, album);
        args.putInt(EXTRA_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSelectionCollection(SelectedItemCollection collection) {
        mSelectionCollection = collection;
    }

    public void setCheckStateListener(AlbumMediaAdapter.CheckStateListener listener) {
        mCheckStateListener = listener;
        if (mAdapter != null) {
            mAdapter.registerCheckStateListener(listener);
        }
    }

    public void setOnMediaClickListener(AlbumMediaAdapter.OnMediaClickListener listener) {
        mOnMediaClickListener = listener;
        if (mAdapter != null) {
            mAdapter.registerOnMediaClickListener(listener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecyclerView = new RecyclerView(inflater.getContext());
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mRecyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Album album = requireArguments().getParcelable(EXTRA_ALBUM);
        SelectionSpec spec = SelectionSpec.getInstance();
        if (mSelectionCollection == null) {
            mSelectionCollection = new SelectedItemCollection(requireContext());
        }
        int spacing = (int) (4 * getResources().getDisplayMetrics().density);
        // The span count always comes from spec.spanCount here, unlike Matisse, which derives it
        // from gridExpectedSize and the screen width when that size is above zero.
        mRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spec.spanCount));
        mRecyclerView.addItemDecoration(new MediaGridInset(spec.spanCount, spacing, false));
        mAdapter = new AlbumMediaAdapter(requireContext(), mSelectionCollection, mRecyclerView);
        mAdapter.setAlbum(album);
        mAdapter.registerCheckStateListener(mCheckStateListener);
        mAdapter.registerOnMediaClickListener(mOnMediaClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mAlbumMediaCollection.onCreate(requireActivity(), this);
        mAlbumMediaCollection.load(album, spec.capture);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAlbumMediaCollection.onDestroy();
    }

    /** Redraws the checks after the selection changed elsewhere. */
    public void refreshSelection() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void notifyDataChanged() {
        refreshSelection();
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        mAdapter.swapCursor(cursor);
        int position = requireArguments().getInt(EXTRA_POSITION);
        if (position > 0 && position < mAdapter.getItemCount()) {
            mRecyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onAlbumMediaReset() {
        if (mAdapter != null) {
            mAdapter.swapCursor(null);
        }
    }
}
