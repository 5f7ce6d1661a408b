/*
 * Builds the app's prompts as Context extensions: most inflate a layout, wrap it in a
 * non-cancelable AlertDialog or a BottomSheetDialog with a transparent window, show it, and only
 * then bind the views and wire the buttons. Button actions are either inline lambdas or the small
 * click classes in this package, and the dialog buttons dismiss their dialog on the same tap that
 * runs the caller's callback. The move-album picker and the warning banner are not dialogs but
 * views added to a caller's ViewGroup and removed again later. Taps go through
 * setScaleOnPressTouch or setDebouncedClick, always with a 300 ms argument.
 */
@file:JvmName("DialogUtils")

package com.velmelix.igallery.utils

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.adapter.AlbumAdapter
import app.binding.DialogInputBinding
import app.binding.DialogNameBinding
import app.binding.ScreenRadioBinding
import app.ui.filter.CattiOptionClickListener
import app.ui.filter.CattiOptionClickListenerAlt
import app.ui.filter.OriginalOptionClickListener
import app.ui.filter.OriginalOptionClickListenerAlt
import app.ui.filter.RemoveViewAndRunListener
import app.ui.filter.RemoveViewRunnable
import app.ui.filter.hideKeyboard
import app.ui.filter.setDebouncedClick
import app.ui.filter.setScaleOnPressTouch
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.iphoto.photoios.iphonegallery.databinding.DialogAlertBinding
import com.velmelix.iphoto.photoios.iphonegallery.databinding.DialogDeleteBinding
import com.velmelix.iphoto.photoios.iphonegallery.databinding.DialogFileDetailBinding
import com.velmelix.iphoto.photoios.iphonegallery.databinding.DialogRenameExistBinding
import com.velmelix.iphoto.photoios.iphonegallery.databinding.LayoutToastWaringBinding
import com.velmelix.igallery.model.domain.Album
import com.velmelix.igallery.model.domain.Media
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Two-button prompt where a null or empty title or content keeps the layout's own text; Cancel
 * dismisses and runs onNo, OK dismisses and runs onYes.
 */
fun Context.showDialogConfirm(
    title: String?,
    content: String?,
    onNo: () -> Unit,
    onYes: () -> Unit
) {
    val lInflater = LayoutInflater.from(this)
    val view = lInflater.inflate(R.layout.dialog_alert, null)

    val builder = AlertDialog.Builder(this)
        .setView(view)

    // setCancelable(false) stops back presses and outside touches from closing the dialog, so
    // closing it goes through a button and its callback.
    val alertDialog = builder.setCancelable(false).create()
    // ColorDrawable(0) is a fully transparent color, so only the inflated layout's own background
    // is visible instead of the default dialog frame.
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
    if (alertDialog.isShowing.not()) {
        alertDialog.show()
    }

    // Binding after show() still works because the view was inflated beforehand and bind() only
    // looks up its children.
    val bindingDialog = DialogAlertBinding.bind(view)
    if (title != null && title.isNotEmpty())
        bindingDialog.tvTitleAlert.text = title
    if (content != null && content.isNotEmpty())
        bindingDialog.tvContentAlert.text = content

    bindingDialog.btnCancel.setScaleOnPressTouch(300L) {
        alertDialog.dismiss()
        onNo()
    }

    bindingDialog.btnOk.setScaleOnPressTouch(300L) {
        alertDialog.dismiss()
        onYes()
    }
}

/**
 * Same flow as showDialogConfirm but with the layout's fixed text and debounced buttons instead of
 * press-scale ones.
 */
fun Context.showDialogDelete(
    onNo: () -> Unit,
    onYes: () -> Unit
) {
    val lInflater = LayoutInflater.from(this)
    val view = lInflater.inflate(R.layout.dialog_delete, null)

    val builder = AlertDialog.Builder(this)
        .setView(view)
    val alertDialog = builder.setCancelable(false).create()
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
    if (alertDialog.isShowing.not()) {
        alertDialog.show()
    }
    val bindingDialog = DialogDeleteBinding.bind(view)

    bindingDialog.btnCancel.setDebouncedClick(300L) {
        alertDialog.dismiss()
        onNo()
    }

    bindingDialog.btnDelete.setDebouncedClick(300L) {
        alertDialog.dismiss()
        onYes()
    }
}

/**
 * Read-only details for one Media: type in upper case, name, creation time and size in megabytes;
 * Close dismisses and runs onClose.
 */
