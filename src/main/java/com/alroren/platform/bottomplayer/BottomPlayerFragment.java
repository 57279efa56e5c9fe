/*
 * Shows a compact audio player bar: it inflates a data-bound layout, gets a BottomViewModel scoped
 * to the fragment, and binds that model's position, duration, playing, stream and visibility
 * LiveData into the layout through observable wrappers. Button taps and seek bar gestures go to
 * the view model, which drives the audio manager. Observers fill in the podcast and episode titles
 * and keep the publisher id that the contact button needs. Colors from the app configuration are
 * applied once, when the activity is created.
 */
package com.alroren.platform.bottomplayer;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.alroren.platform.R;
import com.alroren.platform.contact.ContactFragment;
import com.alroren.platform.databinding.FragmentPodcastbottomBinding;
import com.alroren.platform.di.ViewModelFactory;
import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.util.LiveDataObservableBoolean;
import com.alroren.platform.util.LiveDataObservableInt;

import dagger.android.support.DaggerFragment;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class BottomPlayerFragment
		extends DaggerFragment
		implements View.OnClickListener, SeekBar.OnSeekBarChangeListener
{
	@Inject
	AudioManager mAudioManager;
	@Inject
	public ViewModelFactory mViewModelFactory;
	@Inject
	AppConfigRepository mAppConfig;

	/**
	 * Set in onCreateView; every other method dereferences it, so none of them may run before
	 * that.
	 */
	private FragmentPodcastbottomBinding mBinding;
	private BottomViewModel bottomViewModel;
	/**
	 * Publisher of the current podcast, or null while no podcast is loaded.
	 */
	private String publisherId;

	public static BottomPlayerFragment getInstance()
	{
		return new BottomPlayerFragment();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_podcastbottom, container, false);
		mBinding.executePendingBindings();
		return mBinding.getRoot();
	}

	@Override
	public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// Passing this scopes the view model to the fragment, so the same instance survives a
		// configuration change; the injected factory builds it.
		bottomViewModel = ViewModelProviders.of(this, mViewModelFactory).get(BottomViewModel.class);
		LiveDataObservableInt position = new LiveDataObservableInt(this, bottomViewModel.getPosition());
		LiveDataObservableInt duration = new LiveDataObservableInt(this, bottomViewModel.getDuration());
		LiveDataObservableBoolean playing = new LiveDataObservableBoolean(this, bottomViewModel.getPlaying());
		LiveDataObservableBoolean stream = new LiveDataObservableBoolean(this, bottomViewModel.getIsStream());
		LiveDataObservableBoolean visible = new LiveDataObservableBoolean(this, bottomViewModel.getVisible());

		mBinding.bottomPlayer.setOnClickListener(this);
		mBinding.bottomBack10.setOnClickListener(this);
		mBinding.bottomFord10.setOnClickListener(this);
		mBinding.bottomContact.setOnClickListener(this);

		// These observers follow this fragment's lifecycle. A null podcast clears the publisher id
		// but leaves the last title on screen.
		bottomViewModel.getPodcast().observe(this, podcastSection -> {
			if(podcastSection != null)
			{
				mBinding.bottomPtitle.setText(podcastSection.getTitle());
				publisherId = podcastSection.getPublisherId();
			}
			else
			{
				publisherId = null;
			}
		});

		bottomViewModel.getEpisode().observe(this, podcastContent -> {
			if(podcastContent != null)
			{
				mBinding.bottomEtitle.setText(podcastContent.getTitle());
			}
		});

		mBinding.bottomSeekbar.setOnSeekBarChangeListener(this);

		mBinding.setPosition(position);
		mBinding.setDuration(duration);
		mBinding.setPlaying(playing);
		mBinding.setIsStream(stream);
		mBinding.setVisible(visible);

		int textColor = mAppConfig.getPlayerTextColorInt();
		int primaryColor = mAppConfig.getButtonColorInt();
		int secondaryColor = mAppConfig.getPlayerSecondaryColorInt();

		PorterDuffColorFilter filterPrimary = new PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
		PorterDuffColorFilter filterSecondary = new PorterDuffColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN);

		//Set color
		mBinding.viewPiece.setBackgroundColor(primaryColor);
		mBinding.bottomSeekbar.getThumb().setColorFilter(filterPrimary);

		// SRC_IN keeps each drawable's shape and replaces its color. A layered drawable gets the
		// secondary color on its track and the primary color on the filled part. Otherwise the
		// whole drawable takes the primary color and the bar's background takes the secondary.
		Drawable progressDrawable = mBinding.bottomSeekbar.getProgressDrawable();
		if(progressDrawable instanceof LayerDrawable)
		{
			LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;
			Drawable background = layerDrawable.findDrawableByLayerId(android.R.id.background);
			if(background != null)
			{
				background.setColorFilter(filterSecondary);
			}
			Drawable progress = layerDrawable.findDrawableByLayerId(android.R.id.progress);
			if(progress != null)
			{
				progress.setColorFilter(filterPrimary);
			}
		}
		else
		{
			if(progressDrawable != null)
			{
				progressDrawable.setColorFilter(filterPrimary);
			}
			mBinding.bottomSeekbar.getBackground().setColorFilter(filterSecondary);
		}

		mBinding.bottomBack10.setColorFilter(filterSecondary);
		mBinding.bottomFord10.setColorFilter(filterSecondary);

		// Uses the text color with its alpha forced to 230 of 255, e.g. 0xFF336699 becomes
		// 0xE6336699.
		int finalColor = Color.argb(230, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
		mBinding.bottomContact.setColorFilter(finalColor, PorterDuff.Mode.SRC_IN);
		mBinding.bottomPtitle.setTextColor(textColor);
		mBinding.bottomEtitle.setTextColor(textColor);

		mBinding.bottomPlayer.setColorFilter(filterPrimary);
	}

	/**
	 * Buttons are told apart by view id, so the four buttons must keep distinct ids. The contact
	 * tap does nothing until a publisher id is known. After that it adds the contact screen over
	 * fullscreen_container and puts it on the back stack, so Back removes it.
	 */
	@Override
	public void onClick(View v)
	{
		if(v.getId() == mBinding.bottomBack10.getId())
		{
			bottomViewModel.onSkipBackClick();
		}
		else if(v.getId() == mBinding.bottomFord10.getId())
		{
			bottomViewModel.onSkipAheadClick();
		}
		else if(v.getId() == mBinding.bottomPlayer.getId())
		{
			bottomViewModel.onPlayClick();
		}
		else if(v.getId() == mBinding.bottomContact.getId())
		{
			if(publisherId != null)
			{
				getActivity().getSupportFragmentManager().beginTransaction()
						.add(R.id.fullscreen_container, ContactFragment.getInstance(publisherId))
						.addToBackStack(null)
						.commit();
			}
		}
	}

	/**
	 * Reads the layout's bottomView, so it may only be called after onCreateView.
	 */
	public boolean isPlayerVisible()
	{
return mBinding.bottomView.getVisibility() == View.VISIBLE;
	}

	/**
	 * Only user drags are forwarded; progress set from code, such as by data binding, arrives with
	 * fromUser false.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		if(fromUser)
		{
			bottomViewModel.onSeekDragChange(progress, seekBar.getMax());
		}
	}

	/**
	 * The view model ignores drag changes until this has run; the final seek is sent from
	 * onStopTrackingTouch.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		bottomViewModel.onSeekDragStart();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		bottomViewModel.onSeekDragStop(seekBar.getProgress(), seekBar.getMax());
	}
}
