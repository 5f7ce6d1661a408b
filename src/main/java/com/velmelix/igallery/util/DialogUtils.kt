/*
 * Extension functions on Context that build and show modal dialogs and a warning banner placed
 * inside an existing layout. Each dialog function inflates its layout with no parent, wraps it in
 * a non-cancelable AlertDialog with a transparent window background, shows it, and then binds the
 * already inflated view to wire its buttons. Every button handler dismisses the dialog before
 * calling the caller's callback. The unlock dialog keeps a local folder choice that its OK
 * callback receives. The banner is added to a given ViewGroup and removed either after a delay or
 * on tap, and onSuccess runs in both paths.
 */
package com.velmelix.igallery.util

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.layout.binding.DialogAlertBinding
import app.ui.layout.binding.DialogDeleteBinding
import app.ui.layout.binding.DialogFileDetailBinding
import app.ui.layout.binding.DialogRenameExistBinding
import app.ui.layout.binding.DialogUnlockBinding
import app.ui.layout.binding.LayoutToastWaringBinding
import app.view.click.extensions.hideKeyboard
import app.view.click.extensions.onSafeClick
import app.view.click.extensions.onSafeClickDelayed
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.igallery.business.domain.Media
import java.text.SimpleDateFormat
import java.util.Locale

fun Context.showDialogConfirm(
    title: String?,
    message: String?,
    onNo: () -> Unit,
    onYes: () -> Unit
) {
    // With a null root, the AlertDialog becomes the only host of this view, and layout params from
    // the XML root are not applied.
    val dialogViewSuccess = LayoutInflater.from(this).inflate(R.layout.dialog_alert, null)
    // Because the dialog cannot be cancelled, back presses and outside touches do not close it, so
    // the user can leave only through the buttons wired below.
    val builder = AlertDialog.Builder(this).setView(dialogViewSuccess).setCancelable(false)
    val alertDialog: AlertDialog = builder.create()
    // A transparent window means only the inflated layout's own background is drawn.
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    if (!alertDialog.isShowing) {
        alertDialog.show()
    }
    // bind reuses the view tree already set on the dialog instead of inflating a second copy, so
    // listeners attach to the views the user actually sees.
    val binding = DialogAlertBinding.bind(dialogViewSuccess)
    // A null or empty title or message leaves the layout's default text in place.
    if (!title.isNullOrEmpty()) binding.tvTitleAlert.text = title
    if (!message.isNullOrEmpty()) binding.tvContentAlert.text = message
    // Dismissing first means the dialog is already closed when the caller's code runs, for example
    // if that code opens another dialog.
    binding.btnCancel.onSafeClick(300L) {
        alertDialog.dismiss()
        onNo.invoke()
    }
    binding.btnOk.onSafeClick(300L) {
        alertDialog.dismiss()
        onYes.invoke()
    }

}

fun Context.showDialogDelete(
    onNo: () -> Unit,
    onYes: () -> Unit
) {
    val dialogViewSuccess = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null)
    val builder = AlertDialog.Builder(this).setView(dialogViewSuccess).setCancelable(false)
    val alertDialog: AlertDialog = builder.create()
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    if (!alertDialog.isShowing) {
        alertDialog.show()
    }
    val binding = DialogDeleteBinding.bind(dialogViewSuccess)
    binding.btnCancel.onSafeClickDelayed(300L) {
        alertDialog.dismiss()
        onNo.invoke()
    }
    binding.btnDelete.onSafeClickDelayed(300L) {
        alertDialog.dismiss()
        onYes.invoke()
    }
}

@SuppressLint("SetTextI18n")
fun Context.showDialogFileDetail(
    onClose: () -> Unit,
    fileDetail: Media
) {
    val dialogViewFileDetail = LayoutInflater.from(this).inflate(R.layout.dialog_file_detail, null)
    val builder = AlertDialog.Builder(this).setView(dialogViewFileDetail).setCancelable(false)
    val alertDialog: AlertDialog = builder.create()
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    if (!alertDialog.isShowing) {
        alertDialog.show()
    }
    val binding = DialogFileDetailBinding.bind(dialogViewFileDetail)
    // For example, a typeMedia of "jpg" is shown as "JPG".
    binding.tvFileFormat.text = fileDetail.typeMedia.uppercase(Locale.getDefault())
    binding.tvFileName.text = fileDetail.name
    // The pattern gives day/month/year, then the 24-hour time, using the default locale.
    binding.tvFileCreated.text = SimpleDateFormat("dd/MM/yyyy - HH:mm").format(fileDetail.timeCreated)
    // The size is treated as bytes and divided by 1,048,576. For example, 3,670,016 gives 3.5,
    // shown as "3.50 MB". The decimal separator follows the default locale.
    binding.tvFileSize.text = String.format("%.2f", fileDetail.size / (1024F * 1024F)) + " MB"
    binding.tvClose.onSafeClick(300L) {
        alertDialog.dismiss()
        onClose.invoke()
    }
}

