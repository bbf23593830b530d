/*
 * Lets the user set a server URL and an upload interval, both read from and written to private
 * shared preferences, and then check that the server answers. SettingsScreen keeps the edited
 * values in remembered Compose state. The button click saves them, reschedules uploads through
 * updateUploadWork and launches a coroutine that calls getSummaryFromServer. The outcome is stored
 * in connectionStatus, which ConnectionStatusWidget turns into a spinner, a success line or an
 * error block.
 */
package de.cyrerel.screenity

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.cyrerel.screenity.ui.theme.successGreen
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
fun SettingsScreen() {
    val context = LocalContext.current
    // This scope belongs to the composition, so a connection test still running is cancelled when
    // the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The "server_url" and "upload_interval_mins" keys must match the keys written in the click
    // handler, or saved values would not load on the next visit.
    val sharedPref = remember { context.getSharedPreferences("ScreenityPrefs", Context.MODE_PRIVATE) }
    // getString can return null, so the elvis turns that into an empty field. Preferences are read
    // only when this state is first created; later writes elsewhere are not picked up while the
    // screen stays composed.
    var inputUrl by remember { mutableStateOf(sharedPref.getString("server_url", "") ?: "") }
    var connectionStatus by remember { mutableStateOf<ConnectionState>(ConnectionState.Idle) }

    // Remember upload interval from store
    var selectedInterval by remember { mutableIntStateOf(sharedPref.getInt("upload_interval_mins", 15)) }

    ScreenWrapper(
        title = stringResource(id = R.string.Settings)
    ) {
        // Server URL Input
        OutlinedTextField(
            value = inputUrl,
            onValueChange = {
                inputUrl = it
                connectionStatus = ConnectionState.Idle
            },
            label = { Text(stringResource(id = R.string.server_url)) },
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(24.dp))

        // --- Upload Interval Slider ---
        Text(
            text = "Upload-Intervall: $selectedInterval Minuten",
            style = MaterialTheme.typography.titleSmall
        )
        // The slider reports floats, and roundToInt turns each snapped position into whole
        // minutes, so 45.0f is stored as 45.
        Slider(
            value = selectedInterval.toFloat(),
            onValueChange = { selectedInterval = it.roundToInt() },
            valueRange = 15f..120f,
            // steps: 6 makes it snap to 15, 30, 45, 60, 75, 90, 105, 120 mins
            steps = 6
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text("15 min", style = MaterialTheme.typography.bodySmall)
            Text("120 min", style = MaterialTheme.typography.bodySmall)
        }
        // ------------------------------------

        Spacer(modifier = Modifier.height(32.dp))

        // stringResource works only in composable code, so the fallback text is read here rather
        // than inside the non-composable onClick lambda.
        val errorMessage = stringResource(id = R.string.error)

        // Save / Test Button
        Button(
            onClick = {
                // 1. Save Input on button click
                sharedPref.edit().apply {
                    // The outer apply is Kotlin's scope function, which returns the editor. The
                    // trailing apply() is Editor.apply, which saves both values asynchronously.
                    putString("server_url", inputUrl)
                    putInt("upload_interval_mins", selectedInterval)
                }.apply()

                // 2. Reschedule upload work with new interval
                updateUploadWork(context, selectedInterval)

                // 3. Test connection
                coroutineScope.launch {
                    // Setting Loading first makes the widget show a spinner while the request is
                    // pending.
                    connectionStatus = ConnectionState.Loading
                    try {
                        // The returned summary is ignored; only whether the call throws decides
                        // success. The URL is the text as it was at the moment of the click.
                        getSummaryFromServer(inputUrl)
                        connectionStatus = ConnectionState.Success
                    } catch (e: Exception) {
                        // localizedMessage may be null, so the generic error string is used
                        // instead so the widget always has text to show.
                        connectionStatus = ConnectionState.Error(e.localizedMessage ?: errorMessage)
                    }
                }
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(id = R.string.save_and_try))
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Because typing in the URL field resets the state to Idle, an earlier result disappears
        // as soon as the URL is edited.
        ConnectionStatusWidget(connectionStatus)
    }
}

@Composable
fun ConnectionStatusWidget(state: ConnectionState) {
    // Idle, and any state not listed, falls through to the else branch and renders nothing.
    when (state) {
        ConnectionState.Loading -> {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
        ConnectionState.Success -> {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = "OK",
                    tint = successGreen
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(id = R.string.connection_successful),
                    color = successGreen,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
        is ConnectionState.Error -> {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Error,
                    contentDescription = stringResource(id = R.string.error),
                    tint = MaterialTheme.colorScheme.error
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.server_not_reachable),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // This shows either the exception's localized message or the generic error
                    // text chosen in SettingsScreen.
                    Text(
                        text = state.message,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
        else -> {}
    }
}
