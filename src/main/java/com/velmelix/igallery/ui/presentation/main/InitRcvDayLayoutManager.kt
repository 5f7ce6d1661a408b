/*
 * LinearLayoutManager built from the given context, orientation and reverse flag, adding no
 * behavior beyond the base layout manager.
 */
package com.velmelix.igallery.ui.presentation.main

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class InitRcvDayLayoutManager(
    recyclerView: RecyclerView,
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) :
    LinearLayoutManager(context, orientation, reverseLayout)
