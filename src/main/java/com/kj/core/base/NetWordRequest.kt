/*
 * Runs a suspending block on the IO dispatcher from a main-thread coroutine, passing its result to
 * success or any exception, including one from pre, to error, then calling complete.
 */
package com.kj.core.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface NetWordRequest {
    /**
     * Each access builds a new MainScope, so every launchStart call runs in its own scope.
     */
    val mainScope: CoroutineScope
        get() = MainScope()

    fun <T> launchStart(
        block: suspend CoroutineScope.() -> T,
        success: (T) -> Unit,
        error: (Exception) -> Unit = {},
        pre: () -> Unit = {},
        complete: () -> Unit = {}
    ) {
        mainScope.launch {
            try {
                pre()
                success(withContext(Dispatchers.IO) { block() })
            } catch (e: Exception) {
                // Exceptions from error or complete are printed, not rethrown.
                try {
                    error(e)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                try {
                    complete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
