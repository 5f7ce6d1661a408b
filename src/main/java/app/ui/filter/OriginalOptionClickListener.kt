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
     * radioSecond while clearing radioFirst so exactly one stays selected.
     */
    override fun onClick(view: View?) {
        check.element = "ORIGINAL"
        binding.subtitleMedium.setEnabled(true)
        binding.radioSecond.isChecked = true
        binding.radioFirst.isChecked = false
        // Only titleRegular is drawn white; the other two labels are dimmed.
        binding.subtitleRegular.setTextColor(ContextCompat.getColor(context, R.color.color_text_blur))
        binding.titleRegular.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.subtitleMedium.setTextColor(ContextCompat.getColor(context, R.color.color_text_blur))
    }

}
