package com.caldebex.photon.camera

import android.content.Context
import android.content.Intent
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.animation.ObjectAnimator

import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.event.DeleteImageEvent
import com.caldebex.photon.event.PreToolbarChangeEvent
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.ExifUtils
import com.caldebex.photon.utils.PixbeGlideEngine
import com.caldebex.photon.utils.PixbeToastUtils
import com.kennyc.view.MultiStateView
import com.zhihu.matisse.engine.ILoadImageListener
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils

import it.sephiroth.android.library.imagezoom.ImageViewTouch

import java.io.File

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class PreViewFragment :PBaseFragment<BasePresenter>(),UploadCallBack {
    /**
     * Media item being previewed, filled from the arguments by initView and null before that.
     */
    var item : Item ?= null
    /**
     * Set in onAttach when the host implements OnImageTapLisenter, and receives single taps on the
     * image.
     */
    var tapListener : OnImageTapLisenter ?= null
    /**
     * Decides whether ll_block_info is visible when the status is upload-done. It defaults to
     * true.
     */
    var showToolbar = true
    var copyRight : String? = ""
    /**
     * These two overrides only call the empty interface defaults.
     */
    override fun onCancle(upLoadImageBean: UpLoadImageBean) {
        super.onCancle(upLoadImageBean)
    }

    override fun onUploadDataChanged(upLoadImageBean: UpLoadImageBean?) {
        super.onUploadDataChanged(upLoadImageBean)
    }

    companion object{
        const val EXTRA_ITEM = "extra_item"
        const val EXTRA_SHOWTOOLBAR = "extra_showtoolbar"
        /**
         * Puts the item and flag into the fragment arguments rather than fields, so initView can
         * read them back.
         */
        fun newInstance(item: Item,showtoolbar : Boolean): PreViewFragment{
            val pre = PreViewFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_ITEM,item)
            bundle.putBoolean(EXTRA_SHOWTOOLBAR,showtoolbar)
            pre.arguments = bundle
            return pre
        }
    }
    /**
     * Replaces the whole arguments bundle and runs initView again, which rereads both values,
     * reloads the image and repeats its registration calls.
     */
    fun updateItem(item: Item,showtoolbar : Boolean){
        val bundle = Bundle()
        bundle.putParcelable(EXTRA_ITEM,item)
        bundle.putBoolean(EXTRA_SHOWTOOLBAR,showtoolbar)
        arguments = bundle
        initView()
    }

    override fun setFragmentView(): Int {
        return R.layout.activity_pre_view_fragment
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun initView() {
        // Falls back to true both when the key is missing and when arguments is null.
        showToolbar = arguments?.getBoolean(EXTRA_SHOWTOOLBAR,true) ?: true
        // After this, upload events reach start, progressChanged, complete and error below.
        BlockChainUpLoadManager.registerCallback(this)
        item = arguments?.getParcelable(EXTRA_ITEM)
        // Needed for the @Subscriber method preToolbarChanged to receive events.
        EventBus.getDefault().register(this)
        // initView assumes the fragment view already exists.
        view!!.findViewById<TextView>(R.id.tv_more).setOnClickListener {

            // The is-check skips the call when the host is not BlockChainPreviewActivity.
            activity.let {
                if(it is BlockChainPreviewActivity){
                    it.showExif()
                }
            }
        }
        // An empty listener still makes the label clickable, so it consumes its own taps.
        view!!.findViewById<TextView>(R.id.tv_uploading).setOnClickListener {  }
        item?.let { LoadImage(it) }
        view!!.findViewById<ImageViewTouch>(R.id.imagetouch).setSingleTapListener {
            tapListener?.tap()
        }
        // The retry button only exists inside the error state view, so it is looked up through
        // getView(VIEW_STATE_ERROR).
        view?.findViewById<MultiStateView>(R.id.state_view)?.getView(MultiStateView.VIEW_STATE_ERROR)
                ?.findViewById<TextView>(R.id.tv_retry)?.setOnClickListener {
                    BlockChainAlbumUtils.createImage(item?.contentUri)
                }
        // Runs last, so the first state shown matches the stored status.
        checkStatusView()
        // Unlike tv_more, this casts directly and so requires the host to be
        // BlockChainPreviewActivity.
        view!!.findViewById<ImageView>(R.id.exif_icon).setOnClickListener {
            (activity as BlockChainPreviewActivity).showExif()
        }
    }
    /**
     * Works only when the resolved file exists. It posts DeleteImageEvent first, then removes the
     * file, its thumbnail and the MediaStore row, rescans the path and tells the activity.
     * Otherwise it shows a toast with the path.
     */
    fun deleteImage(){
        val realFilePath = BitmapUtils.getRealFilePath(activity, item?.contentUri)
        val file =  File(realFilePath)
        if (file.exists()){
            EventBus.getDefault().post(DeleteImageEvent(item?.contentUri))
            file.delete()
            BlockChainAlbumUtils.deleteThumb(realFilePath)
            // Removes the MediaStore row whose DATA column equals the file path.
            context?.getContentResolver()?.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,MediaStore.Images.Media.DATA +"=?",arrayOf(realFilePath))
            MediaScannerConnection.scanFile(
                    context, arrayOf(realFilePath), null    // Files to scan (needs to be array)
            ) { path, uri ->

                // Called once file is scanned
                // Create intent that is going to be broadcast to system
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)

                // Set file from path that was just scanned
                mediaScanIntent.data = Uri.parse(path)

                // Send broadcast to the system
                context?.sendBroadcast(mediaScanIntent)
            }
            (activity as BlockChainPreviewActivity).deleteImage(item!!.contentUri)
        }else{
            PixbeToastUtils.showShort("文件不存在$realFilePath")
        }
    }
    /**
     * Looks up the status by item.uri, not contentUri. Any status outside the listed cases leaves
     * the view state unchanged.
     */
    private fun checkStatusView(){
        // 1 shows the loading state, 3 the finished image, 2 and 4 the error state
        when(BlockChainAlbumUtils.getImageStatus(item?.uri)){
            BlockChainAlbumUtils.STATUS_UPLOADING->{
                view?.findViewById<MultiStateView>(R.id.state_view)?.viewState = MultiStateView.VIEW_STATE_LOADING
            }
            BlockChainAlbumUtils.STATUS_UPLOAD_DONE->{
                view?.findViewById<MultiStateView>(R.id.state_view)?.viewState = MultiStateView.VIEW_STATE_CONTENT
                val imageFile =  File(BitmapUtils.getRealFilePath(activity, item?.uri))

                val exif = ExifUtils.getExif(item?.uri, activity)
                // fall back to the part of the file name after "_" when there is no copyright tag
                val copyright = exif?.getAttribute(ExifInterface.TAG_COPYRIGHT)
                    ?: if (imageFile.exists()){
                        // For example "IMG_abc.jpg" gives "IMG_abc" and then "abc". A name without
                        // "_" is kept whole, so "photo.jpg" gives "photo".
                        imageFile.name.substringBefore(".").substringAfter("_")
                    }else{
                        ""
                    }
                copyRight = copyright
                LogUtils.d("exif copyright="+copyright)
                view?.findViewById<TextView>(R.id.block_copyright)?.text = copyRight
                // The info bar appears only when the fragment was created with the toolbar flag
                // on.
                if(showToolbar) view?.findViewById<LinearLayout>(R.id.ll_block_info)?.visibility= View.VISIBLE
                else view?.findViewById<LinearLayout>(R.id.ll_block_info)?.visibility= View.GONE
            }
            BlockChainAlbumUtils.STATUS_UPLOAD_ERROR, BlockChainAlbumUtils.STATUS_UPLOAD_SUCCESS_SAVE_FAILED->{
                view?.findViewById<MultiStateView>(R.id.state_view)?.viewState = MultiStateView.VIEW_STATE_ERROR
            }

            else->{}
        }
    }
    /**
     * Measures the bitmap, replaces the shared SelectionSpec image engine with PixbeGlideEngine,
     * then loads into imagetouch. Success and failure both hide the progress bar.
     */
    private fun LoadImage(itemImage :Item){
        val bitmapSize = PhotoMetadataUtils.getBitmapSize(itemImage.contentUri, activity)
        SelectionSpec.getInstance().imageEngine =PixbeGlideEngine()
        SelectionSpec.getInstance().imageEngine.loadImage(context, bitmapSize.x, bitmapSize.y, view?.findViewById<ImageView>(R.id.imagetouch), itemImage.contentUri,
                object : ILoadImageListener {
                    override fun loadSuccess() {
                        view?.findViewById<ProgressBar>(R.id.pb_loading)?.visibility = View.GONE
                    }

                    override fun loadFailed() {
                        view?.findViewById<ProgressBar>(R.id.pb_loading)?.visibility = View.GONE
                    }
                })
    }
    interface OnImageTapLisenter{
       fun tap()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host context that implements the interface is kept, and otherwise taps go
        // nowhere.
        if(context is OnImageTapLisenter) tapListener = context
    }
    fun resetView(){
        // Undoes any zoom or pan on the image.
        view?.findViewById<ImageViewTouch>(R.id.imagetouch)?.resetMatrix()
    }

    override fun onDestroy() {
        BlockChainUpLoadManager.unregisterCallback(this)
        super.onDestroy()
    }


    /**
     * Marks the path as uploading before refreshing, so checkStatusView can switch to the loading
     * state.
     */
    override fun start(params: UpLoadImageBean?) {
        LogUtils.d("start---------"+params)
        BlockChainAlbumUtils.uploading(params?.originalPathurl)
        checkStatusView()
        super.start(params)
    }

    /**
     * Progress and completion set no status here. They only redraw from what BlockChainAlbumUtils
     * holds.
     */
    override fun progressChanged(upLoadImageBean: UpLoadImageBean?, countProgress: Int) {
        LogUtils.d("progressChanged---------"+upLoadImageBean+"-----"+countProgress)
        checkStatusView()
        super.progressChanged(upLoadImageBean, countProgress)
    }

    override fun complete(upLoadImageBean: UpLoadImageBean?) {
        LogUtils.d("complete---------"+upLoadImageBean)
        checkStatusView()
        super.complete(upLoadImageBean)
    }

    /**
     * Records the error first, so the refresh that follows shows the error view.
     */
    override fun error(upLoadImageBean: UpLoadImageBean?) {
        LogUtils.d("error---------"+upLoadImageBean)
        BlockChainAlbumUtils.uploadError(upLoadImageBean?.originalPathurl)
        checkStatusView()
        super.error(upLoadImageBean)
    }

    /**
     * Called through EventBus, and the show flag chooses which slide animation runs.
     */
    @Subscriber
    fun preToolbarChanged(preToolbarChangeEvent: PreToolbarChangeEvent){
        if(preToolbarChangeEvent.show){
           showToolbar()
        }
        else{
            hideToolbar()
        }
    }
    /**
     * Returns early without a view or bar. The bar stays VISIBLE and slides down by its own height
     * over 200 ms, for example translationY from 0 to 120 for a 120 px bar.
     */
    private fun hideToolbar(){
        view?.findViewById<LinearLayout>(R.id.ll_block_info) ?: return
        view?.findViewById<LinearLayout>(R.id.ll_block_info)?.visibility= View.VISIBLE
        ObjectAnimator.ofFloat(view?.findViewById<View>(R.id.ll_block_info), View.TRANSLATION_Y, 0f, view!!.findViewById<LinearLayout>(R.id.ll_block_info).height.toFloat()).setDuration(200).start()
    }
    /**
     * Reverse of hideToolbar, sliding the bar from its height back to 0.
     */
    private fun showToolbar(){
        view?.findViewById<LinearLayout>(R.id.ll_block_info) ?: return
        view?.findViewById<LinearLayout>(R.id.ll_block_info)?.visibility= View.VISIBLE
        ObjectAnimator.ofFloat(view?.findViewById<View>(R.id.ll_block_info), View.TRANSLATION_Y, view!!.findViewById<LinearLayout>(R.id.ll_block_info).height.toFloat(),0f).setDuration(200).start()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * True when the zoom is not exactly 1, false when the view or image is missing. The inner
     * return leaves the function directly.
     */
    fun isScale(): Boolean{
        return view?.findViewById<ImageViewTouch>(R.id.imagetouch)?.let {
            return  it.scale != 1f
      }?:false
    }
    /**
     * These set visibility at once, with no animation and no change to translationY.
     */
    fun hideBlockLayout(){
        view?.findViewById<LinearLayout>(R.id.ll_block_info)?.visibility= View.GONE
    }
    fun showBlockLayout(){
        view?.findViewById<LinearLayout>(R.id.ll_block_info)?.visibility= View.VISIBLE
    }
}