@SuppressLint("SetTextI18n")
fun Context.showDialogFileDetail(
    onClose: () -> Unit,
    fileDetail: Media
) {
    val lInflater = LayoutInflater.from(this)
    val view = lInflater.inflate(R.layout.dialog_file_detail, null)

    val builder = AlertDialog.Builder(this)
        .setView(view)
    val alertDialog = builder.setCancelable(false).create()
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
    if (alertDialog.isShowing.not()) {
        alertDialog.show()
    }
    val bindingDialog = DialogFileDetailBinding.bind(view)

    // Uppercasing follows the device's default locale, so the shown type can differ with the
    // language setting.
    bindingDialog.tvFileFormat.text = fileDetail.typeMedia.uppercase(Locale.getDefault())
    bindingDialog.tvFileName.text = fileDetail.name
    // Pattern gives day/month/four-digit year, a dash, then 24-hour hours and minutes, in the
    // default locale and time zone.
    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy - HH:mm")
    val date = simpleDateFormat.format(fileDetail.timeCreated)
    bindingDialog.tvFileCreated.text = date
    // Bytes become MB by two divisions by 1028: a size of 1,056,784 gives 1028.0, then 1.0, shown
    // as "1.00 MB"; 2,113,568 shows "2.00 MB".
    val kb = fileDetail.size / 1028.0f
    val mb = kb / 1028.0f
    // String.format without a locale uses the default one, so the separator may be a comma, as in
    // "1,00 MB".
    val format = String.format("%.2f", mb)
    bindingDialog.tvFileSize.text = "$format MB"

    bindingDialog.tvClose.setScaleOnPressTouch(300L) {
        alertDialog.dismiss()
        onClose()
    }
}

/**
 * Tells the user that name already exists and will become name2; both buttons hide the keyboard,
 * dismiss and run their callback, and neither passes a name back.
 */
fun Context.showDialogRenameExist(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    name: String,
    name2: String
) {
    val lInflater = LayoutInflater.from(this)
    val view = lInflater.inflate(R.layout.dialog_rename_exist, null)

    val builder = AlertDialog.Builder(this)
        .setView(view)
    val dialog = builder.setCancelable(false).create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    if (dialog.isShowing.not()) {
        dialog.show()
    }
    val bindingDialog = DialogRenameExistBinding.bind(view)
    // For name "a.jpg" and name2 "a(1).jpg" the text is "a.jpg" in quotes, the localized middle
    // string, then "a(1).jpg" in quotes.
    bindingDialog.tvQuest.text = "\"" + name + "\" " + getString(R.string.was_existed_and_will_be_changed_to) + " \"" + name2 + "\""
    bindingDialog.tvCancel.setScaleOnPressTouch(300L) {
        // The keyboard is hidden while the dialog is still showing, before dismiss and the callback.
        view.hideKeyboard()
        dialog.dismiss()
        onCancel()
    }
    bindingDialog.tvConfirm.setScaleOnPressTouch(300L) {
        view.hideKeyboard()
        dialog.dismiss()
        onConfirm()
    }
}

/**
 * Radio prompt whose OK passes the chosen target string to onOk; Cancel dismisses and runs
 * onCancel.
 */
@SuppressLint("ResourceType")
fun Context.showDialogUnlock(
    onCancel: () -> Unit,
    onOk: (String) -> Unit
) {
    val lInflater = LayoutInflater.from(this)
    val view = lInflater.inflate(R.layout.dialog_unlock, null)

    val builder = AlertDialog.Builder(this)
        .setView(view)
    val dialog = builder.setCancelable(false).create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    // Chosen restore target; the option listeners update it
    val check = Ref.ObjectRef<String>()
    // onOk receives whatever the holder contains when OK is tapped, starting from "ORIGINAL".
    check.element = "ORIGINAL"

    if (dialog.isShowing.not()) {
        dialog.show()
    }
    val binding = ScreenRadioBinding.bind(view)
    with(binding) {
        // OK starts disabled, so onOk can only run once something with access to binding enables
        // tvOkUnlock; the four option listeners all receive binding.
        tvOkUnlock.isEnabled = false
        // Row containers and radio buttons all share the one check holder that the OK action later
        // reads.
        clCattiFolder.setOnClickListener(CattiOptionClickListener(check, binding, this@showDialogUnlock))
        clOriginalFolder.setOnClickListener(OriginalOptionClickListenerAlt(check, binding, this@showDialogUnlock))
        rbCattiFolder.setOnClickListener(CattiOptionClickListenerAlt(check, binding, this@showDialogUnlock))
        rbOriginalFolder.setOnClickListener(OriginalOptionClickListener(check, binding, this@showDialogUnlock))
    }
    binding.tvCancelUnlock.setScaleOnPressTouch(300L) {
        dialog.dismiss()
        onCancel()
    }
    binding.tvOkUnlock.setScaleOnPressTouch(300L) {
        dialog.dismiss()
        onOk(check.element)
    }
}

/**
 * Adds a warning banner showing the message string resource on top of viewGroup; removal and
 * onSuccess are handed to RemoveViewRunnable, posted 2000 ms later, and a tap on the banner hands
 * the same handler, runnable, parent and view to RemoveViewAndRunListener.
 */
