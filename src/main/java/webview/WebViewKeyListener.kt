package webview

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

/**
 * The back key goes back in the page's history while there is one; otherwise it is left to the
 * screen (the fragment's back navigation).
 */
class WebViewKeyListener(private val webView: WebView) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }
}
