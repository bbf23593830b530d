/*
 * Represents a connection's status: idle, loading, success, or an error message.
 */
package de.cyrerel.screenity

sealed class ConnectionState {
    object Idle : ConnectionState()
    object Loading : ConnectionState()
    object Success : ConnectionState()
    data class Error(val message: String) : ConnectionState()
}
