/*
 * Connects the bottom player UI to the shared AudioManager. The constructor wraps the manager's
 * position, podcast, episode, playing, stream and visibility LiveData in mediators that pass every
 * value through unchanged; duration is handed out as the manager's own LiveData. User actions
 * arrive as skip, play and seek calls. Skips and the end of a seek drag move playback with seekTo,
 * while a drag in progress only updates the exposed position. Each action also records the
 * resulting position and duration in a BottomState, which also tracks playing, buffering and
 * visibility flags.
 */
package com.alroren.platform.bottomplayer;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModel;
import android.databinding.Observable;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.PodcastSection;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.FeedRepo;

import javax.inject.Inject;

public class BottomViewModel
		extends ViewModel
{
	/**
	 * Skip step in milliseconds (10000), used for both skip back and skip ahead.
	 */
	private final static int SKIP_TIME = 10 * 1000;

	private BottomState mBottomStateModel;
	private final AudioManager mAudioManager;
	private final FeedRepo mFeedRepo;
	private final PositionMediatorLiveData mPosition;
	private final PodcastSectionMediatorLiveData mPodcast;
	private final PodcastContentMediatorLiveData mEpisode;
	private final PlayingMediatorLiveData mPlaying;
	private final IsStreamMediatorLiveData mIsStream;
	private final VisibleMediatorLiveData mVisible;
	private final AppConfigRepository mAppConfig;

	/**
	 * True between onSeekDragStart and onSeekDragStop; drag changes outside that window are
	 * dropped.
	 */
	private boolean _isTrackingPosition;
	private long _seekOnPlay;

	@Inject
	BottomViewModel(
			AudioManager mAudioManager,
			AppConfigRepository mAppConfig,
			FeedRepo mFeedRepo)
	{
		mBottomStateModel = createModel();
		this.mAudioManager = mAudioManager;
		this.mAppConfig = mAppConfig;
		this.mAudioManager.onResume();

		this.mFeedRepo = mFeedRepo;

		//defaults
		mPosition = new PositionMediatorLiveData(mAudioManager.getPositionLiveData());
		mPodcast = new PodcastSectionMediatorLiveData(mAudioManager.getPodcastLiveData());
		mEpisode = new PodcastContentMediatorLiveData(mAudioManager.getEpisodeLiveData());
		mPlaying = new PlayingMediatorLiveData(mAudioManager.getIsPlaying());
		mIsStream = new IsStreamMediatorLiveData(mAudioManager.getIsStream());
		mVisible = new VisibleMediatorLiveData(mAudioManager.getVisible());
	}

	public LiveData<PodcastSection> getPodcast()
	{
		return mPodcast;
	}

	public LiveData<PodcastContent> getEpisode()
	{
		return mEpisode;
	}

	public LiveData<Long> getPosition()
	{
		return mPosition;
	}

	public LiveData<Boolean> getPlaying()
	{
		return mPlaying;
	}

	/**
	 * Returns the manager's LiveData itself rather than a wrapper, so observers attach directly to
	 * the audio manager's duration.
	 */
	public LiveData<Long> getDuration()
	{
		return mAudioManager.getDurationLiveDate();
	}

	public LiveData<Boolean> getIsStream()
	{
		return mIsStream;
	}

	public LiveData<Boolean> getVisible()
	{
		return mVisible;
	}

	public void onSeekDragStart()
	{
		_isTrackingPosition = true;
	}

	/**
	 * Rescales the bar value to the track length, e.g. progress 50 on a bar with max 100 and a
	 * duration of 300000 ms gives 0.5 × 300000 = 150000. Only the exposed position is set, so the
	 * bar follows the finger while playback stays where it is until the drag stops. A max of 0 or
	 * an unknown duration (0 or less) leaves everything unchanged.
	 */
	public void onSeekDragChange(long seekbarPosition, long max)
	{
		if(_isTrackingPosition && max > 0 && mAudioManager != null)
		{
			long duration = mAudioManager.getDuration();
			if(duration <= 0)
			{
				return;
			}

			// if the max for the seekbar is not the duration of the current item (as a result of gradual buffering), adjust the potential seek value by that ratio
			if(duration != max)
			{
				float dragProgress = seekbarPosition;
				float onAutoFloat = max;
				float positionRatio = dragProgress / onAutoFloat;
				seekbarPosition = (long)(duration * positionRatio);
			}

			mPosition.setValue(seekbarPosition);
			// The state model mirrors the latest duration and the scaled position, not the raw bar
			// value.
			if(duration != mBottomStateModel.duration)
			{
				mBottomStateModel.duration = duration;
			}
			if(seekbarPosition != mBottomStateModel.position)
			{
				mBottomStateModel.position = seekbarPosition;
			}
		}
	}

	// Gets called when the user releases their finger
	// while sliding the player position seek bar.
	public void onSeekDragStop(long seekbarPosition, long max)
	{
		// Tracking ends even when the seek below is skipped for an unknown duration. Unlike a drag
		// change, a max of 0 is not rejected here: the bar value is then sent to seekTo unscaled.
		_isTrackingPosition = false;
		if(mAudioManager != null)
		{
			long duration = mAudioManager.getDuration();
			if(duration <= 0)
			{
				return;
			}

			// Same scaling as during a drag.
			if(duration != max && max > 0)
			{
				float dragProgress = seekbarPosition;
				float onAutoFloat = max;
				float positionRatio = dragProgress / onAutoFloat;
				seekbarPosition = (long)(duration * positionRatio);
			}

			mAudioManager.seekTo(seekbarPosition);

			if(duration != mBottomStateModel.duration)
			{
				mBottomStateModel.duration = duration;
			}
			if(seekbarPosition != mBottomStateModel.position)
			{
				mBottomStateModel.position = seekbarPosition;
			}
		}
	}

	public String getAppCallLetters()
	{
		return mAppConfig.getChannelName();
	}

	private BottomState createModel()
	{
		return new BottomState();
	}

	//Actions

	public void onSkipBackClick()
	{
		if(mAudioManager == null)
		{
			return;
		}
		// Skips act only in the playing, buffering, stopped or paused states; any other playback
		// state ignores the click.
		int playbackState = mAudioManager.getPlaybackState();
		if(playbackState == PlaybackStateCompat.STATE_PLAYING
				|| playbackState == PlaybackStateCompat.STATE_BUFFERING
				|| playbackState == PlaybackStateCompat.STATE_STOPPED
				|| playbackState == PlaybackStateCompat.STATE_PAUSED)
		{
			long newPosition = mAudioManager.getPosition() - SKIP_TIME;
			// Clamped at the start of the track, e.g. a position of 4000 ms minus 10000 gives
			// -6000, which becomes 0.
			long position = Math.max(newPosition, 0);
			mAudioManager.seekTo(position);

			long duration = mAudioManager.getDuration();
			if(duration != mBottomStateModel.duration)
			{
				mBottomStateModel.duration = duration;
			}
			if(position != mBottomStateModel.position)
			{
				mBottomStateModel.position = position;
			}
		}
	}

	/**
	 * Only asks the feed repository for publisher info for the given id; nothing is returned to
	 * the caller.
	 */
	public void preloadPublisher(String publisherId)
	{
		mFeedRepo.getPublisherInfo(publisherId);
	}

	public void onSkipAheadClick()
	{
		if(mAudioManager == null)
		{
			return;
		}
		int playbackState = mAudioManager.getPlaybackState();
		if(playbackState == PlaybackStateCompat.STATE_PLAYING
				|| playbackState == PlaybackStateCompat.STATE_BUFFERING
				|| playbackState == PlaybackStateCompat.STATE_STOPPED
				|| playbackState == PlaybackStateCompat.STATE_PAUSED)
		{
			long duration = mAudioManager.getDuration();
			// Held at least 1000 ms before the end, e.g. position 295000 on a 300000 ms track goes
			// to 299000, not 305000; an unknown (0) duration sets no end.
			long newPosition = mAudioManager.getPosition() + SKIP_TIME;
			if(duration > 0)
			{
				newPosition = Math.min(newPosition, duration - 1000);
			}
			mAudioManager.seekTo(newPosition);

			if(duration != mBottomStateModel.duration)
			{
				mBottomStateModel.duration = duration;
			}
			if(newPosition != mBottomStateModel.position)
			{
				mBottomStateModel.position = newPosition;
			}
		}
	}

	public void onPlayClick()
	{
		if(mAudioManager != null)
		{
			// Buffering counts as playing, so a tap while loading stops playback; every other
			// state, including paused and stopped, starts playback.
			int playbackState = mAudioManager.getPlaybackState();
			if(playbackState == PlaybackStateCompat.STATE_BUFFERING
					|| playbackState == PlaybackStateCompat.STATE_PLAYING)
			{
				mAudioManager.stop();
				Log.d("stream", String.valueOf(getIsStream().getValue()));
			}
			else
				{
				mAudioManager.play();
				Log.d("stream", String.valueOf(getIsStream().getValue()));
				}
		}
	}

	/**
	 * Changes only the BottomState flag, not the visibility LiveData that getVisible returns.
	 */
	public void setVisible(boolean visible)
	{
		mBottomStateModel.visible = visible;
	}

	/**
	 * Take the playback state and sync the UI accordingly.
	 */
	private void takePlaybackState(int playbackState)
	{
		// Buffering sets both the buffering and playing flags, playing clears buffering and sets
		// playing, and any other state clears both. Visibility is then re-evaluated for the same
		// state.
		switch(playbackState)
		{
			case PlaybackStateCompat.STATE_BUFFERING:
				if(!mBottomStateModel.buffering)
				{
					mBottomStateModel.buffering = true;
				}
				if(!mBottomStateModel.playing)
				{
					mBottomStateModel.playing = true;
				}
				break;
			case PlaybackStateCompat.STATE_PLAYING:
				if(mBottomStateModel.buffering)
				{
					mBottomStateModel.buffering = false;
				}
				if(!mBottomStateModel.playing)
				{
					mBottomStateModel.playing = true;
				}
				break;
			default:
				if(mBottomStateModel.buffering)
				{
					mBottomStateModel.buffering = false;
				}
				if(mBottomStateModel.playing)
				{
					mBottomStateModel.playing = false;
				}
				break;
		}

		updateVisibility(playbackState, mAudioManager.isPodcastPlayerVisible());
	}

	private void updateVisibility(int playbackState, boolean isPodcastPlayerVisible)
	{
		if(playbackState == PlaybackStateCompat.STATE_BUFFERING
				|| playbackState == PlaybackStateCompat.STATE_PLAYING)
		{
			// Media source 2 with the podcast player shown keeps the current visibility; otherwise show.
			if(mAudioManager.getMediaSource() == 2 && isPodcastPlayerVisible)
			{

				if(isPodcastPlayerVisible && mBottomStateModel.visible)
				{
					mBottomStateModel.visible = true;
				}
			}
			else
			{
				if(!mBottomStateModel.visible)
				{
					mBottomStateModel.visible = true;
				}

			}
			return;
		}

		// Keep visible for other scenarios
		if(isPodcastPlayerVisible && mBottomStateModel.visible)
		{
			mBottomStateModel.visible = true;
		}
	}

	private final Observable.OnPropertyChangedCallback mOnPropertyChangedCallback = new Observable.OnPropertyChangedCallback()
	{
		@Override
		public void onPropertyChanged(Observable dataBindingObs, int propertyId)
		{
			takePlaybackState(mAudioManager.getPlaybackState());
		}
	};

	/**
	 * Each of these mediators has exactly one source and republishes each of its values with
	 * setValue. Like any MediatorLiveData, it listens to that source only while it has active
	 * observers of its own.
	 */
	private class PositionMediatorLiveData
			extends MediatorLiveData<Long>
	{
		PositionMediatorLiveData(LiveData<Long> liveData)
		{
			this.addSource(liveData, this::setValue);
		}
	}

	private class PlayingMediatorLiveData
			extends MediatorLiveData<Boolean>
	{
		PlayingMediatorLiveData(LiveData<Boolean> liveData)
		{
			this.addSource(liveData, this::setValue);
		}
	}

	private class IsStreamMediatorLiveData
			extends MediatorLiveData<Boolean>
	{
		IsStreamMediatorLiveData(LiveData<Boolean> liveData)
		{
			this.addSource(liveData, this::setValue);
		}
	}

	private class VisibleMediatorLiveData
			extends MediatorLiveData<Boolean>
	{
		VisibleMediatorLiveData(LiveData<Boolean> liveData)
		{
			this.addSource(liveData, this::setValue);
		}
	}

	private class PodcastContentMediatorLiveData
			extends MediatorLiveData<PodcastContent>
	{
		PodcastContentMediatorLiveData(LiveData<PodcastContent> liveData)
		{
			this.addSource(liveData, this::setValue);
		}
	}

	private class PodcastSectionMediatorLiveData
			extends MediatorLiveData<PodcastSection>
	{
		PodcastSectionMediatorLiveData(LiveData<PodcastSection> liveData)
		{
			this.addSource(liveData, this::setValue);
		}
	}
}
