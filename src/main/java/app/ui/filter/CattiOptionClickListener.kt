package app.ui.filter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ScreenRadioBinding
import com.velmelix.iphoto.photoios.iphonegallery.R
import kotlin.jvm.internal.Ref

class CattiOptionClickListener(
    val check: Ref.ObjectRef<String>,
    val binding: ScreenRadioBinding,
    val context: Context
): View.OnClickListener {
    /**
     * Records CATTI through the shared Ref for the enclosing code to read, and checks rbCattiFolder
     * while clearing rbOriginalFolder so exactly one stays selected.
     */
    override fun onClick(view: View?) {
        check.element = "CATTI"
        binding.tvOkUnlock.setEnabled(true)
        binding.rbOriginalFolder.isChecked = false
        binding.rbCattiFolder.isChecked = true
        // Only tvCattiFolder is drawn white; the other two labels are dimmed.
        binding.tvOriginalFolder.setTextColor(ContextCompat.getColor(context, R.color.color_text_blur))
        binding.tvCattiFolder.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.tvOkUnlock.setTextColor(ContextCompat.getColor(context, R.color.color_text_blur))
    }

}
