package de.cyrerel.screenity

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Eine feste Job-ID, damit jeder neue Zeitplan den alten ersetzt
private const val UPLOAD_JOB_ID = 1

fun updateUploadWork(context: Context, intervalMins: Int) {
    val job = JobInfo.Builder(UPLOAD_JOB_ID, ComponentName(context, UploadJobService::class.java))
        .setPeriodic(TimeUnit.MINUTES.toMillis(intervalMins.toLong()))
        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        .build()
    (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
}

class UploadJobService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        CoroutineScope(Dispatchers.IO).launch {
            val failed = runCatching { uploadToday(applicationContext) }.isFailure
            jobFinished(params, failed)
        }
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean = true
}

// Bildschirmzeit dieses Geräts seit Mitternacht, gesamt und pro App, an den Server
private fun uploadToday(context: Context) {
    val url = context.getSharedPreferences("ScreenityPrefs", Context.MODE_PRIVATE).getString("server_url", "")
    val today = LocalDate.now()
    val midnight = today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val packageManager = context.packageManager
    val apps = (context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        .queryAndAggregateUsageStats(midnight, System.currentTimeMillis()).values
        .filter { it.totalTimeInForeground > 0 }
        .map { AppUsageDetail(appLabel(packageManager, it.packageName), it.totalTimeInForeground) }
    val data = DeviceFullData(
        device_id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
        device_name = Build.MODEL,
        reports = mapOf(today.toString() to DayReport(apps.sumOf { it.usage_ms }, apps))
    )
    val connection = URL("$url/upload").openConnection() as HttpURLConnection
    try {
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.writer().use { Gson().toJson(data, it) }
        if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode}")
    } finally {
        connection.disconnect()
    }
}

private fun appLabel(packageManager: PackageManager, packageName: String): String = try {
    packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
} catch (e: PackageManager.NameNotFoundException) {
    packageName
}