fun Context.showToastWarning(
    viewGroup: ViewGroup,
    message: Int,
    onSuccess: () -> Unit
) {
    val lInflater = LayoutInflater.from(this)
    // Inflating with a null parent drops the layout root's layout_* attributes, so addView gives
    // it the parent's default layout params.
    val view = lInflater.inflate(R.layout.layout_toast_waring, null)

    viewGroup.addView(view)
    // Main-looper handler, so the delayed runnable runs on the UI thread, where views may be
    // removed.
    val handler = Handler(mainLooper)
    val removeViewRunnable = RemoveViewRunnable(viewGroup, view, onSuccess)
    handler.postDelayed(removeViewRunnable, 2000)
    val toastWaringBinding = LayoutToastWaringBinding.bind(view)
    toastWaringBinding.tvContent.setText(message)
    toastWaringBinding.root.setOnClickListener(
        RemoveViewAndRunListener(
            onSuccess,
            handler,
            removeViewRunnable,
            viewGroup,
            view
        )
    )
}

/**
 * onOk gets the typed name as it is (CreateAlbumOkClick); both buttons hide the keyboard and
 * dismiss first.
 */
fun Context.showDialogCreateNewAlbum(
    onCancel: () -> Unit,
    onOk: (String) -> Unit
) {
    val lInflater = LayoutInflater.from(this)
    val view = lInflater.inflate(R.layout.dialog_create_new_album, null)

    val builder = AlertDialog.Builder(this)
        .setView(view)
    val dialog = builder.setCancelable(false).create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    if (dialog.isShowing.not()) {
        dialog.show()
    }
    val binding = DialogInputBinding.bind(view)
    binding.tvCancelCreate.setScaleOnPressTouch(300L, CreateAlbumCancelClick(view, dialog, onCancel))
    binding.tvOkCreate.setScaleOnPressTouch(300L, CreateAlbumOkClick(view, dialog, onOk, binding))
}

/**
 * The field starts with name; confirming it unchanged goes to onCancel (RenameConfirmClick).
 */
fun Context.showDialogRename(
    onCancel: () -> Unit,
    onConfirm: (String) -> Unit,
    name: String
) {
    val lInflater = LayoutInflater.from(this)
    val view = lInflater.inflate(R.layout.dialog_rename, null)

    val builder = AlertDialog.Builder(this)
        .setView(view)
    val dialog = builder.setCancelable(false).create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    if (dialog.isShowing.not()) {
        dialog.show()
    }
    val binding = DialogNameBinding.bind(view)
    binding.edRename.setText(name)
    binding.tvCancelRename.setScaleOnPressTouch(300L, RenameCancelClick(view, dialog, onCancel))
    binding.tvOkRename.setScaleOnPressTouch(300L, RenameConfirmClick(view, dialog, binding, name, onCancel, onConfirm))
}

/**
 * The album picker is added on top of viewGroup and removed again when an album is picked
 * (MoveAlbumAdapterClick), when a new album is asked for, or on cancel. A null list shows no
 * albums.
 */
fun Context.showDialogMoveAlbum(
    viewGroup: ViewGroup,
    albums: List<Album>?,
    onSelect: (Album) -> Unit,
    onCreateNew: () -> Unit
) {
    val lInflater = LayoutInflater.from(this)
    // Inflated against viewGroup without attaching, so the root keeps layout params matching
    // viewGroup's type; addView then attaches it once.
    val view = lInflater.inflate(R.layout.dialog_move_album, viewGroup, false)
    viewGroup.addView(view)

    val adapter = AlbumAdapter(MoveAlbumAdapterClick(onSelect, viewGroup, view))
    val rvAlbum = view.findViewById<RecyclerView>(R.id.rvAlbum)
    rvAlbum.layoutManager = LinearLayoutManager(this)
    rvAlbum.adapter = adapter
    adapter.submitList(albums)

    view.findViewById<View>(R.id.tvCreateNewAlbum).setDebouncedClick(300L) {
        viewGroup.removeView(view)
        onCreateNew()
    }
    // Cancel only removes the picker; no callback tells the caller it was closed.
    view.findViewById<View>(R.id.tvCancelMove).setDebouncedClick(300L) {
        viewGroup.removeView(view)
    }
}

/**
 * Bottom sheet asking to delete count items. Each button runs its callback, then dismisses
 * (BottomDeleteOkClick, BottomDeleteCancelClick).
 */
fun Context.showBottomDialogDelete(
    count: String,
    onOk: () -> Unit,
    onCancel: () -> Unit
) {
    val lInflater = LayoutInflater.from(this)
    // Reuses the dialog_delete layout from showDialogDelete, here inside a bottom sheet.
    val view = lInflater.inflate(R.layout.dialog_delete, null)

    val dialog = BottomSheetDialog(this)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    dialog.setContentView(view)
    if (dialog.isShowing.not()) {
        dialog.show()
    }
    val bindingDialog = DialogDeleteBinding.bind(view)
    // count is inserted as given, so "3" shows "Delete 3 items?" in English whatever the locale.
    view.findViewById<TextView>(R.id.tvContentDelete).text = "Delete $count items?"

    // Unlike the AlertDialog prompts above, these actions run the callback before dismissing.
    bindingDialog.btnDelete.setDebouncedClick(300L, BottomDeleteOkClick(onOk, dialog))
    bindingDialog.btnCancel.setDebouncedClick(300L, BottomDeleteCancelClick(onCancel, dialog))
}
