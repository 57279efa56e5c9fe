/*
 * Shows a sign-up form for email, zip code, birth date and gender, and hands those values to
 * MoreInfoViewModel when the authEmailLogin button is tapped. Android calls onAttach, onCreate,
 * onCreateView and onActivityCreated in that order. onAttach takes the host as listener, onCreate
 * makes the calendar, and onCreateView inflates the binding and wires the click and radio
 * listeners. onActivityCreated fetches the view model, prefills the email and styles the screen
 * from the app config. The date picker writes into the shared calendar, updateBirth turns it into
 * the birth text, the radio group sets isFemale, and onClick reads both back when submitting.
 */
package com.alroren.platform.signup;

import android.app.DatePickerDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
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
import android.widget.RadioGroup;

import com.alroren.platform.R;
import com.alroren.platform.databinding.FragmentAddinfoBinding;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.network.WebService;
import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class MoreInfoFragment extends DaggerFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private static final String ARG_EMAIL = "ARG_EMAIL";
    /**
     * Holds the chosen birth date and seeds the picker; it starts as the current date in onCreate
     * and is not saved across re-creation.
     */
    private Calendar calendar;
    /**
     * Tri-state gender: true for the female button, false for the male one, and null when neither
     * is checked, which is also its value before any choice.
     */
    private Boolean isFemale;
    private SignUpFragment.OnSignUpFragmentInteraction mListener;
    /**
     * Becomes true only once a picked date has a year different from the year the calendar held at
     * that time; while it is false, the picker opens on its year view.
     */
    private boolean dateSetOnce;
    private FragmentAddinfoBinding mBinding;

    @SuppressWarnings("unused")
    @Inject
    AuthenticationManager mAuthManager;
    @SuppressWarnings("unused")
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    @SuppressWarnings("unused")
    @Inject
    AppConfigRepository mAppConfig;
    @SuppressWarnings("unused")
    @Inject
    WebService mWebService;
    @SuppressWarnings("unused")
    @Inject
    Picasso mPicasso;
    @SuppressWarnings("unused")
    @Inject
    MoreInfoViewModel mViewModel;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this constructor
     * must stay.
     */
    @SuppressWarnings("unused")
    public MoreInfoFragment(){}

    /**
     * @param email Email to prefill in the form
     *
     * @return A new MoreInfoFragment
     */
    public static MoreInfoFragment newInstance(String email) {
        MoreInfoFragment fragment = new MoreInfoFragment();
        Bundle args = new Bundle(1);
        args.putString(ARG_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @return A new MoreInfoFragment
     */
    public static MoreInfoFragment getInstance() {
        return new MoreInfoFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the sign-up listener; any other host makes attach fail
        // with a RuntimeException, so mListener is non-null whenever onClick runs.
        if (context instanceof SignUpFragment.OnSignUpFragmentInteraction) {
            mListener = (SignUpFragment.OnSignUpFragmentInteraction) context;
        } else
            throw new RuntimeException(context.toString() + " must implement OnSignUpFragmentInteraction");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        calendar = Calendar.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentAddinfoBinding.inflate(inflater, container, false);

        mBinding.authEmailLogin.setOnClickListener(this);
        mBinding.authClose.setOnClickListener(this);
        mBinding.authBirth.setOnClickListener(this);
        mBinding.authEmailLogin.setOnClickListener(this);
        mBinding.authLegal.setOnClickListener(this);

        // checkedId is the id of the selected button, or -1 when the group is cleared, which falls
        // through to the null branch.
        mBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == mBinding.authFemale.getId())
                isFemale = true;
            else if (checkedId == mBinding.authMale.getId())
                isFemale = false;
            else
                isFemale = null;

        });
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Replaces the injected mViewModel with the instance that ViewModelProviders scopes to
        // this fragment, which survives configuration changes. onClick uses this instance, so
        // clicks depend on this method having run.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(MoreInfoViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Prefill only on a fresh start, so input restored after re-creation is not replaced by
        // the argument.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            String email = null;
            // getInstance() sets no arguments, so args can be null, and the email field then stays
            // empty.
            if (args != null) {
                email = args.getString(ARG_EMAIL);
            }

            if (email != null)
                mBinding.authEmail.setText(email);
        }

        mPicasso.load(mAppConfig.getHeaderImageUrl()).into(mBinding.imagePlaceholder);

        // Tint the login button with the configured color
        LayerDrawable ld = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.login_button);
        // getDrawable may return null, in which case the button keeps the background from its
        // layout.
        if (ld != null) {
            GradientDrawable btnShape = (GradientDrawable) ld.findDrawableByLayerId(R.id.shape);
            btnShape.setColor(mAppConfig.getButtonColorInt());
            mBinding.authEmailLogin.setBackground(btnShape);
        }

        mBinding.setTextColor(mAppConfig.getContactTextColorInt());
        mBinding.setBackgroundColor(mAppConfig.getContactBackgroundColorInt());

        // Logs the screen view each time this method runs, including after re-creation.
        mAuthManager.sendLogEvent("screen", "content", "Demographics");
    }

    @Override
    public void onClick(View view) {
        // Sends the raw field texts; birth is empty until a date is picked, and otherwise it is in
        // the MM/dd/yyyy form written by updateBirth.
        if (view.getId() == R.id.auth_email_login) {
            mViewModel.saveUserData(
                    mBinding.authEmail.getText().toString(),
                    mBinding.authZip.getText().toString(),
                    mBinding.authBirth.getText().toString(),
                    isFemale
            );
        } else if (view.getId() == R.id.auth_birth) {
            // The picker opens on the calendar's date; Calendar and DatePickerDialog both count
            // months from 0, so the values pass through unchanged.
            DatePickerDialog dialog = new DatePickerDialog(getContext(), R.style.datepicker, this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE));

            // Blocks dates after now, so a birth date cannot lie in the future.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.show();

            // Until a year has been picked, open the picker on its year selection
            if (!dateSetOnce && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((View) dialog.getDatePicker().getTouchables().get(0)).performClick();
            }
        } else if (view.getId() == R.id.auth_close) {
            // Closing goes through the activity's back handling instead of removing the fragment
            // here.
            getActivity().onBackPressed();
        }
        else if (view.getId() == R.id.auth_legal) {
            mListener.onLegalClick();
        }
    }

    public void updateBirth() {
        // Locale.US keeps the digits and field order fixed whatever the device language; for year
        // 1990, month 0 and day 5 the text is 01/05/1990.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        mBinding.authBirth.setText(sdf.format(calendar.getTime()));
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Compares against the year stored before this pick: choosing 1990 while the calendar
        // holds the current year sets dateSetOnce, but a date in the same year leaves it false.
        if (year != calendar.get(Calendar.YEAR))
            dateSetOnce = true;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        updateBirth();
    }

}
