/*
 * Collects the interactor's Dummy flow and passes every emitted Resource to emitDummies.
 */
package com.velmelix.igallery.ui.presentation.common

import kotlinx.coroutines.flow.collect

suspend fun CommonViewModel.collectDummies() {
    dummiesInteractor.getDummies(true).collect { emitDummies(it) }
}
