/*
 * Shows the signed-in user's email, a header image taken from app configuration and a sign-out
 * button tinted with a configured color, and routes the sign-out and close buttons through one
 * click handler. onCreateView inflates the binding, loads the header through Picasso, recolors the
 * button and fills in the email from the field-injected view model. onActivityCreated then
 * replaces that field with the instance from ViewModelProviders and sets it on the binding. A
 * sign-out click asks the view model to log out, and a close click triggers the activity's back
 * navigation.
 */
package com.alroren.platform.profile;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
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
import com.alroren.platform.databinding.FragmentProfileLayoutBinding;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * Displays to the user their login email address and allows them to sign out.
 */
public class ProfileFragment extends DaggerFragment implements View.OnClickListener {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    @Inject
    ProfileViewModel mViewModel;
    @Inject
    AppConfigRepository mConfig;
    @Inject
    AuthenticationManager mAuthManager;
    @Inject
    Picasso mPicasso;

    /**
     * Assigned in onCreateView; onActivityCreated dereferences it, which works because the
     * fragment lifecycle calls onActivityCreated after onCreateView.
     */
    private FragmentProfileLayoutBinding mBinding;

    /**
     * Constructor for this fragment, as required by Dagger generation.
     */
    @Inject
    public ProfileFragment() {
    }

    /**
     * Returns a new instance of this fragment.
     *
     * @return A new instance of this fragment
     */
    public static ProfileFragment getInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_layout, container, false);

        mPicasso.load(mConfig.getHeaderImageUrl()).into(mBinding.imagePlaceholder);

        mBinding.authSignOut.setOnClickListener(this);

        // The layer with id shape inside the login_button layer list is cast to GradientDrawable,
        // so that layer must be a shape drawable or the cast throws ClassCastException.
        LayerDrawable shapeDrawable = (LayerDrawable) ContextCompat.getDrawable(getContext(),
                R.drawable.login_button);
        GradientDrawable gradientDrawable = (GradientDrawable) shapeDrawable
                .findDrawableByLayerId(R.id.shape);
        // Color.parseColor accepts strings such as "#FF8800" or "#80FF8800" and throws
        // IllegalArgumentException on anything it cannot parse, so the configured button color
        // must use such a form.
        gradientDrawable.setColor(Color.parseColor(mConfig.getButtonColor()));
        // Only the shape layer becomes the button background, not the whole layer list.
        mBinding.authSignOut.setBackground(gradientDrawable);

        mBinding.userEmail.setText(mViewModel.getUserEmail());

        mBinding.authClose.setOnClickListener(this);

        mBinding.executePendingBindings();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces the field-injected view model with the one ViewModelProviders keeps for this
        // fragment, and that instance is the one bound to the layout; the email shown was read
        // earlier from the injected instance.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(ProfileViewModel.class);
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the view id decides the action, and clicks from any
        // other view do nothing.
        if(view.getId() == R.id.auth_signOut) {
            mViewModel.userSignOut();
        } else if(view.getId() == R.id.auth_close){
            getActivity().onBackPressed();
        }
    }
}
