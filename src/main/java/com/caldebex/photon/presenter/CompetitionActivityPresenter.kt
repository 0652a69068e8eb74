/*
 * Presenter for the competition detail screen. It loads the competition (optionally with a
 * password), marks or unmarks it as a favourite, withdraws it, restores it and checks its
 * password, each as an Rx call registered through addToLife that shows and hides a loading view.
 * Creating a contest runs as a chain: createContest → uploadCover → uploadExampleImage →
 * requestCreateContest. Each step either uploads local files to S3 and moves on when they finish,
 * or moves on at once. initPage must run first, because later calls read the id it stores.
 */
package com.caldebex.photon.presenter

import android.text.format.DateUtils

import androidx.collection.SparseArrayCompat

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.contract.CompetitionDeailContract
import com.caldebex.photon.event.ContestChangeEvent
import com.caldebex.photon.model.CompetitionModel
import com.caldebex.photon.model.base.Util
import com.caldebex.photon.ui.contest.ContestModel
import com.caldebex.photon.ui.contest.bean.AccountContestReq
import com.caldebex.photon.ui.contest.bean.ContestBean
import com.caldebex.photon.utils.PixbeToastUtils

import java.io.File
import java.util.UUID

import org.simple.eventbus.EventBus

/**
 * Binds the detail-screen view to the presenter contract. Every view call goes through view?, so
 * callbacks that arrive after the view is gone do nothing.
 */
