package app.config

import com.zaltavia.module_box.widget.TextTypeDialog

class TextTypeDialogClickListener(val host: TextTypeHost) : TextTypeDialog.OnClick {
    /**
     * The chosen type string goes unchanged to queryChildCity.
     */
    override fun onclick(type: String) {
        host.viewModel.queryChildCity(type)
    }
}
