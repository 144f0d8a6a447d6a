/*
 * A web page hosted in a fragment. onCreateView builds a WebView in code, wires the page title
 * into the toolbar and the back button into the page history, then loads the url from the
 * arguments. onDestroyView destroys that WebView, so webView is only set between these two calls.
 * newInstance is the intended way to set the url and back arguments.
 */
package com.norrotor.quicklymake.ui.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.norrotor.quicklymake.databinding.FragmentWebBinding

/**
 * Shows a web page under a toolbar with its title. The toolbar's back goes back in the page's
 * history, then closes the screen; a web tab has no back.
 */
class WebFragment : Fragment() {

    /**
     * Other code can read this but not replace it. It is null before the view is created and after
     * it is destroyed.
     */
    var webView: WebView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWebBinding.inflate(inflater, container, false)
        val web = WebView(requireContext())
        // A plain WebViewClient keeps links loading inside this view instead of handing them to
        // another app.
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Each title the page reports replaces the toolbar title.
                binding.titleBar.toolbarTitle.text = title
            }
        }
        web.settings.javaScriptEnabled = true
        binding.webParent.addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView = web
        // Missing arguments count as no back button.
        val showBack = arguments?.getBoolean(ARG_BACK) == true
        // INVISIBLE keeps the button's space, so the title stays in the same place either way.
        binding.titleBar.toolbarBack.visibility = if (showBack) View.VISIBLE else View.INVISIBLE
        binding.titleBar.toolbarBack.setOnClickListener {
            // The page's own history goes back first. Once that is used up, the hosting activity
            // closes, and nothing happens when the fragment has no activity.
            if (web.canGoBack()) web.goBack() else activity?.finish()
        }
        web.loadUrl(arguments?.getString(ARG_URL) ?: "")
        return binding.root
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super, and the reference is cleared so it cannot be used
        // once its view is gone.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_BACK = "back"

        @JvmStatic
        @JvmOverloads
        fun newInstance(url: String, showBack: Boolean = false): Fragment = WebFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, url)
                putBoolean(ARG_BACK, showBack)
            }
        }
    }
}
