/*
 * Collects the flow from adding one media item: a successful result with data is appended to the
 * caller's list, and on devices below Android 11 the source file at path is then handed to
 * deleteMediaFile.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import android.os.Build
import android.util.Log
import app.data.resource.Resource
import app.ui.filter.MediaFileUtils.deleteMediaFile
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.FlowCollector

class AddListCollector (
    private val list: MutableList<Media>,
    val model: MediaActionViewModel,
    val path: String,
) : FlowCollector<Resource<Media>> {
    override suspend fun emit(value: Resource<Media>) {
        when (value) {
            is Resource.Success -> {
                // A success with null data neither adds nor deletes, and non-success results are
                // ignored.
                value.data?.let {
                    Log.d("hhhh", "addListMedia: 2 ${it.path}")
                    list.add(it)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        val sourceFileDeleted = deleteMediaFile(model.application, path)
                        Log.d("hhhh", "addListMedia: 3 $sourceFileDeleted $path")
                    }
                }
            }
            else -> {

            }
        }
    }
}
