package com.velmelix.igallery.util

import android.app.Dialog
import android.content.Context

import app.gallery.ui.databinding.DialogSecretQuestionBinding

import java.util.Locale

/**
 * Serves as a no-argument callback; the binding parameter is accepted but not kept.
 */
class SecretQuestionCheck(val context: Context, val answer: String?, binding: DialogSecretQuestionBinding, val dialog: Dialog, val onOk: () -> Unit) : () -> Unit {
    // never assigned from the constructor argument
    var binding: DialogSecretQuestionBinding? = null

    override operator fun invoke() {
        // Lowercasing uses the device's default locale, so results vary with language settings.
        answer?.toLowerCase(Locale.getDefault())
        // the binding is never set, so checking the answer always fails here
        throw NullPointerException()
    }
}
