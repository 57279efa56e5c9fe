package com.alroren.platform.contact;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
        mBinding = FragmentContactBinding.inflate(inflater, container, false);
        mBinding.getRoot().setBackgroundColor(mConfig.getContactBackgroundColorInt());
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The actions go through the activity that shows this card.
        mContactRepo.setActivity(getActivity());

        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(ContactViewModel.class);
        mViewModel.setPublisherId(getArguments() != null ? getArguments().getString(ARG_PUBLISHER_ID) : null);
    }
}
