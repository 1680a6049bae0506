package com.veldavio.lanlinghui.ext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.io.File
import java.util.UUID

/*
 * Uploads to Aliyun OSS with the credentials of an Upload. Its region holds the endpoint
 * (any path of that endpoint is kept as a prefix); each file gets a new object key, and its
 * public URL is what callers receive.
 */

private const val TAG = "OSS"

private fun createClient(context: Context, upload: Upload): OSSClient {
    val provider = if (upload.stsToken.isNullOrEmpty()) {
        OSSPlainTextAKSKCredentialProvider(upload.accessKeyId, upload.accessKeySecret)
    } else {
        OSSStsTokenCredentialProvider(upload.accessKeyId, upload.accessKeySecret, upload.stsToken)
    }
    val configuration = ClientConfiguration().apply { isCustomPathPrefixEnable = true }
    return OSSClient(context.applicationContext, upload.region, provider, configuration)
}

private fun putFile(
    client: OSSClient, bucket: String?, key: String, file: File,
    onResult: (url: String?, error: String?) -> Unit
) {
    client.asyncPutObject(PutObjectRequest(bucket, key, file.absolutePath),
        object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                onResult(client.presignPublicObjectURL(bucket, key), null)
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                val message = (clientException ?: serviceException)?.message ?: "upload failed"
                Log.e(TAG, "upload of ${file.name} failed: $message")
                onResult(null, message)
            }
        })
}

private fun newKey(file: File) = "${UUID.randomUUID()}-${file.name}"

/** Uploads one file; onSuccess gets its URL on the main thread. A failure is only logged. */
fun uploadSingleFile(context: Context, upload: Upload, file: File, onSuccess: (String) -> Unit) {
    putFile(createClient(context, upload), upload.bucket, newKey(file), file) { url, _ ->
        if (url != null) Handler(Looper.getMainLooper()).post { onSuccess(url) }
    }
}

/**
 * Starts uploading every file and returns at once one UploadResult per file, in order. Each
 * result gets its ossUrl, or its error, when its upload ends.
 */
fun uploadMultipleFile(context: Context, upload: Upload, files: List<File>): List<UploadResult> {
    val client = createClient(context, upload)
    return files.map { file ->
        UploadResult(newKey(file)).also { result ->
            putFile(client, upload.bucket, result.key, file) { url, error ->
                result.ossUrl = url
                result.error = error?.let { UploadThrowable(it) }
            }
        }
    }
}
