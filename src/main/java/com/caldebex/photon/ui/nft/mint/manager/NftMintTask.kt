/*
 * Performs one mint request synchronously and reports its state to a listener. run first signals
 * processing, then picks the retry call or the full mint call from the model. It executes that
 * call on the calling thread and maps transport errors, HTTP failures and unsuccessful results to
 * onFailed.
 */
package com.caldebex.photon.ui.nft.mint.manager

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.ui.nft.mint.model.NftMintModel
import retrofit2.Response

class NftMintTask(
    private val nftMintModel: NftMintModel,
    private val mintListener: NftMintListener
) : Runnable {

    /**
     * Resolved lazily through the application's repository manager on first use.
     */
    private val accountService: AccountService by lazy {
        (PhotonApplication.mInstance).appComponent.repositoryManager()
            .obtainRetrofitService(AccountService::class.java)
    }

    override fun run() {
        mintListener.onProcessing(
            nftMintModel.permalink, nftMintModel.name,
            nftMintModel.brief, nftMintModel.tags
        )

        // The retry call sends only the chain id, permalink and key fields; name, brief and tags
        // go only with a fresh mint.
        val observableCall = if (nftMintModel.retry) {
            accountService.nftMintRetry(
                nftMintModel.blockChainId, nftMintModel.permalink,
                nftMintModel.secretKey,
                nftMintModel.encryptedPrivateKey,
                nftMintModel.encryptedPassword
            )
        } else {
            accountService.nftMint(
                nftMintModel.blockChainId,
                nftMintModel.permalink, nftMintModel.name,
                nftMintModel.brief, nftMintModel.tags,
                nftMintModel.secretKey,
                nftMintModel.encryptedPrivateKey,
                nftMintModel.encryptedPassword
            )
        }

        val response: Response<BaseResponseBean<Any>>
        try {
            // execute blocks the current thread; any thrown error ends the run with onFailed.
            response = observableCall.execute()
        } catch (e: Throwable) {
            mintListener.onFailed(nftMintModel.permalink)
            return
        }

        try {
            if (response.isSuccessful) {
                // If the body is null, !! throws and the empty catch below absorbs it, so no
                // callback fires.
                val result = response.body()!!
                if (result.isSuccess) {
                    // An accepted request is reported as still processing, because this task never
                    // calls onSuccess.
                    mintListener.onProcessing(
                        nftMintModel.permalink, nftMintModel.name,
                        nftMintModel.brief, nftMintModel.tags
                    )
                } else {
                    mintListener.onFailed(nftMintModel.permalink)
                }
            } else {
                mintListener.onFailed(nftMintModel.permalink)
            }
        } catch (throwable: Throwable) {
            //do nothing
        }
    }
}
