package h.c0.b.c.a

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.yuexiu.lmvideo.R

/**
 * The agreement asked for at the first start: a title, the agreement text (and an extra line
 * when one is given), agree and reject. It cannot be dismissed otherwise.
 */
class AgreementDialog(
    activity: Activity,
    private val title: String,
    private val content: String,
    private val extra: String
) : AppCompatDialog(activity, R.style.BaseDialogStyle) {

    interface Listener {
        fun onReject()
        fun onAgree()
    }

    private var listener: Listener? = null

    init {
        setContentView(R.layout.dialog_agreement)
        setCancelable(false)
        findViewById<TextView>(R.id.agreement_title)?.text = title
        findViewById<TextView>(R.id.agreement_content)?.text = content
        findViewById<TextView>(R.id.agreement_extra)?.apply {
            text = extra
            visibility = if (extra.isEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<View>(R.id.agreement_agree)?.setOnClickListener {
            dismiss()
            listener?.onAgree()
        }
        findViewById<View>(R.id.agreement_reject)?.setOnClickListener {
            dismiss()
            listener?.onReject()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
