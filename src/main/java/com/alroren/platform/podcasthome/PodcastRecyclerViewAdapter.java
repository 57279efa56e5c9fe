/*
 * Adapter for a podcast's episode list, binding each PodcastContent into a podcast_episode_item
 * row together with the podcast section and a PodcastViewModel. Clicking a row goes to the parent
 * listener, and the play button to the episode listener. The download button's action and tint
 * depend on what DownloadManager reports for the episode's media URL. setItems copies the list but
 * does not notify the RecyclerView, so the caller must do that. Every constructor argument arrives
 * through PodcastRecyclerViewAdapter_Factory.
 */
package com.alroren.platform.podcasthome;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.R;
import com.alroren.platform.databinding.PodcastEpisodeItemBinding;
import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.manager.DownloadManager;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.PodcastSection;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.widget.BindingViewholder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PodcastRecyclerViewAdapter extends RecyclerView.Adapter<BindingViewholder> {
    /**
     * Receives play, download and delete-request clicks; every use of it is null-checked.
     */
    private final PodcastViewModel.OnPodcastEpisodeInteractionListener mListener;
    /**
     * Receives whole-row clicks, and is called without a null check.
     */
    private final PodcastFragment.OnEpisodeParentInteractionListener listener;
    private AudioManager mAudioMgr;
    private String TAG = PodcastRecyclerViewAdapter.class.getSimpleName();
    private PodcastViewModel mViewModel;
    private PodcastSection mPodcast;
    /**
     * Starts empty so getItemCount returns 0 before setItems is called.
     */
    private List<PodcastContent> mItems = new ArrayList<>();
    private DownloadManager mDownloadMgr;
    private AppConfigRepository mAppConfigRepo;

    @Inject
    PodcastRecyclerViewAdapter(final PodcastViewModel.OnPodcastEpisodeInteractionListener listener, PodcastFragment.OnEpisodeParentInteractionListener listener2, PodcastViewModel podcastViewModel, PodcastSection podcast, DownloadManager downloadMgr, AppConfigRepository appConfigRepo) {
        mListener = listener;
        this.listener = listener2;
        mViewModel = podcastViewModel;
        mPodcast = podcast;
        mDownloadMgr = downloadMgr;
        mAppConfigRepo = appConfigRepo;
    }
    @NonNull
    @Override
    public BindingViewholder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflates podcast_episode_item through data binding; onBindViewHolder later casts the
        // binding to PodcastEpisodeItemBinding, which works only while this layout is the one
        // inflated.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.podcast_episode_item, parent, false);
        return new BindingViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewholder holder, int position) {
        // The cast relies on onCreateViewHolder having inflated podcast_episode_item.
        final PodcastEpisodeItemBinding binding = (PodcastEpisodeItemBinding) holder.getBinding();
        final PodcastContent item = mItems.get(position);
        binding.setEpisode(item);
        binding.setPodcast(mPodcast);
        binding.setViewModel(mViewModel);

        // The lambda captures this position's item, so rebinding a recycled holder installs a new
        // listener for the new item.
        binding.episodeItemLayout.setOnClickListener((View v) -> {
            listener.onEpisodeParentClicked(item);
        });

        binding.playBtn.setOnClickListener((View v) -> {
            if (mListener != null) {
                mListener.onEpisodePlayClick(item);
            }
        });

        // Enlarge the download button's touch area
        View parent = (View) binding.downloadBtn.getParent();
        // Posting waits until the parent has laid out, so getHitRect returns the button's real
        // bounds in the parent's coordinates.
        parent.post(() -> {
            Rect hitRect = new Rect();
            binding.downloadBtn.getHitRect(hitRect);

            // Each side grows by 30 pixels; a 48 by 48 button gets a 108 by 108 touch area.
            hitRect.top -= 30;
            hitRect.left -= 30;
            hitRect.bottom += 30;
            hitRect.right += 30;

            // A View holds one TouchDelegate, so each bind replaces the delegate set by the
            // previous one.
            parent.setTouchDelegate(new TouchDelegate(hitRect, binding.downloadBtn));

        });
        // A status of 2 for the episode's media URL selects the tinted button with the delete
        // request, and any other value selects the plain button with the download request.
        if (2 == mDownloadMgr.getStatus(item.getMedia().getUrl())) {
            // mutate gives this drawable its own state, so the color filter does not spread to
            // other rows that share the same drawable.
            binding.downloadBtn.getDrawable().mutate().setColorFilter(mAppConfigRepo.getButtonColorInt(), PorterDuff.Mode.SRC_IN);
            binding.downloadBtn.setOnClickListener((View v) -> {
                if (mListener != null) {
                    // The holder is passed along with the item so the listener can find the row
                    // the click came from.
                    mListener.onEpisodeRequestDeleteClick(item, holder);
                }
            });
        } else {
            // The tint and the listener are set in both branches, so a recycled row never keeps
            // the downloaded look or the delete action.
            binding.downloadBtn.getDrawable().mutate().clearColorFilter();
            binding.downloadBtn.setOnClickListener((View v) -> {
                if (mListener != null) {
                    mListener.onEpisodeDownloadClick(item, holder);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.mItems.size();
    }

    @MainThread
    public void setItems(final List<PodcastContent> items) {
        if (items != null) {
            this.mItems = new ArrayList<>(items);
        }
    }
}