fun Context.showDialogRenameExist(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    name: String,
    name2: String
) {
    val dialogViewRenameExist = LayoutInflater.from(this).inflate(R.layout.dialog_rename_exist, null)
    val builder = AlertDialog.Builder(this).setView(dialogViewRenameExist).setCancelable(false)
    val alertDialog: AlertDialog = builder.create()
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    if (!alertDialog.isShowing) {
        alertDialog.show()
    }
    val binding = DialogRenameExistBinding.bind(dialogViewRenameExist)
    // The prompt is the old name in quotes, the localized phrase, then the new name in quotes. For
    // example, "a.jpg" and "a(1).jpg" give "\"a.jpg\" <phrase> \"a(1).jpg\"".
    binding.tvQuest.text = "\"$name\" ${getString(R.string.was_existed_and_will_be_changed_to)} \"$name2\""
    binding.tvCancel.onSafeClick(300L) {
        // The keyboard is hidden through the dialog's view while that view is still attached,
        // before dismiss detaches it.
        dialogViewRenameExist.hideKeyboard()
        alertDialog.dismiss()
        onCancel.invoke()
    }
    binding.tvConfirm.onSafeClick(300L) {
        dialogViewRenameExist.hideKeyboard()
        alertDialog.dismiss()
        onConfirm.invoke()
    }

}

@SuppressLint("ResourceType")
fun Context.showDialogUnlock(
    onCancel: () -> Unit,
    onOk: (folderRestore: String) -> Unit
) {
    val dialogViewUnlock = LayoutInflater.from(this).inflate(R.layout.dialog_unlock, null)
    val builder = AlertDialog.Builder(this).setView(dialogViewUnlock).setCancelable(false)
    val alertDialog: AlertDialog = builder.create()
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // The listeners below capture and overwrite this value. OK starts disabled and only these
    // listeners enable it, so onOk never fires before the user has picked a folder.
    var folderRestore = "ORIGINAL"
    if (!alertDialog.isShowing) {
        alertDialog.show()
    }
    val binding = DialogUnlockBinding.bind(dialogViewUnlock)
    binding.tvOkUnlock.isEnabled = false
    // Each row and its radio button run the same selection code. The code checks one radio button
    // and unchecks the other by hand, colours the chosen label with color_text_blur and the other
    // white, and recolours OK to match its enabled state.
    binding.clCattiFolder.setOnClickListener {
        folderRestore = "CATTI"
        binding.tvOkUnlock.isEnabled = true
        binding.rbOriginalFolder.isChecked = false
        binding.rbCattiFolder.isChecked = true
        binding.tvCattiFolder.setTextColor(ContextCompat.getColor(this, R.color.color_text_blur))
        binding.tvOriginalFolder.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.tvOkUnlock.setTextColor(ContextCompat.getColor(this, R.color.color_text_blur))
    }
    binding.clOriginalFolder.setOnClickListener {
        folderRestore = "ORIGINAL"
        binding.tvOkUnlock.isEnabled = true
        binding.rbOriginalFolder.isChecked = true
        binding.rbCattiFolder.isChecked = false
        binding.tvOriginalFolder.setTextColor(ContextCompat.getColor(this, R.color.color_text_blur))
        binding.tvCattiFolder.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.tvOkUnlock.setTextColor(ContextCompat.getColor(this, R.color.color_text_blur))
    }
    binding.rbCattiFolder.setOnClickListener {
        folderRestore = "CATTI"
        binding.tvOkUnlock.isEnabled = true
        binding.rbOriginalFolder.isChecked = false
        binding.rbCattiFolder.isChecked = true
        binding.tvCattiFolder.setTextColor(ContextCompat.getColor(this, R.color.color_text_blur))
        binding.tvOriginalFolder.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.tvOkUnlock.setTextColor(ContextCompat.getColor(this, R.color.color_text_blur))
    }
    binding.rbOriginalFolder.setOnClickListener {
        folderRestore = "ORIGINAL"
        binding.tvOkUnlock.isEnabled = true
        binding.rbOriginalFolder.isChecked = true
        binding.rbCattiFolder.isChecked = false
        binding.tvOriginalFolder.setTextColor(ContextCompat.getColor(this, R.color.color_text_blur))
        binding.tvCattiFolder.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.tvOkUnlock.setTextColor(ContextCompat.getColor(this, R.color.color_text_blur))
    }
    binding.tvCancelUnlock.onSafeClick(300L) {
        alertDialog.dismiss()
        onCancel.invoke()
    }

    // onOk receives "CATTI" or "ORIGINAL", whichever option was tapped last.
    binding.tvOkUnlock.onSafeClick(300L) {
        alertDialog.dismiss()
        onOk.invoke(folderRestore)
    }
}

fun Context.showToastWarning(
    viewGroup: ViewGroup,
    message: Int,
    onSuccess: () -> Unit
) {
    // The banner is inflated without a parent and then added to viewGroup, so it sits on top of
    // that layout rather than in a system toast.
    val toast = LayoutInflater.from(this).inflate(R.layout.layout_toast_waring, null)
    viewGroup.addView(toast)
    // A Handler bound to mainLooper runs backToMain on the UI thread, where view removal is
    // allowed.
    val handler = Handler(mainLooper)

    // Removes the toast and continues after two seconds unless it is tapped first
    val backToMain: Runnable = Runnable {
        // Any exception thrown by removeView or by onSuccess is caught and dropped.
        try {

            viewGroup.removeView(toast)
            onSuccess.invoke()
        } catch (e: Exception) {
        }
    }
    // The banner stays on screen for 2000 ms unless it is tapped first.
    handler.postDelayed(backToMain, 2000)
    val binding = LayoutToastWaringBinding.bind(toast)
    // message is a string resource id, so this uses setText(Int).
    binding.tvContent.setText(message)
    // Removing the pending callback stops the timed runnable from calling onSuccess and removeView
    // a second time after a tap.
    binding.root.setOnClickListener {
        onSuccess.invoke()
        handler.removeCallbacks(backToMain)
        viewGroup.removeView(toast)
    }
}
