/*
 * Shows a sign-up form that collects email, password, zip, birth date and an optional gender
 * choice, then hands them to SignUpViewModel, which forwards them to
 * AuthenticationManager.register. Injected fields are filled before onCreate. onCreateView builds
 * the binding, and onActivityCreated uses it, so that order is required. The Calendar created in
 * onCreate is shared by the date picker dialog, onDateSet and updateBirth. Navigation clicks go to
 * the host activity through OnSignUpFragmentInteraction.
 */
package com.alroren.platform.signup;

import android.app.DatePickerDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.alroren.platform.MainActivity;
import com.alroren.platform.R;
import com.alroren.platform.databinding.FragmentSignupBinding;
import com.alroren.platform.login.LoginFragment;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.network.WebService;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.FeedRepo;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Sign up fragment
 */

public class SignUpFragment extends DaggerFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    @Inject
    SignUpViewModel mViewModel;
    @Inject
    AuthenticationManager mAuthManager;
    @Inject
    WebService mWebService;
    @Inject
    Picasso mPicasso;
    @Inject
    FeedRepo mFeedRepo;
    @Inject
    MainActivity mMainActivity;
    @Inject
    AppConfigRepository mAppConfig;

    /**
     * Host activity callback, set in onAttach and cleared in onDetach, so it is null outside that
     * window.
     */
    private OnSignUpFragmentInteraction mListener;
    private FragmentSignupBinding mBinding;
    /**
     * Boxed so it can hold three states: true for the female button, false for the male button,
     * and null when neither is checked, which includes before any choice.
     */
    private Boolean isFemale;
    private Calendar calendar;
    /**
     * Becomes true once a picked date has a year different from the calendar's current year; while
     * it is false, opening the picker also clicks its first touchable view.
     */
    private boolean dateSetOnce;


    public static SignUpFragment getInstance() {
        return new SignUpFragment();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts at the current moment, so the picker first opens on today and later reopens on
        // the last picked date.
        calendar = Calendar.getInstance();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentSignupBinding.inflate(inflater, container, false);

        mBinding.authEmailLogin.setOnClickListener(this);
        mBinding.authEmailLogin.setOnClickListener(this);
        mBinding.authClose.setOnClickListener(this);
        mBinding.authLogInText.setOnClickListener(this);
        mBinding.authLegal.setOnClickListener(this);
        mBinding.authBirth.setOnClickListener(this);

        mBinding.radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == mBinding.authFemale.getId()) {
                isFemale = true;
            } else if (checkedId == mBinding.authMale.getId()) {
                isFemale = false;
            } else {
                isFemale = null;
            }
        });
        return mBinding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces the injected view model with the one held by this fragment's ViewModelProvider;
        // mBinding must already exist from onCreateView.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(SignUpViewModel.class);

        mAuthManager.setActivity(mMainActivity);

        mBinding.setViewModel(mViewModel);

        mPicasso.load(mAppConfig.getHeaderImageUrl()).into(mBinding.imagePlaceholder);

        // Recolors the shape layer of login_button with the configured button color and uses only
        // that GradientDrawable, not the whole layer list, as the button background; a null
        // drawable leaves the default background.
        LayerDrawable background = (LayerDrawable) ContextCompat.getDrawable(mBinding.imagePlaceholder.getContext(), R.drawable.login_button);
        if (background != null) {
            GradientDrawable item = (GradientDrawable) background.findDrawableByLayerId(R.id.shape);
            item.setColor(mAppConfig.getButtonColorInt());
            mBinding.authEmailLogin.setBackground(item);
        }

        mBinding.progressspinner.getIndeterminateDrawable().setColorFilter(
                mAppConfig.getButtonColorInt(), PorterDuff.Mode.MULTIPLY);

        mBinding.setTextColor(mAppConfig.getContactTextColorInt());
        mBinding.setBackgroundColor(mAppConfig.getContactBackgroundColorInt());

        // A null loading value counts as false, so the spinner shows only when loading is exactly
        // true.
        mAuthManager.getLoading().observe(this, loading -> mBinding.progressspinner.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.auth_email_login) {
            // The birth field's text is sent as shown, in MM/dd/yyyy once a date is picked;
            // isFemale may be null, and the channel name goes in as the publisher id.
            mViewModel.emailRegister(mBinding.authEmail.getText().toString(), mBinding.authPass.getText().toString(),
                    mBinding.authZip.getText().toString(), mBinding.authBirth.getText().toString(), isFemale, mAppConfig.getChannelName());
        } else if (view.getId() == R.id.auth_log_in_text) {
            mListener.onLogInClick(LoginFragment.getInstance(), false);
        } else if (view.getId() == R.id.auth_close) {
            mListener.onBackButtonPressed();
        } else if (view.getId() == R.id.auth_birth) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.datepicker, this,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            // Blocks dates after the moment the dialog opens.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();

            // Runs only on Lollipop and later, and only until dateSetOnce turns true; it clicks
            // whatever view comes first in the picker's touchable list.
            if( !dateSetOnce && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ){
                View v = datePickerDialog.getDatePicker().getTouchables().get(0);
                v.performClick();
            }
        } else if (view.getId() == R.id.auth_legal) {
            mListener.onLegalClick();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSignUpFragmentInteraction) {
            mListener = (OnSignUpFragmentInteraction) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSignUpFragmentInteraction");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void updateBirth() {
        String format = "MM/dd/yyyy";
        // Locale.US keeps digits and separators fixed whatever the device locale; for example,
        // month index 0 and day 5 give 01/05 followed by the four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        mBinding.authBirth.setText(sdf.format(calendar.getTime()));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Compared before the calendar is updated, so a new day or month in the same year leaves
        // dateSetOnce false.
        if(year != calendar.get(Calendar.YEAR))
            dateSetOnce = true;

        calendar.set(Calendar.YEAR, year);
        // DatePicker months are zero-based like Calendar.MONTH, so the value is stored unchanged.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        updateBirth();
    }

    public interface OnSignUpFragmentInteraction {
        void onBackButtonPressed();

        void onLegalClick();

        void onLogInClick(LoginFragment loginFragment, boolean isFragmentPopBack);
    }
}
