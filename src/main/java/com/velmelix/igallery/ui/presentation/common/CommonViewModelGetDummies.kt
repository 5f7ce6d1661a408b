/*
 * Runs the Dummy collection on the IO dispatcher, off the main thread.
 */
package com.velmelix.igallery.ui.presentation.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CommonViewModel.getDummies() = withContext(Dispatchers.IO) { collectDummies() }
