/*
 * Builds the sign-in screen from a data-bound layout, sends each button tap either to the view
 * model's login calls or to the host activity's navigation callbacks, and themes the screen from
 * app config. The host must implement OnLoginFragmentInteractionListener: onAttach enforces this
 * and onDetach clears it, so onClick assumes the fragment is attached. onCreateView must run
 * before onActivityCreated, because the latter writes the view model and colours into the binding
 * it created. The authentication manager's loading LiveData drives the progress wheel.
 */
package com.alroren.platform.login;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.MainActivity;
import com.alroren.platform.R;
import com.alroren.platform.databinding.FragmentSigninBinding;
import com.alroren.platform.forgot.ForgotFragment;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.network.WebService;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.signup.SignUpFragment;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * Sign-in screen offering email, Facebook, Twitter and Google login.
 * The register and forgot password links navigate to their respective fragments.
 */
public class LoginFragment extends DaggerFragment implements View.OnClickListener {

    /**
     * Host activity, set in onAttach and cleared in onDetach; onClick uses it without a null check
     * for the navigation links.
     */
    private OnLoginFragmentInteractionListener mListener;
    /**
     * Created in onCreateView; onActivityCreated and onClick both read it, so they rely on the
     * view having been created first.
     */
    private FragmentSigninBinding mBinding;
    /**
     * Injected, then replaced in onActivityCreated by the instance from ViewModelProviders, which
     * is scoped to this fragment and survives configuration changes.
     */
    @Inject LoginViewModel mViewModel;
    @Inject ViewModelProvider.Factory mViewModelFactory;
    @Inject AuthenticationManager mAuthManager;
    @Inject WebService mWebService;
    @Inject Picasso mPicasso;
    @Inject MainActivity mMainActivity;
    @Inject AppConfigRepository mAppConfig;

    @Inject
    public LoginFragment() {
    }

    /**
     * Returns a fresh fragment with no arguments; DaggerFragment fills its injected fields only
     * when it attaches.
     */
    public static LoginFragment getInstance() {
        return new LoginFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public @Nullable View onCreateView(final @NonNull LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentSigninBinding.inflate(inflater, container, false);
        mBinding.authEmailLogin.setOnClickListener(this);
        mBinding.authFacebook.setOnClickListener(this);
        mBinding.authTwitter.setOnClickListener(this);
        mBinding.authGoogle.setOnClickListener(this);
        mBinding.authEmailLogin.setOnClickListener(this);
        mBinding.authRegisterText2.setOnClickListener(this);
        mBinding.authClose.setOnClickListener(this);
        mBinding.authForgotText.setOnClickListener(this);
        mBinding.authLegal.setOnClickListener(this);
        // getVersionString can return null here, when there is no context or the package lookup
        // fails.
        mBinding.textSigninVersion.setText(getVersionString());
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(LoginViewModel.class);
        // Hands the injected activity to the authentication manager before any login tap can reach
        // it through onClick.
        mAuthManager.setActivity(mMainActivity);
        mBinding.setViewModel(mViewModel);
        // Boolean.TRUE.equals treats a null value as not loading, so the wheel stays hidden until
        // true arrives; using this fragment as owner stops updates once it is destroyed.
        mAuthManager.getLoading().observe(this, b -> mBinding.progWheel.setVisibility(Boolean.TRUE.equals(b) ? View.VISIBLE : View.GONE));


        // Loads the configured header image asynchronously into the placeholder view.
        mPicasso.load(mAppConfig.getHeaderImageUrl()).into(mBinding.imagePlaceholder);

        // Only the shape layer of login_button, not the whole LayerDrawable, is tinted with the
        // configured button colour and used as the email button's background.
        LayerDrawable drawable = (LayerDrawable) ContextCompat.getDrawable(mBinding.imagePlaceholder.getContext(), R.drawable.login_button);
        if (drawable != null) {
            GradientDrawable shapeDrawable = (GradientDrawable) drawable.findDrawableByLayerId(R.id.shape);
            shapeDrawable.setColor(mAppConfig.getButtonColorInt());
            mBinding.authEmailLogin.setBackground(shapeDrawable);
        }

        // MULTIPLY blends the configured colour with the wheel's own pixels rather than replacing
        // them.
        mBinding.progWheel.getIndeterminateDrawable().setColorFilter(mAppConfig.getButtonColorInt(), PorterDuff.Mode.MULTIPLY);
        // Text and background colours are set as binding variables for the layout to apply.
        mBinding.setTextColor(mAppConfig.getContactTextColorInt());
        mBinding.setBackgroundColor(mAppConfig.getContactBackgroundColorInt());

        // Runs each time the activity is created, so a configuration change logs the screen again.
        mAuthManager.sendLogEvent("screen", "content", "Login");
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id and ignores any id not listed: the four login buttons go to the
        // view model, and the links and close button go to the host listener.
        if (view.getId() == R.id.auth_facebook) {
            mViewModel.facebookLogin();
        } else if (view.getId() == R.id.auth_twitter) {
            mViewModel.twitterLogin();
        } else if (view.getId() == R.id.auth_google) {
            mViewModel.googleLogin();
        } else if (view.getId() == R.id.auth_email_login) {
            // Reads both fields at tap time and passes them unchanged, empty strings included.
            mViewModel.emailLogin(mBinding.authEmail.getText().toString(), mBinding.authPass.getText().toString());
        } else if (view.getId() == R.id.auth_register_text2) {
            // Both navigation links pass false for saveBackstack.
            mListener.onSignUpClick(SignUpFragment.getInstance(), false);
        } else if (view.getId() == R.id.auth_forgot_text) {
            mListener.onForgotClick(ForgotFragment.getInstance(), false);
        } else if (view.getId() == R.id.auth_close) {
            mListener.onBackButtonPressed();
        } else if (view.getId() == R.id.auth_legal) {
            mListener.onLegalClick();
        }
    }


    /**
     * Builds the app and library version string shown on the sign-in screen.
     * @return the formatted version string, or null if it cannot be determined.
     */
    private String getVersionString() {
        try {
            if (getContext() != null) {
                String pckg = getContext().getPackageName();

                // Example: with versionName "1.2" and versionCode 12, the format resource receives
                // the app name, "1.2", 12 and the library version string, in that order.
                PackageInfo info = getContext().getPackageManager().getPackageInfo(pckg, PackageManager.GET_META_DATA);
                return getString(
                        R.string.app_version_format,
                        getString(R.string.app_name),
                        info.versionName,
                        info.versionCode,
                        getString(R.string.alroren_library_version));
            } else {
                // A null context means the fragment is not attached, so the caller gets null
                // rather than an exception.
                return null;
            }

        } catch (PackageManager.NameNotFoundException nf) {
            return null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host lacks the listener, so onClick can rely
        // on mListener while attached.
        if (context instanceof OnLoginFragmentInteractionListener) {
            mListener = (OnLoginFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLoginFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment does not keep the activity alive.
        mListener = null;
    }

    /**
     * Navigation callbacks for the sign-in screen's links and close button.
     */
    public interface OnLoginFragmentInteractionListener {

        /**
         * Receives a new SignUpFragment; this fragment always passes false for saveBackstack.
         */
        void onSignUpClick(final SignUpFragment fragment, final boolean saveBackstack);

        void onForgotClick(final ForgotFragment fragment, final boolean saveBackstack);

        void onBackButtonPressed();

        void onLegalClick();
    }

}
