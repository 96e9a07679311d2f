/*
 * Downloads one study file into the app's private files directory as a foreground service and
 * shows its progress in a notification. Each start intent carries the study as JSON under
 * "study_data", which onStartCommand parses into data before dispatching on the action. The start
 * action builds the notification, goes foreground and hands a DownloadInfo to the downloader; the
 * stop and cancel actions call stopDownload. The listener updates fileSize and the notification,
 * and on success records the study on the IO scope before stopping on the main thread. onCreate
 * must run first, since it sets downloadManager and notificationManager.
 */
package com.dortetra.android.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import app.core.InjectedService
import app.core.StudyDownloadCoroutine

import com.dortetra.android.R
import com.dortetra.android.data.local.model.Study
import com.dortetra.android.extensions.toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.callback.DownloadListener
import com.ixuea.android.downloader.callback.DownloadManager
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException

import dagger.hilt.android.AndroidEntryPoint

import app.repository.StudyRepository as Repository

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DownloadResourceService : InjectedService() {

    /**
     * The latest total size reported by the downloader; it stays 0 if no progress callback
     * arrives.
     */
    var fileSize: Long = 0
    @Inject
    lateinit var repository: Repository
    private lateinit var downloadManager: DownloadManager
    private lateinit var notificationManager: NotificationManager
    private lateinit var builder: NotificationCompat.Builder
    /**
     * Cancelled in onDestroy, so a recording coroutine that has not finished when the service dies
     * is dropped.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Reassigned on every command, including stop and cancel, so it always holds the latest
     * intent's study.
     */
    lateinit var data: Study

    /**
     * Shared end path for success, failure, cancel and stop: it clears the app's notifications,
     * shuts down the downloader, removes the foreground notification and stops the service, which
     * then runs onDestroy.
     */
    fun stopDownload() {
        notificationManager.cancelAll()
        downloadManager.destroy()
        stopForeground(true)
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        val context = applicationContext
        downloadManager = DownloadService.getDownloadManager(context)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }
    override fun onDestroy() {
        scope.cancel()
        downloadManager.destroy()
        super.onDestroy()
    }
    override fun onBind(intent: Intent): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }
    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. For example, with
     * filesDir at /data/app/files, a data.url of "../x" resolves to /data/app/x, which lacks the
     * "/data/app/files/" prefix, so the result is false. The appended separator also rejects
     * filesDir itself and sibling names such as /data/app/files2.
     */
    private fun isInsideFilesDir(file: File): Boolean {
        val base = filesDir.canonicalFile
        val target = file.canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart after the process was killed delivers no intent: nothing to do.
        intent ?: return super.onStartCommand(null, flags, startId)
        // A missing extra falls back to "{}", so Gson returns an object instead of null.
        val json = intent.getStringExtra("study_data") ?: "{}"
        val listType = object : TypeToken<Study>() {}.type
        data = Gson().fromJson(json, listType)
        when (intent.action) {
            "ACTION_START_FOREGROUND_SERVICE" -> {
                // start the service and promote it as foreground
                val pendingIntent = PendingIntent.getActivity(this, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
                // Notification channels exist only from Android O; creating one again with the
                // same id does not duplicate it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        "com.dortetra.android",
                        "Download",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationManager.createNotificationChannel(channel)
                }
                // The id must match the channel created above. The builder is kept in a field so
                // onDownloading can rebuild the same notification with new progress.
                builder = NotificationCompat.Builder(this, "com.dortetra.android")
                    .setContentTitle(data.url)
                builder.setWhen(System.currentTimeMillis())
                builder.setOngoing(true)
                builder.setSmallIcon(R.drawable.ic_study_download_24)
                    .setFullScreenIntent(pendingIntent, true)
                // The notification's action sends ACTION_CANCEL_DOWNLOAD back to this service's
                // own onStartCommand.
                val cancelIntent = Intent(this, DownloadResourceService::class.java)
                cancelIntent.action = "ACTION_CANCEL_DOWNLOAD"
                val cancelPendingIntent = PendingIntent.getService(this, 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE)
                val cancelAction = NotificationCompat.Action(
                    android.R.drawable.ic_media_play,
                    "Cancel downloading",
                    cancelPendingIntent
                )
                builder.addAction(cancelAction)
                val notification = builder.build()
                // Id 1 is reused by notify in onDownloading, so progress updates replace this
                // foreground notification instead of adding new ones.
                startForeground(1, notification)
                // data.url serves both as the suffix of the remote URL and as the relative file
                // name under filesDir.
                val url = Constants.studyImageUrl + data.url
                val target = File(filesDir, data.url)
                // A path that resolves outside filesDir ends the service without downloading
                // anything.
                if (!isInsideFilesDir(target)) {
                    stopDownload()
                    return super.onStartCommand(intent, flags, startId)
                }
                val path = target.path
                val downloadInfo = DownloadInfo.Builder()
                    .setUrl(url)
                    .setPath(path)
                    .build()
                downloadInfo.setDownloadListener(object : DownloadListener {
                    override fun onStart() {
                    }
                    override fun onWaited() {
                    }
                    override fun onPaused() {
                    }
                    override fun onDownloading(progress: Long, size: Long) {
                        // The size is kept for the study record (StudyDownloadCoroutine reads it)
                        fileSize = size
                        // For example, progress 50 of size 200 gives 50 * 100 / 200 = 25%. A size
                        // of 0 or less shows an indeterminate bar at 0 and avoids dividing by
                        // zero.
                        builder.setProgress(100, if (size > 0) (progress * 100 / size).toInt() else 0, size <= 0)
                        notificationManager.notify(1, builder.build())
                    }
                    override fun onRemoved() {
                    }
                    override fun onDownloadSuccess() {
                        // Records the file for the downloads tab, then leaves the foreground
                        scope.launch {
                            // Runs on the IO dispatcher; stopDownload is switched to Main because
                            // it drives the service and notification lifecycle.
                            StudyDownloadCoroutine(this@DownloadResourceService).getDefault()
                            withContext(Dispatchers.Main) { stopDownload() }
                        }
                    }
                    override fun onDownloadFailed(e: DownloadException) {
                        stopDownload()
                        toast("Downloading failed")
                    }
                })
                downloadManager.download(downloadInfo)
            }
            "ACTION_STOP_FOREGROUND_SERVICE" -> {
                stopDownload()
            }
            "ACTION_CANCEL_DOWNLOAD" -> {
                stopDownload()
                toast("Canceled downloading")
            }
        }
        // The default start mode returned here can restart the service with a null intent, which
        // is why the null check at the top is needed.
        return super.onStartCommand(intent, flags, startId)
    }
}
