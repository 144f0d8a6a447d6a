/*
 * Shows the sign-in rules in a dialog that the user can close only with its close button. The rule
 * text arrives in the arguments under "text" and is rendered as HTML on API 24 and above. The
 * window width is set to 80% of the screen in onStart, and once layout has measured the text area,
 * its height is capped at 800.
 */
package com.norrotor.quicklymake.ui.tab

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.norrotor.quicklymake.databinding.FragmentPunchcardRuleBinding
import com.yuexiu.lmvideo.R
import com.yunyuan.baselib.log.LogUtil
import com.blankj.utilcode.util.ScreenUtils

class PunchCardRuleDialogFragment : DialogFragment() {
    companion object Factory{
        /**
         * Puts the text in the fragment's arguments, which onCreate reads back under the same
         * "text" key; arguments are kept when the fragment is recreated.
         */
        fun newInstance(ruleText: String): PunchCardRuleDialogFragment{
            val bundle = Bundle()
            bundle.putString("text",ruleText)
            val fragment = PunchCardRuleDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: FragmentPunchcardRuleBinding
    /**
     * Stays empty when the argument is missing.
     */
    private var ruleText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialogTheme)
        // Back presses and outside taps do not close the dialog; the close button's
        // dismissAllowingStateLoss is the only way out.
        isCancelable = false

        arguments?.getString("text")?.let {
            ruleText = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit, so onViewCreated and limitHeight depend on this assignment having
        // run first.
        binding = FragmentPunchcardRuleBinding.inflate(inflater)
        binding.closeButton.setOnClickListener(fun(it: View){
            dismissAllowingStateLoss()
        })

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The width is set in onStart, once the dialog window exists: 0.8 times the screen width, e.g. 1080
        // gives 864.
        val layoutParams = dialog?.window?.attributes
        if (layoutParams != null) {
            layoutParams.width =  (ScreenUtils.getScreenWidth() * 0.8f).toInt()
        }
        dialog?.window?.attributes = layoutParams

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Html.fromHtml with a flags argument exists from API 24; on older versions the string is
        // shown as plain text, with any tags left visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.text.text = Html.fromHtml(ruleText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.text.text = ruleText
        }

        // Posting defers the check until after layout, when the text area's height has been
        // measured; read directly here, it would still be 0.
        binding.textLayout.post {
            limitHeight()
        }
    }

    /**
     * Caps the text area in pixels: for example, a measured height of 1200 is replaced by params
     * with height 800 and full width, while 600 is left unchanged.
     */
    private fun limitHeight() {
        val height = binding.textLayout.height
        val maxHeight = 800
        LogUtil.d("规则高度："+ height)
        if (height > maxHeight) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                maxHeight
            )

            try {
                binding.textLayout.layoutParams = params
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}
