/*
 * Dialog fragment that shows a point's info page in a full-screen WebView. display builds the page
 * URL and passes it in the fragment arguments, onCreate picks a title-less theme, and onCreateView
 * loads the stored URL.
 */
package com.belsatra.outdoor.sdk.map.info;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belsatra.outdoor.sdk.map.BeCo;
import com.belsatra.outdoor.sdk.model.BEPoint;

/**
 * Full-screen page about a point of interest, loaded from the licence's info domain with the
 * point's identifier as the last path segment.
 */
public class WebViewFragment extends DialogFragment {

    public static final String TAG = "WebViewFragment";
    private static final String ARG_URL = "url";

    public static void display(FragmentManager fragmentManager, BEPoint point) {
        // appendPath encodes the identifier as one path segment added after the info domain's own
        // path, so an identifier holding a slash stays a single segment.
        String url = Uri.parse(BeCo.getInstance().getLicenseInfo().getInfoDomain()).buildUpon()
                .appendPath(point.getIdentifier()).build().toString();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        fragment.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is built, which is why this happens in
        // onCreate rather than in onCreateView.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // requireArguments throws when the fragment was not created through display, since display
        // is where the URL argument is set.
        webView.loadUrl(requireArguments().getString(ARG_URL));
        return webView;
    }
}
