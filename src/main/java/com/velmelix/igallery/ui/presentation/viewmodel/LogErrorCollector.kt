/*
 * Singleton flow collector that writes each successful list result to the error log under tag
 * "TAG"; every other state is dropped without any effect.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import android.util.Log
import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.FlowCollector

object LogErrorCollector : FlowCollector<Resource<List<Media>>> {
    override suspend fun emit(value: Resource<List<Media>>) {
        when (value) {
            is Resource.Success -> {
                Log.e("TAG", "addListMedia: 2 $value")
            }
            else -> {
            }
        }
    }
}
