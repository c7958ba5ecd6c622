/*
 * Fragment whose web view loads the URL given in its arguments under urlKey; the binding set in
 * onCreateView is read in onViewCreated, which runs after it.
 */
package uk.co.elnero.android.core_android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import uk.co.elnero.android.core_android.R
import uk.co.elnero.android.core_android.databinding.WebViewFragmentBinding

class WebViewFragment : Fragment() {

    private lateinit var binding: WebViewFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.web_view_fragment, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no string under urlKey, nothing is loaded.
        arguments?.let {
            it.getString(urlKey)?.let { url ->
                binding.webView.loadUrl(url)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val urlKey = "url"
    }
}
