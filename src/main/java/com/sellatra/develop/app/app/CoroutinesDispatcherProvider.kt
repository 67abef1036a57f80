/*
 * Bundles main, default and IO coroutine dispatchers in one value, defaulting to the standard
 * Dispatchers so callers can substitute others.
 */
package com.sellatra.develop.app.app

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class CoroutinesDispatcherProvider(
        val main: CoroutineDispatcher = Dispatchers.Main,
        val computation: CoroutineDispatcher = Dispatchers.Default,
        val io: CoroutineDispatcher = Dispatchers.IO
)
