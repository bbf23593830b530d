package de.cyrerel.screenity

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import de.cyrerel.screenity.stubs.ScreenTimeServer
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class UploadTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun saveReplacesTheUploadJob() {
        val scheduler = rule.activity.getSystemService(JobScheduler::class.java)!!
        for (minutes in listOf(45, 90)) {
            setSlider(rule, minutes.toFloat())
            rule.onNodeWithText("Speichern und testen").performClick()
            val job = scheduler.allPendingJobs.single()
            assertEquals(TimeUnit.MINUTES.toMillis(minutes.toLong()), job.intervalMillis)
            assertEquals(UploadJobService::class.java.name, job.service.className)
        }
    }

    @Test
    fun jobUploadsTodaysScreenTime() {
        val server = ScreenTimeServer(0).start()
        val url = "http://localhost:${server.port}"
        rule.activity.getSharedPreferences("ScreenityPrefs", Context.MODE_PRIVATE).edit()
            .putString("server_url", url).commit()
        // a real device has its ANDROID_ID; Robolectric's starts without one
        Settings.Secure.putString(rule.activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        val now = System.currentTimeMillis()
        val usage = shadowOf(rule.activity.getSystemService(UsageStatsManager::class.java))
        for ((app, ms) in listOf("de.cyrerel.screenity" to 600_000L, "org.example.notes" to 300_000L)) {
            usage.addUsageStats(
                UsageStatsManager.INTERVAL_BEST,
                UsageStatsBuilder.newBuilder().setPackageName(app).setTotalTimeInForeground(ms)
                    .setFirstTimeStamp(now - ms).setLastTimeStamp(now).build()
            )
        }

        // as JobScheduler starts it: the service is created, then onStartJob runs with the job's parameters
        val service = Robolectric.setupService(UploadJobService::class.java)
        service.onStartJob(JobParameters(null, null, 1, PersistableBundle(), Bundle(), null, 0, false, false, false, null, null, null))
        val deadline = now + 10_000
        while (!shadowOf(service).isJobFinished && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertFalse(shadowOf(service).isRescheduleNeeded)

        val device = runBlocking { getSummaryFromServer(url) }.single()
        server.stop()
        assertEquals("a1b2c3", device.device_id)
        assertEquals(900_000L, device.today_ms)
        val apps = device.reports!![LocalDate.now().toString()]!!.apps!!
        assertEquals(setOf("Screenity" to 600_000L, "org.example.notes" to 300_000L), apps.map { it.app_name to it.usage_ms }.toSet())
    }
}
