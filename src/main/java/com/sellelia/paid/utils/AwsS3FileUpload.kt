package com.sellelia.paid.utils

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.model.CannedAccessControlList
import io.reactivex.rxjava3.core.Completable
import java.io.File

/**
 * Uploads files to the app's S3 bucket through a TransferUtility. Each map entry is an object key
 * and the file to store under it; with publicRead the objects are made publicly readable.
 */
class AwsS3FileUpload(private val publicRead: Boolean) {

    /**
     * One Completable for all entries: it completes when every upload has completed and fails
     * with the first failure. Null when there is no map or no TransferUtility.
     */
    fun uploadMultiple(files: Map<String, File?>?, transferUtility: TransferUtility?): Completable? {
        if (files == null || transferUtility == null) return null
        return Completable.merge(files.map { (key, file) -> upload(key, file, transferUtility) })
    }

    private fun upload(key: String, file: File?, transferUtility: TransferUtility): Completable =
        Completable.create { emitter ->
            val observer = if (publicRead)
                transferUtility.upload(BUCKET, key, file, CannedAccessControlList.PublicRead)
            else
                transferUtility.upload(BUCKET, key, file)
            observer.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState) {
                    when (state) {
                        TransferState.COMPLETED -> emitter.onComplete()
                        TransferState.FAILED, TransferState.CANCELED ->
                            emitter.tryOnError(IllegalStateException("Upload of $key: $state"))
                        else -> Unit
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

                override fun onError(id: Int, ex: Exception) {
                    emitter.tryOnError(ex)
                }
            })
            emitter.setCancellable {
                observer.cleanTransferListener()
                if (observer.state != TransferState.COMPLETED) transferUtility.cancel(observer.id)
            }
        }

    companion object {
        /** The bucket whose URL the screens load the uploaded images from. */
        private const val BUCKET = "example-bucket"
    }
}
