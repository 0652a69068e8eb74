/*
 * Shows the images of one album directory in a three-column grid whose first cell spans the full
 * width, and reacts to thumbnail taps according to each image's upload status. onCreate starts an
 * AlbumCollection query. onAlbumLoad takes the album at cursor row 1 and loads its media through
 * AlbumMediaCollection. A placeholder row is put in front of the media items before they reach the
 * adapter. Afterwards, upload callbacks from BlockChainUpLoadManager and EventBus events for
 * deletion and path changes update single cells through the adapter. Deleting an image removes the
 * file, its thumbnail and its MediaStore row, and only happens after the user confirms.
 */
package com.caldebex.photon.camera

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.database.MergeCursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.event.AlbumReset
import com.caldebex.photon.event.DeleteImageEvent
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.vip.VipManager
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.widget.dialog.VipDialog
import com.kennyc.view.MultiStateView
import com.zhihu.matisse.internal.entity.Album
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.internal.loader.AlbumMediaLoader
import com.zhihu.matisse.internal.model.AlbumCollection
import com.zhihu.matisse.internal.model.AlbumMediaCollection
import com.zhihu.matisse.internal.model.SelectedItemCollection
import com.zhihu.matisse.internal.ui.widget.CheckView
import com.zhihu.matisse.internal.ui.widget.MediaGrid
import com.zhihu.matisse.internal.ui.widget.MediaGridInset
import kotlinx.android.synthetic.main.activity_block_chain_album.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.io.File

class BlockChainAlbumActivity : PBaseActivity<BasePresenter>(), AlbumCollection.AlbumCallbacks, UploadCallBack, BlockChainAlbumAdapter.OnDeleteListener {
    private var adapter: BlockChainAlbumAdapter? = null
    val TAG = "BlockChainAlbumActivityRecord"
    private val mAlbumCollection = AlbumCollection()
    private val albumMediaCollection = AlbumMediaCollection()
    private var album: Album? = null
    var spec: SelectionSpec? = null
    /**
     * Reused list that is cleared and refilled on every media load; index 0 always holds the
     * placeholder item.
     */
    val datas: MutableList<Item> = ArrayList()

