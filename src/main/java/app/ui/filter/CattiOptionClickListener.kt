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
     * Records CATTI through the shared Ref for the enclosing code to read, and checks radioFirst
     * while clearing radioSecond so exactly one stays selected.
     */
    override fun onClick(view: View?) {
        check.element = "CATTI"
        binding.subtitleMedium.setEnabled(true)
        binding.radioSecond.isChecked = false
        binding.radioFirst.isChecked = true
        // Only subtitleRegular is drawn white; the other two labels are dimmed.
        binding.titleRegular.setTextColor(ContextCompat.getColor(context, R.color.color_text_blur))
        binding.subtitleRegular.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.subtitleMedium.setTextColor(ContextCompat.getColor(context, R.color.color_text_blur))
    }

}
