/*
 * Shows an album as a RecyclerView grid whose rows are picked by each image's upload status, which
 * is looked up from the item's real file path through BlockChainAlbumUtils, with id -2 marking a
 * tips row. onCreateViewHolder maps each status to one of several layouts, and onBindViewHolder
 * fills each MediaGrid with a shared placeholder and a cached thumbnail size. Thumbnail taps are
 * passed on to listener, and delete taps on error rows go to deleteListener. The list mDatas can
 * be reset, have single entries removed or have one row refreshed by path. The RecyclerView must
 * use a GridLayoutManager by the first bind.
 */
package com.caldebex.photon.camera

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldebex.photon.R
import com.caldebex.photon.utils.BitmapUtils
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.internal.ui.widget.CheckView
import com.zhihu.matisse.internal.ui.widget.MediaGrid

class BlockChainAlbumAdapter(var context: Context, var recyclerView: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    MediaGrid.OnMediaGridClickListener {
    private var mImageResize = 0
    private var mPlaceholder: Drawable? = null
    val mDatas: MutableList<Item> = ArrayList<Item>()
    var listener: MediaGrid.OnMediaGridClickListener? = null
    private var deleteListener: OnDeleteListener? = null
    /**
     * Keeps i equal to the adapter position by also counting the tips row, then refreshes only the
     * first item whose resolved path equals path. The rebind calls getItemViewType again, so a
     * changed status can switch the row to another holder type.
     */
    fun updatePicStatus(path: String?) {
        var i = 0
        for (item in mDatas) {
            if (item.id == -2L) {
                i++
                continue
            }
            val imagepath = BitmapUtils.getRealFilePath(context, item.contentUri)
            if (path == imagepath) {
                notifyItemChanged(i)
                return
            }
            i++
        }
    }

    /**
     * The loop does not stop at a match, so index ends at the last item with this uri and only
     * that one is removed; a full refresh follows.
     */
    fun deleteImage(uri: Uri?) {
        var index = -1
        var i = 0
        for (item in mDatas) {
            if (uri == item.contentUri) {
                index = i
            }
            i++
        }
        if (index > -1) {
            mDatas.removeAt(index)
            notifyDataSetChanged()
        }
    }

    /**
     * Copies the entries into mDatas, so later changes to datas do not reach the adapter until
     * this is called again.
     */
    fun replaceDatas(datas: List<Item>) {
        mDatas.clear()
        mDatas.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Called with the item of an error row whose delete icon was tapped.
     */
    fun interface OnDeleteListener {
        fun delete(item: Item?)
    }

    class NormalVH(var view: View) : RecyclerView.ViewHolder(view) {
        var mediaGrid: MediaGrid

        init {
            // The inflated root itself must be a MediaGrid, or this cast throws.
            mediaGrid = view as MediaGrid
        }
    }

    class UpLoadingVH(var view: View) : RecyclerView.ViewHolder(view) {
        var mediaGrid: MediaGrid

        init {
            mediaGrid = view.findViewById(R.id.media_grid)
        }
    }

    class ErrorVH(var view: View) : RecyclerView.ViewHolder(view) {
        var mediaGrid: MediaGrid
        var delete: ImageView
        var failedReason: TextView

        init {
            mediaGrid = view.findViewById(R.id.media_grid)
            delete = view.findViewById(R.id.album_delete)
            failedReason = view.findViewById(R.id.failereasoon)
        }
    }

    class TipsVH(var view: View) : RecyclerView.ViewHolder(view)

    init {
        /**
         * One drawable, handed to every MediaGrid while binding.
         */
        mPlaceholder = ColorDrawable(ResourcesCompat.getColor(context.resources, R.color.design_load_image_default_color, null))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Matches the -2 that getItemViewType returns for the tips entry.
        if (viewType == -2) {
            return TipsVH(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_block_album_tips, parent, false))
        }
        when (viewType) {
            BlockChainAlbumUtils.STATUS_UPLOADING -> return UpLoadingVH(LayoutInflater.from(parent.context)
                .inflate(R.layout.media_grid_uploading, parent, false))
            BlockChainAlbumUtils.STATUS_UPLOAD_ERROR, BlockChainAlbumUtils.STATUS_UPLOAD_SUCCESS_SAVE_FAILED, BlockChainAlbumUtils.STATUS_UPLOAD_FAILED_NOTIMES -> return ErrorVH(LayoutInflater.from(parent.context)
                .inflate(R.layout.media_grid_error, parent, false))
            BlockChainAlbumUtils.STATUS_UPLOAD_DONE -> return NormalVH(LayoutInflater.from(parent.context)
                .inflate(R.layout.media_grid_item, parent, false))
        }
        // Any status not matched above gets the normal grid layout.
        return NormalVH(LayoutInflater.from(parent.context).inflate(R.layout.media_grid_item, parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        val item: Item = mDatas.get(position)
        // an id of -2 marks the tips entry
        if (item.id == -2L) {
            return -2
        }
        // The status is derived again on every call, so the same item can move to a different view
        // type between binds.
        val path: String? = BitmapUtils.getRealFilePath(context, item.contentUri)
        return BlockChainAlbumUtils.getImageStatus(path)
    }

    override fun onThumbnailClicked(thumbnail: ImageView?, item: Item?, holder: RecyclerView.ViewHolder?) {
        listener?.onThumbnailClicked(thumbnail, item, holder)
    }

    override fun onCheckViewClicked(checkView: CheckView?, item: Item?, holder: RecyclerView.ViewHolder?) {}
    /**
     * Computed once and cached; a result of 0 is not cached and is recomputed on the next call.
     * Example: width 1080, spacing 4 and 3 spans give 1080 - 8 = 1072, 1072 / 3 = 357 by integer
     * division, and with a thumbnailScale of 0.5 that is 178.5, truncated to 178.
     */
    private fun getImageResize(context: Context): Int {
        if (mImageResize == 0) {
            // Throws if the RecyclerView has no layout manager or one that is not a
            // GridLayoutManager.
            val lm = recyclerView.layoutManager!! as GridLayoutManager
            val spanCount = lm.spanCount
            val availableWidth = (context.resources.displayMetrics.widthPixels
                    - context.resources.getDimensionPixelSize(R.dimen.media_grid_spacing) * (spanCount - 1))
            mImageResize = (availableWidth / spanCount * SelectionSpec.getInstance().thumbnailScale).toInt()
        }
        return mImageResize
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Item = mDatas.get(position)
        // All three MediaGrid holders are bound the same way; a TipsVH gets no binding.
        if (holder is UpLoadingVH) {
            holder.mediaGrid.preBindMedia(MediaGrid.PreBindInfo(getImageResize(context),
                mPlaceholder,
                false, holder))
            holder.mediaGrid.bindMedia(item)
            holder.mediaGrid.setOnMediaGridClickListener(this)
        } else if (holder is NormalVH) {
            holder.mediaGrid.preBindMedia(MediaGrid.PreBindInfo(getImageResize(context),
                mPlaceholder,
                false, holder))
            holder.mediaGrid.bindMedia(item)
            holder.mediaGrid.setOnMediaGridClickListener(this)
        } else if (holder is ErrorVH) {
            holder.mediaGrid.preBindMedia(MediaGrid.PreBindInfo(getImageResize(context),
                mPlaceholder,
                false, holder))
            holder.mediaGrid.bindMedia(item)
            holder.mediaGrid.setOnMediaGridClickListener(this)
            // Captures the item from this bind, and each rebind replaces the listener, so a
            // recycled row deletes its current item.
            holder.delete.setOnClickListener(View.OnClickListener {
                if (deleteListener != null) deleteListener!!.delete(
                    item
                )
            })
            // The status here is looked up by contentUri rather than by path, and it picks the
            // message. The no-times status gets its own text, and every other error status gets
            // the generic upload-failed text.
            val status: Int = BlockChainAlbumUtils.getImageStatus(item.contentUri)
            if (status == BlockChainAlbumUtils.STATUS_UPLOAD_FAILED_NOTIMES) {
                holder.failedReason.text = context.getString(R.string.block_camera_notimes)
            } else {
                holder.failedReason.text = context.resources.getString(R.string.string_camera_upload_failed)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun getDeleteListener(): OnDeleteListener? {
        return deleteListener
    }

    fun setDeleteListener(deleteListener: OnDeleteListener?) {
        this.deleteListener = deleteListener
    }
}
