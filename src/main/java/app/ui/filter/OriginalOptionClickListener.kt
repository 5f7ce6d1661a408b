package app.ui.filter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ScreenRadioBinding
import com.velmelix.iphoto.photoios.iphonegallery.R
import kotlin.jvm.internal.Ref

class OriginalOptionClickListener(
    val check: Ref.ObjectRef<String>,
    val binding: ScreenRadioBinding,
    val context: Context
): View.OnClickListener {
    /**
     * Records ORIGINAL through the shared Ref for the enclosing code to read, and checks
     * rbOriginalFolder while clearing rbCattiFolder so exactly one stays selected.
     */
    override fun onClick(view: View?) {
        check.element = "ORIGINAL"
        binding.tvOkUnlock.setEnabled(true)
        binding.rbOriginalFolder.isChecked = true
        binding.rbCattiFolder.isChecked = false
        // Only tvOriginalFolder is drawn white; the other two labels are dimmed.
        binding.tvCattiFolder.setTextColor(ContextCompat.getColor(context, R.color.color_text_blur))
        binding.tvOriginalFolder.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.tvOkUnlock.setTextColor(ContextCompat.getColor(context, R.color.color_text_blur))
    }

}
