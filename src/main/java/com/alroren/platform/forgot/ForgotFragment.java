/*
 * Shows a password-reset form: it inflates a data-bound layout, loads a header image URL from
 * config with Picasso, tints the submit button with a config color and routes clicks. Submit
 * passes the email field's text to ForgotViewModel, while close and legal go to the host, which
 * must implement OnForgotFragmentInteractionListener or onAttach throws. In onActivityCreated the
 * injected mViewModel is replaced by the instance from ViewModelProviders, and the binding and the
 * clicks then use that instance.
 */
package com.alroren.platform.forgot;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.R;
import com.alroren.platform.databinding.FragmentForgotBinding;
import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class ForgotFragment extends DaggerFragment implements View.OnClickListener {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    @Inject
    ForgotViewModel mViewModel;

    @Inject
    AppConfigRepository mConfig;

    @Inject
    Picasso mPicasso;

    private FragmentForgotBinding mBinding;

    private OnForgotFragmentInteractionListener mListener;

    @Inject
    public ForgotFragment() {

    }

    public static ForgotFragment getInstance() {
        return new ForgotFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot, container, false);
        mPicasso.load(mConfig.getHeaderImageUrl()).into(mBinding.imagePlaceholder);
        mBinding.authEmailLogin.setOnClickListener(this);
        mBinding.authClose.setOnClickListener(this);
        mBinding.authLegal.setOnClickListener(this);

        //Get the layers of the loginbutton background , Programmaticly change the loginbutton color
        GradientDrawable gradientDrawable;
        // The casts assume login_button is a LayerDrawable whose layer with id shape is a
        // GradientDrawable; anything else throws ClassCastException, and a missing layer gives
        // null.
        gradientDrawable = (GradientDrawable) ((LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.login_button)).findDrawableByLayerId(R.id.shape);
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, so "#3366FF" works, and it
        // throws IllegalArgumentException for text it cannot parse.
        gradientDrawable.setColor(Color.parseColor(mConfig.getButtonColor()));
        // Only the inner gradient layer becomes the background, not the whole layer list.
        mBinding.authEmailLogin.setBackground(gradientDrawable);

        mBinding.executePendingBindings();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so mBinding already exists; the scoped instance survives
        // configuration changes of this fragment.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(ForgotViewModel.class);
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnForgotFragmentInteractionListener) {
            mListener = (OnForgotFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnForgotFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is set only between onAttach and onDetach.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with any other id are ignored.
        if (v.getId() == R.id.auth_email_login) {
            // Let the view model do the work.
            mViewModel.forgotPass(mBinding.forgotEmail.getText().toString());
        } else if (v.getId() == R.id.auth_close) {
            mListener.onBackButtonPressed();
        } else if (v.getId() == R.id.auth_legal) {
            mListener.onLegalClick();
        }
    }

    public interface OnForgotFragmentInteractionListener {
        void onBackButtonPressed();

        void onLegalClick();
    }
}
