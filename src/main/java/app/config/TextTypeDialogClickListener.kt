package app.config

import com.zaltavia.module_box.widget.TextTypeDialog

class TextTypeDialogClickListener(val host: TextTypeHost) : TextTypeDialog.OnClick {
    /**
     * The chosen type string becomes the host's conversion type.
     */
    override fun onclick(type: String) {
        host.convertType = type
    }
}