class CompetitionActivityPresenter(view: CompetitionDeailContract.View) :
    BasePresenterImp<CompetitionDeailContract.View>(view), CompetitionDeailContract.Presenter {

    private val model: CompetitionModel = CompetitionModel()
    /**
     * Set only by initPage. Load, withdraw and password-check requests use this value, not their
     * own arguments.
     */
    private var mCompetitionId = ""
    /**
     * Upload observers for example images still in flight, keyed by transfer id. When this becomes
     * empty after a completion, the create request is sent.
     */
    private val mObservers = SparseArrayCompat<TransferObserver>()

    /**
     * Entry point: stores the id, then loads without a password.
     */
    override fun initPage(id: String) {
        mCompetitionId = id
        loadCompetitionInfo(null)
    }

    /**
     * A null pass requests the details without a password. A password-protected page can call this
     * again with the entered value.
     */
    override fun loadCompetitionInfo(pass: String?) {
        addToLife(
            model.getCompetitionDetail(mCompetitionId, pass)
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({
                    view?.initCompetitionInfo(it)
                }, {
                    handleError(it)
                    // handleError runs for every failure. The full error view replaces the page
                    // only for failures that are neither server-reported (ApiException) nor token
                    // errors.
                    if (it !is ApiException && it !is TokenException) {
                        view?.showErrView()
                    }
                })
        )
    }

    /**
     * A null request is ignored. Otherwise the upload chain starts, and it ends in
     * requestCreateContest.
     */
    override fun createContest(accountContestReq: AccountContestReq?) {
        if(accountContestReq == null) return
        uploadCover(accountContestReq)

    }

    /**
     * Step one: puts the cover on S3 if it is a local file, sets coverImageKey to the new object
     * key, then hands over to uploadExampleImage.
     */
    fun uploadCover(accountContestReq:AccountContestReq){
        // TransferUtility below reads AWSMobileClient's configuration, so the client is
        // initialised first if it has none. Both callback results are ignored.
        if (AWSMobileClient.getInstance().configuration == null) {
            AWSMobileClient.getInstance().initialize(PhotonApplication.mInstance, object : com.amazonaws.mobile.client.Callback<com.amazonaws.mobile.client.UserStateDetails> { override fun onResult(result: com.amazonaws.mobile.client.UserStateDetails?) {}; override fun onError(e: Exception?) {} })
        }
        if(accountContestReq.coverImagePath?.startsWith("http") == true){
           //封面没做修改，不用上传
           uploadExampleImage(accountContestReq)
        }else {
            // The full-screen loader stays up through the later steps. requestCreateContest or a
            // failure branch hides it.
            view?.showFullLoading()
            val transferUtility =
                TransferUtility.builder()
                    .context(view?.viewContext)
                    .awsConfiguration(AWSMobileClient.getInstance().configuration)
                    .s3Client(Util().getS3Client(view?.viewContext))
                    .transferUtilityOptions(TransferUtilityOptions()).build()
            // Cancels upload transfers already started with this setup, so an earlier attempt does
            // not keep running beside this one.
            transferUtility.cancelAllWithType(TransferType.UPLOAD)

            // Key is a dashless random UUID under the cover prefix, for example
            // mobile/contest/cover/3f2a…9c.png. It is assigned to the request only after the
            // upload completes.
            val keyImage =  "mobile/contest/cover/"  +  UUID.randomUUID().toString().replace("-", "") +  ".png"
            if(accountContestReq.coverImagePath.isNullOrEmpty()){
                uploadExampleImage(accountContestReq)
            }else{
                // An empty path means there is no cover to send, so the chain continues without a
                // cover key.
                transferUtility.upload("uploads.example", keyImage, File(accountContestReq.coverImagePath)).setTransferListener(object :TransferListener{
                    override fun onStateChanged(id: Int, state: TransferState) {
                        // Only COMPLETED moves the chain forward. Other states, such as
                        // IN_PROGRESS, are ignored.
                        if (state == TransferState.COMPLETED) {
                            accountContestReq.coverImageKey = keyImage
                            uploadExampleImage(accountContestReq)
                        } else if (state == TransferState.FAILED) {
                            // On failure the loader is hidden and the listener's own onError runs,
                            // which shows the upload-failed toast.
                            view?.dissFullLoading()
                            onError(id, IllegalAccessException("失败"))
                        }
                    }

                    // Logs percent done. For example, 512 of 2048 bytes logs 25.0.
                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                       LogUtils.d("onProgressChanged-----" +
                                    100.0f * bytesCurrent / bytesTotal)
                    }

                    override fun onError(id: Int, ex: Exception) {
                        PixbeToastUtils.showShort(R.string.upload_image_failed)
                    }

                })
            }
        }
    }

    /**
     * Step two: builds exampleImageKeys as a comma-joined list and uploads every local example
     * image. requestCreateContest runs at once when nothing new is uploaded, or when the last
     * observer completes.
     */
    fun uploadExampleImage(accountContestReq:AccountContestReq){
        // With no example images, this step is skipped entirely.
        if(accountContestReq.exampleImage.isNullOrEmpty()){
            requestCreateContest(accountContestReq)
        }else{
            view?.showFullLoading()
            val transferUtility =
                TransferUtility.builder()
                    .context(view?.viewContext)
                    .awsConfiguration(AWSMobileClient.getInstance().configuration)
                    .s3Client(Util().getS3Client(view?.viewContext))
                    .transferUtilityOptions(TransferUtilityOptions()).build()
            transferUtility.cancelAllWithType(TransferType.UPLOAD)
            // Clears observers from any earlier run. The empty check in the listeners must count
            // only this run's uploads.
            mObservers.clear()
            // Collects keys in list order. Already-uploaded images (http URLs) contribute their
            // existing key, and local files contribute a freshly generated key. For example,
            // [remote key a, local file] becomes "a,<new key>".
            val stringBuilder = StringBuilder()
            var hasNewUploadImage  = false
            accountContestReq.exampleImage?.let {
                for(i in it){
                    val keyImage =  "mobile/contest/images/"  +  UUID.randomUUID().toString().replace("-", "") +  ".png"
                    // A random key is generated for every image, but it is used only for local
                    // files. Images with an empty url add nothing.
                    if(i.url?.startsWith("http") == true){
                        stringBuilder.append(i.key?:"")
                        stringBuilder.append(",")
                    }else if(!i.url.isNullOrEmpty()) {
                        hasNewUploadImage  = true
                        val observer = transferUtility.upload(
                            "uploads.example",
                            keyImage,
                            File(i.url))
                        stringBuilder.append(keyImage)
                        stringBuilder.append(",")
                        // Registered before its listener is attached, so the completion of the
                        // last pending upload finds every earlier one already counted.
                        mObservers.put(observer.id, observer)
                        observer.setTransferListener(object: TransferListener {
                            override fun onStateChanged(id: Int, state: TransferState?) {
                                if (state == TransferState.COMPLETED) {
                                    mObservers.remove(id)
                                    // The create request fires once, from whichever upload
                                    // completes last.
                                    if(mObservers.isEmpty) {
                                        requestCreateContest(accountContestReq)
                                    }
                                } else if (state == TransferState.FAILED) {
                                    // A failed upload hides the loader, and the self-call to
                                    // onError shows the toast. The remaining observers stay in the
                                    // map, so the create request is not sent.
                                    view?.dissFullLoading()
                                    onError(id, IllegalAccessException("失败"))
                                }
                            }

                            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                            }

                            // Covers transfer errors reported directly, apart from the FAILED
                            // state change.
                            override fun onError(id: Int, ex: Exception?) {
                                PixbeToastUtils.showShort(R.string.upload_image_failed)
                                view?.dissFullLoading()
                            }

                        })
                    }
                }
            }
            // Drops the trailing comma, so "a,b," becomes "a,b". An empty builder stays empty.
            if(stringBuilder.isNotEmpty()){
                stringBuilder.delete(stringBuilder.length-1, stringBuilder.length)
            }
            accountContestReq.exampleImageKeys = stringBuilder.toString()
            // When every image was already remote, the create request goes out now. Otherwise the
            // upload listeners send it.
            if(!hasNewUploadImage){
                requestCreateContest(accountContestReq)
            }
        }

    }

    /**
     * Final step: normalises fields on the request object itself, then sends it. Calling it twice
     * on the same object would hash the password again and extend the end times again.
     */
    fun requestCreateContest(accountContestReq:AccountContestReq){
        val password = accountContestReq.password
        // The password is sent as MD5 of itself concatenated with itself. For example, "ab" is
        // hashed as "abab". For a recreate where the password was not modified, the stored value
        // is sent as is.
        if((!accountContestReq.isRecreate) || (accountContestReq.isRecreate && accountContestReq.passModify)) {
            accountContestReq.password = EncryptUtils.encryptMD5ToString(password + password)
        }
        // A privacy value of -1 is sent as 0. Null stays null.
        if (accountContestReq.isPrivate != null && accountContestReq.isPrivate == -1){
            accountContestReq.isPrivate = 0
        }
        // Adds one day minus 1 ms. If endTime is the start of a day, the result is that day's last
        // millisecond, T + 86,399,999. Null stays null.
        accountContestReq.endTime = if(accountContestReq.endTime != null)   accountContestReq.endTime!! + (DateUtils.DAY_IN_MILLIS -1) else null
        accountContestReq.awardEndTime = if(accountContestReq.awardEndTime != null) accountContestReq.awardEndTime!! + (DateUtils.DAY_IN_MILLIS -1) else null
        // doFinally hides the full-screen loader shown by the upload steps, on both success and
        // failure.
        addToLife(model.createContest(accountContestReq)
            .doFinally { view?.dissFullLoading() }
            .doOnSubscribe { view?.showFullLoading() }
            .subscribe({
                // A response without success is thrown as ApiException. The lambda subscriber
                // sends it to the error consumer, so handleError deals with it.
                if(it.isSuccess) {
                    PixbeToastUtils.showShort(R.string.create_contest_success)
                    // Falls back to 0 when the server returns no activityId.
                    var contestId: Long = 0
                    it.data.activityId?.let {
                        contestId = it
                    }

                    // Recreate and add are reported as different event types, so listeners can
                    // tell them apart.
                    var action = ContestChangeEvent.TYPE_ADD
                    if(accountContestReq.isRecreate){
                        action = ContestChangeEvent.TYPE_RECREATE
                    }
                    val contestChangeEvent = ContestChangeEvent(contestId, action)

                    // Builds a card from the response and request data, so EventBus subscribers
                    // get the new contest's display data along with the event.
                    val contestBean = ContestBean()
                    contestBean.id = it.data.activityId
                    contestBean.brief = it.data.brief
                    contestBean.title = it.data.title
                    contestBean.imgUrl = it.data.coverImage
                    contestBean.status = 3
                    contestBean.reviewStatus =  0
                    contestBean.isPrivate = accountContestReq.isPrivate ?: 0

                    contestChangeEvent.contestBean = contestBean
                    EventBus.getDefault().post(contestChangeEvent)

                }else{
                    throw ApiException(it.code, it.msg)
                }
            }, {
                handleError(it)
            }))

    }

    /**
     * Marks the contest as a favourite. On success the view is told the new state is true. A
     * failure response is rethrown and goes to handleError.
     */
    override fun collect(id: String) {
        addToLife(ContestModel.contestCollection(id)
            .doOnSubscribe { view?.showLoading() }
            .doFinally { view?.dismissLoading() }
            .subscribe( {
                if(it.isSuccess){
                    PixbeToastUtils.showShort(R.string.contest_collect_success)
                    view?.collectionChange(true)
                }else{
                    throw  ApiException(it.code, it.msg)
                }
            }, {handleError(it)}))
    }

    /**
     * The reverse of collect. On success the view is told the new state is false.
     */
    override fun cancleCollect(id: String) {
        addToLife(ContestModel.contestRemoveCollection(id)
            .doOnSubscribe { view?.showLoading() }
            .doFinally { view?.dismissLoading() }
            .subscribe( {
                if(it.isSuccess){
                    PixbeToastUtils.showShort(R.string.contest_delete_collect_success)
                    view?.collectionChange(false)
                }else{
                    throw  ApiException(it.code, it.msg)
                }
            }, {handleError(it)}))
    }

    /**
     * Asks for confirmation, then withdraws the current contest.
     */
    override fun contestCanale(competitionId: String, needReaudit: Boolean) {
        // Requires a live view context, because the !! throws if the view is gone. The dialog text
        // depends on needReaudit, and only the positive button sends the withdraw request.
        val builder = MaterialDialog.Builder(view?.viewContext!!)
        builder.positiveText(R.string.withdraw)
        builder.content(if(needReaudit) R.string.cancel_contest_dialog else R.string.cancle_contest_restart_dialog)
            .onPositive { dialog: MaterialDialog, _: DialogAction ->
                dialog.dismiss()

                // Withdraws the contest stored by initPage.
                addToLife(ContestModel.cancelContest(mCompetitionId)
                    .doOnSubscribe { view?.showLoading() }
                    .doFinally { view?.dismissLoading() }
                    .subscribe({
                        if(it.isSuccess){
                            view?.contestCanaled()
                        }else{
                           throw ApiException(it.code, it.msg)
                        }
                    },{handleError(it)}))
            }
            .onNegative { dialog: MaterialDialog, _: DialogAction -> dialog.dismiss() }
            .negativeText(R.string.action_cancel)
            .build().show()

    }

    /**
     * A null id is sent as an empty string.
     */
    override fun restoreContest(id: String?) {
        addToLife(ContestModel.restoreContest(id?:"")
            .doFinally { view?.dismissLoading() }
            .doOnSubscribe { view?.showLoading() }
            .subscribe({
                if(it.isSuccess){
                    view?.restoreSuccess()
                }else{
                    throw ApiException(it.code, it.msg)
                }
            }, {
                // Server errors with known codes show a toast instead of the generic handling. Any
                // other code, and any other failure, goes to handleError.
                when(it){
                    is ApiException -> {
                        // Code 279 shows the server message, or fixed text when the message is
                        // empty. Code 275 always shows fixed text. Codes 228, 201 and 274 show the
                        // server message.
                        when (it.code) {
                            "279" -> if (it.msg.isNullOrEmpty()) {
                                PixbeToastUtils.showShort("已超过设定的比赛开始时间，无法重新开始")
                            } else {
                                PixbeToastUtils.showShort(it.msg)
                            }
                            "228","201"-> PixbeToastUtils.showShort(it.msg)
                            "274" -> PixbeToastUtils.showShort(it.msg)
                            "275" -> PixbeToastUtils.showShort("同一时间段内，只能有一个正在申请/进行中的比赛")
                            else -> handleError(it)
                        }
                    }
                    else -> {
                        handleError(it)
                    }
                }
            }))
    }

    /**
     * Hashes the entered password the same way as requestCreateContest, as MD5 of the text
     * doubled, then passes the server's answer to the view.
     */
    override fun verifyContestPass(pass: String?) {
        addToLife(ContestModel.verifyContestPass(mCompetitionId, EncryptUtils.encryptMD5ToString(pass + pass))
            .doOnSubscribe { view?.showLoading() }
            .doFinally { view?.dismissLoading() }
            .subscribe({
                view?.verifyPass(it)
            }, errorHandler))
    }
}
