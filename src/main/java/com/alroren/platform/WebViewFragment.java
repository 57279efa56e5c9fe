/*
 * Hosts a JavaScript-enabled WebView that loads the URL passed in the fragment arguments and
 * bridges authentication tokens into the page. onCreate reads the URL, onCreateView configures the
 * WebView and starts loading, and onActivityCreated subscribes to AuthenticationManager LiveData
 * so that each token it emits is stored in the AlrorenJavascriptInterface bridge. Pages read the
 * stored token through the bridge or through a custom URL scheme. Navigation is filtered by
 * checkForExternalUri, which keeps same-host pages inside the WebView and hands other links to
 * outside activities.
 */
package com.alroren.platform;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alroren.platform.databinding.FragmentWebViewBinding;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class WebViewFragment extends DaggerFragment {
    public static final String ARG_URL = "url";
    /**
     * Concatenated onto the WebView's default user agent string, so every request the page makes
     * carries this suffix.
     */
    private static final String APPEND_DATA = " quavaren";
    private static final String TAG = "WebViewFragment";
    // A page names its token callback as a plain function, such as app.onToken.
    private static final String CALLBACK_NAME = "[A-Za-z_$][A-Za-z0-9_$.]*";

    @Inject
    AppConfigRepository mAppConfigRepo;
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    @Inject
    AuthenticationManager mAuthenticationManager;

    private WebViewFragmentViewModel mViewModel;
    private FragmentWebViewBinding mBinding;
    /**
     * Starts empty and is replaced in onCreate from the arguments; isTrustedHost derives the only
     * accepted host from it.
     */
    private String mUrl = "";

    public WebViewFragment() {
        // Required empty public constructor
    }

    /**
     * The URL travels in the arguments Bundle, so it is still available when the system recreates
     * the fragment.
     */
    public static WebViewFragment getInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle(1);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrl = getArguments().getString(ARG_URL);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(WebViewFragmentViewModel.class);
        // Observe firebase authentication
        mAuthenticationManager.getTokenLoggedIn().observe(getViewLifecycleOwner(), loggedIn -> {
            Log.d(TAG, "getTokenLoggedIn observed " + loggedIn);
            if (Boolean.TRUE.equals(loggedIn)) {
                mAlrorenJavascriptInterface.setToken(mAuthenticationManager.getFirebaseAuthenticationToken());
            } else {
                mAlrorenJavascriptInterface.setToken(null);
            }
        });
        // A null result stores an empty token, unlike the logged-out branch above, which stores
        // null.
        mAuthenticationManager.getTokenResultLiveData().observe(getViewLifecycleOwner(), tokenResult -> {
            Log.d(TAG, "getTokenResult observed");
            if (tokenResult != null) {
                mAlrorenJavascriptInterface.setToken(tokenResult.getToken());
            } else {
                mAlrorenJavascriptInterface.setToken("");
            }
        });
        mBinding.setViewModelWeb(mViewModel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page starts loading here, before onActivityCreated registers the observers, so until
        // a value is observed the bridge serves the initial empty token.
        mBinding = FragmentWebViewBinding.inflate(inflater, container, false);
        initOtherViews();
        return mBinding.getRoot();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initOtherViews() {
        WebView view = mBinding.mainWebView;
        WebSettings webSettings = view.getSettings();
        webSettings.setUserAgentString(webSettings.getUserAgentString().concat(APPEND_DATA));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        view.setWebViewClient(new WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return checkForExternalUri(Uri.parse(url));
            }

            @RequiresApi(api = 21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return checkForExternalUri(request.getUrl());
            }
        });

        // The bridge needs the WebView reference before any token arrives; otherwise setToken
        // cannot run a pending page callback.
        mAlrorenJavascriptInterface.setWebView(view);
        view.addJavascriptInterface(mAlrorenJavascriptInterface, "AlrorenJavascriptInterface");
        view.loadUrl(mUrl);
    }

    private boolean checkForExternalUri(Uri uri) {
        Log.d(TAG, "checkForExternalUri: " + uri);
        // For a URL such as x-alroren-get-authorization:app.onToken, the scheme-specific part
        // app.onToken is the callback name.
        if ("x-alroren-get-authorization".equals(uri.getScheme())) {
            String callback = uri.getSchemeSpecificPart();
            // The callback runs only if the page currently shown is on the trusted host and the
            // name matches CALLBACK_NAME. For example, app.onToken passes, while alert(1) fails
            // because of its parentheses.
            if (isTrustedHost(Uri.parse(String.valueOf(mBinding.mainWebView.getUrl())))
                    && callback != null && callback.matches(CALLBACK_NAME)) {
                mBinding.mainWebView.loadUrl("javascript:" + callback + "('" + mAlrorenJavascriptInterface.getAuthorization() + "')");
            }
            // URLs in this scheme are always consumed, whether or not the callback ran, so the
            // WebView never tries to load them.
            return true;
        } else if (getActivity() != null && "calendar.google.com".equals(uri.getHost())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
                return true;
            }
        }
        // Links to other hosts never load inside the WebView, even when no activity can open them.
        if (!isTrustedHost(uri)) {
            if (getActivity() != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
            return true;
        }
        // Returning false lets the WebView load trusted-host pages itself.
        return false;
    }

    private boolean isTrustedHost(Uri uri) {
        String host = mUrl != null ? Uri.parse(mUrl).getHost() : null;
        return host != null && host.equalsIgnoreCase(uri.getHost());
    }

    /**
     * Both getAuthorization and refreshAuthorization are callable from page JavaScript, and
     * setToken is called from the LiveData observers.
     */
    public class AlrorenJavascriptInterface {
        private WebView webView;
        private String token = "";
        private String tokenCallback;

        AlrorenJavascriptInterface() {}

        @JavascriptInterface
        public String getAuthorization() {
            Log.d(TAG, "getAuthorization");
            return token;
        }

        @JavascriptInterface
        public void refreshAuthorization(String callback) {
            Log.d(TAG, "refreshAuthorization");
            // Remembers the callback only if its name is valid. The next setToken, triggered by
            // the forced refresh, passes the token to it once and then clears it.
            tokenCallback = callback != null && callback.matches(CALLBACK_NAME) ? callback : null;
            mAuthenticationManager.refreshAuthenticationToken(true);
        }

        void setWebView(WebView webView) {
            this.webView = webView;
        }

        void setToken(String token) {
            Log.d(TAG, "setToken with callback " + tokenCallback);
            this.token = token;
            if (webView != null && tokenCallback != null) {
                webView.loadUrl("javascript:" + tokenCallback + "('" + token + "')");
                tokenCallback = null;
            }
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists when initOtherViews and the
     * observers use it.
     */
    private final AlrorenJavascriptInterface mAlrorenJavascriptInterface = new AlrorenJavascriptInterface();
}
