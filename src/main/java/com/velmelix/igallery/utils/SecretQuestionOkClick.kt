/*
 * Compares the typed answer with answer after lowercasing both with Locale.ROOT, so "Blue" matches
 * "blue" and the dialog is dismissed before onOk runs. A mismatch shows the please-try-again
 * warning and leaves the dialog open; a null answer never matches.
 */
package com.velmelix.igallery.utils

import android.app.Dialog
import android.content.Context
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.iphoto.photoios.iphonegallery.databinding.DialogSecretQuestionBinding
import java.util.Locale

internal class SecretQuestionOkClick(
    private val answer: String?,
    private val binding: DialogSecretQuestionBinding,
    private val dialog: Dialog,
    private val onOk: () -> Unit,
    private val context: Context
) : () -> Unit {
     override fun invoke() {
        if (answer?.lowercase(Locale.ROOT) != binding.answerInput.text.toString().lowercase(Locale.ROOT)) context.showToastWarning(
            R.string.please_try_again
        )
        else {
            dialog.dismiss()
            onOk()
        }
    }
}