    override fun setContentViewId(): Int = R.layout.activity_block_chain_album
    override fun createPresenter(): BasePresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spec = SelectionSpec.getCleanInstance()
        spec?.uploadType = 2
        // The adapter is created here, before loadAlbums is called, so that it exists when the
        // load callbacks arrive; every later use goes through adapter?., which would silently drop
        // the data if the adapter were missing.
        initRecyclerView(savedInstanceState)
        BlockChainUpLoadManager.registerCallback(this)
        mAlbumCollection.setDirectoryName("区块链相机")
        mAlbumCollection.onCreate(this, this)
        // Saved state is restored before loadAlbums so that the query starts from it.
        mAlbumCollection.onRestoreInstanceState(savedInstanceState)
        mAlbumCollection.loadAlbums()
        LogUtils.dTag(TAG, "开始查询----${System.currentTimeMillis()}")
    }

    companion object {
        @JvmStatic
        fun launchActivity(context: Context?) {
            context?.startActivity(Intent(context, BlockChainAlbumActivity::class.java))
        }
    }

    override fun initView() {
        // Registration here is paired with the unregister call in onDestroy; it must happen before
        // the @Subscriber methods can receive DeleteImageEvent or AlbumReset.
        EventBus.getDefault().register(this)
        title_view.text = getString(R.string.string_camera_album)
        back_button.setImageResource(R.drawable.icon_close_black)
        back_button.setOnClickListener {
            // safeClick filters out rapid repeated taps so that one gesture does not call finish
            // more than once.
            if (FastClickUtils.safeClick()) {
                finish()
            }
        }
        empty_content.text = getString(R.string.empty_camera_album)
    }

    private fun initRecyclerView(savedInstanceState: Bundle?) {
        val spacing = resources.getDimensionPixelSize(R.dimen.media_grid_spacing)
        // Three columns with a header flag, matching the span lookup below, where only position 0
        // is full width.
        val inset = MediaGridInset(3, spacing, false).apply {
            setHasHeader(true)
        }
        recycler_view.addItemDecoration(inset)
        val selectedCollection = SelectedItemCollection(this)
        selectedCollection.onCreate(savedInstanceState)
        adapter = BlockChainAlbumAdapter(this, recycler_view)
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // For example, position 0 returns 3 and fills the whole row, while position 1 returns
            // 1 and takes one of the three columns.
            override fun getSpanSize(position: Int): Int = if (position == 0) 3 else 1
        }
        recycler_view.layoutManager = layoutManager
        recycler_view.adapter = adapter
        adapter?.setDeleteListener(this)
        adapter?.listener = object : MediaGrid.OnMediaGridClickListener {
            override fun onCheckViewClicked(checkView: CheckView?, item: Item?, holder: RecyclerView.ViewHolder?) {
            }

            override fun onThumbnailClicked(thumbnail: ImageView?, item: Item?, holder: RecyclerView.ViewHolder?) {
                // The integer status comes from BlockChainAlbumUtils for the item's uri; statuses
                // other than 5, 3, 2 and 4 do nothing.
                val imageStatus = BlockChainAlbumUtils.getImageStatus(item?.uri)
                when (imageStatus) {
                    5 -> {
                        VipManager.getInstance(this@BlockChainAlbumActivity).run {
                            // This return sits inside the inline run block, so it leaves
                            // onThumbnailClicked itself; when the count is zero or below,
                            // createImage is skipped whether or not the dialog was shown.
                            if (getBlockCameraCount() <= 0) {
                                if (invaildateVipStatus(this@BlockChainAlbumActivity, VipManager.VipCheckType.BLOCK_CAMERA_ALBUM)) {
                                    VipDialog().show(supportFragmentManager, "BlockChainAlbumActivity")
                                }
                                return
                            }
                        }
                        BlockChainAlbumUtils.createImage(item?.uri)
                    }
                    3 -> {
                        BlockChainPreviewActivity.launchActivity(this@BlockChainAlbumActivity, album, item?.contentUri)
                    }
                    // The image is marked as uploading and its cell is refreshed by real file path
                    // before createImage is called.
                    2, 4 -> {
                        BlockChainAlbumUtils.uploading(BitmapUtils.getRealFilePath(this@BlockChainAlbumActivity, item?.uri))
                        adapter?.updatePicStatus(BitmapUtils.getRealFilePath(this@BlockChainAlbumActivity, item?.uri))
                        BlockChainAlbumUtils.createImage(item?.uri)
                    }
                }
            }
        }
    }

    override fun onAlbumLoad(cursor: Cursor?) {
        // Row 0 is read only for its count, and an empty result stops here with the empty state
        // shown; the album that is actually loaded is the one at row 1.
        cursor?.moveToFirst()
        if (Album.valueOf(cursor).count == 0L) {
            state_view?.viewState = MultiStateView.VIEW_STATE_EMPTY
            return
        }
        LogUtils.dTag(TAG, "查询相册完成----${System.currentTimeMillis()}")
        state_view?.viewState = MultiStateView.VIEW_STATE_CONTENT
        cursor?.moveToPosition(1)
        album = Album.valueOf(cursor)
        albumMediaCollection.onCreate(this, object : AlbumMediaCollection.AlbumMediaCallbacks {
            override fun onAlbumMediaLoad(cursor: Cursor?) {
                // Placeholder row for the capture entry shown at position 0
                val captureCursor = MatrixCursor(AlbumMediaLoader.PROJECTION).apply {
                    // The id -2 marks this placeholder; resetAlbum uses the same id to skip it.
                    addRow(arrayOf<Any>(-2L, "Capture", "image/jpeg", 0, 0))
                }
                datas.clear()
                val result = MergeCursor(arrayOf(captureCursor, cursor))
                result.moveToFirst()
                // A do-while is safe here because the placeholder row guarantees that result has
                // at least one row.
                do {
                    datas.add(Item.valueOf(result))
                } while (result.moveToNext())
                adapter?.replaceDatas(datas)
                LogUtils.d("更新图片" + datas.size)
                // The media collection is torn down after its first result, so later media changes
                // are not delivered back to this callback.
                albumMediaCollection.onDestroy()
            }

            override fun onAlbumMediaReset() {
            }
        })
        albumMediaCollection.load(album, false)
        // The album collection is also torn down right after its first result; onDestroy calls
        // both teardowns again.
        mAlbumCollection.onDestroy()
    }

    override fun onAlbumReset() {
        LogUtils.d("onAlbumReset")
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        albumMediaCollection.onDestroy()
        mAlbumCollection.onDestroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Each upload callback runs the interface's default behaviour first and then refreshes the
     * cell that matches the original path.
     */
    override fun onUploadDataChanged(upLoadImageBean: UpLoadImageBean?) {
        super.onUploadDataChanged(upLoadImageBean)
        adapter?.updatePicStatus(upLoadImageBean?.originalPathurl)
    }

    override fun complete(upLoadImageBean: UpLoadImageBean?) {
        super.complete(upLoadImageBean)
        adapter?.updatePicStatus(upLoadImageBean?.originalPathurl)
    }

    override fun error(upLoadImageBean: UpLoadImageBean?) {
        super.error(upLoadImageBean)
        adapter?.updatePicStatus(upLoadImageBean?.originalPathurl)
    }

    override fun onCancle(upLoadImageBean: UpLoadImageBean) {
        super.onCancle(upLoadImageBean)
        adapter?.updatePicStatus(upLoadImageBean.originalPathurl)
    }

    @Subscriber
    fun deleteImage(event: DeleteImageEvent) {
        adapter?.deleteImage(event.uri)
        LogUtils.d("deleteImage---${event.uri}")
        val size = adapter?.mDatas?.size ?: 0
        // The placeholder always counts as one item, so a size of 1 or less means no real images
        // are left; for example, deleting one of two items leaves 1 and shows the empty state.
        if (size <= 1) {
            state_view?.viewState = MultiStateView.VIEW_STATE_EMPTY
        }
    }

    override fun delete(item: Item?) {
        MaterialDialog.Builder(this)
                .content(R.string.dialog_delete_image)
                .positiveText(R.string.action_delete)
                .negativeText(R.string.action_cancel)
                .onPositive { dialog, _ ->
                    val file = File(BitmapUtils.getRealFilePath(this, item?.contentUri))
                    if (file.exists()) {
                        file.delete()
                        BlockChainAlbumUtils.deleteThumb(BitmapUtils.getRealFilePath(this, item?.contentUri))
                        // The MediaStore row is matched by its _data column, so the media index no
                        // longer lists the deleted path.
                        contentResolver?.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", arrayOf(BitmapUtils.getRealFilePath(this, item?.contentUri)))
                        // A rescan of the removed path is followed by a scanner broadcast for the
                        // uri that the scan returns.
                        MediaScannerConnection.scanFile(this@BlockChainAlbumActivity, arrayOf(BitmapUtils.getRealFilePath(this, item?.contentUri)), null, object : MediaScannerConnection.OnScanCompletedListener {
                            override fun onScanCompleted(path: String?, uri: Uri?) {
                                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                            }
                        })
                        // The cell is removed locally right away instead of waiting for a reload.
                        adapter?.deleteImage(item?.contentUri)
                    }
                    dialog.dismiss()
                }
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }
                .build().show()
    }

    @Subscriber
    fun resetAlbum(reset: AlbumReset) {
        // Items whose resolved file path equals oldPath get newUri and only their cell is redrawn;
        // the placeholder is skipped by its -2 id.
        adapter?.mDatas?.forEachIndexed { index, item ->
            if (item.id != -2L && BitmapUtils.getRealFilePath(this, item.uri) == reset.oldPath) {
                item.uri = reset.newUri
                adapter?.notifyItemChanged(index)
            }
        }
    }
}
