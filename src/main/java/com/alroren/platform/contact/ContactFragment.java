/*
 * Builds the contact card's views, tints them with colours from the remote app config, and
 * connects them to a ContactViewModel. onCreateView applies only the colours. Once the activity
 * exists, onActivityCreated gets the view model and hands it the publisher id from the arguments.
 * It then fills the fields when details arrive and routes each button to the view model.
 */
package com.alroren.platform.contact;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alroren.platform.databinding.FragmentContactBinding;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.ContactRepository;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;

/**
 * Contact card of a publisher (the station), opened over the whole screen from the players.
 */
public class ContactFragment extends DaggerFragment {
    private static final String ARG_PUBLISHER_ID = "ARG_PUBLISHER_ID";

    @Inject
    AppConfigRepository mConfig;
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    @Inject
    ContactRepository mContactRepo;

    private FragmentContactBinding mBinding;
    private ContactViewModel mViewModel;

    /**
     * The id goes into the arguments bundle, which the system keeps across fragment recreation.
     */
    public static ContactFragment getInstance(String publisherId) {
        ContactFragment fragment = new ContactFragment();
        Bundle args = new Bundle(1);
        args.putString(ARG_PUBLISHER_ID, publisherId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mBinding = FragmentContactBinding.inflate(inflater, container, false);
        mBinding.getRoot().setBackgroundColor(mConfig.getContactBackgroundColorInt());
        int textColor = mConfig.getContactTextColorInt();
        // Every label and value shares the configured text colour, so the card reads against the
        // configured background.
        for (TextView text : new TextView[]{mBinding.contactTitle, mBinding.contactCallLabel, mBinding.contactPhone,
                mBinding.contactEmailLabel, mBinding.contactEmailAddress, mBinding.contactTextLabel, mBinding.contactSms,
                mBinding.contactMapLabel, mBinding.contactAddress}) {
            text.setTextColor(textColor);
        }
        // SRC_IN tints the back icon's visible pixels in the text colour.
        mBinding.contactBack.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        // A null or empty value keeps the layout's own separator colour. Otherwise the string must
        // be one Color.parseColor reads, such as #RRGGBB, or it throws IllegalArgumentException.
        String separatorColor = mConfig.getContactSeperaterColor();
        if (!TextUtils.isEmpty(separatorColor)) {
            for (View separator : new View[]{mBinding.contactSeparator1, mBinding.contactSeparator2, mBinding.contactSeparator3}) {
                separator.setBackgroundColor(Color.parseColor(separatorColor));
            }
        }
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(ContactViewModel.class);
        // Missing arguments give a null id.
        mViewModel.setPublisherId(getArguments() != null ? getArguments().getString(ARG_PUBLISHER_ID) : null);
        mViewModel.getPublisher().observe(this, publisher -> {
            // A null publisher leaves the fields as they were.
            if (publisher != null) {
                mBinding.contactPhone.setText(publisher.getPhone());
                mBinding.contactEmailAddress.setText(publisher.getEmail());
                mBinding.contactSms.setText(publisher.getSms());
                mBinding.contactAddress.setText(publisher.getAddress());
            }
        });

        // Each button asks the view model, which reads the latest loaded details at tap time.
        mBinding.contactCall.setOnClickListener(v -> mViewModel.phoneClicked());
        mBinding.contactEmail.setOnClickListener(v -> mViewModel.emailClicked());
        mBinding.contactText.setOnClickListener(v -> mViewModel.textClicked());
        mBinding.contactMap.setOnClickListener(v -> mViewModel.addressClicked());
        mBinding.contactBack.setOnClickListener(v -> mViewModel.backPressed());
    }
}
