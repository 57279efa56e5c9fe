/*
 * Shows one podcast show: a header with artwork and the current episode, and two tabs that switch
 * between an episode list and the show description. onCreateView reads the show and optional
 * episode from the arguments, then builds the binding, list adapter, tabs and hero image.
 * onActivityCreated must run after it: it gets the view model, observes the episode list and
 * playback position, starts the chosen episode and applies the configured colors. The adapter
 * calls back into this fragment for play, download and delete taps, and mEpisode holds the current
 * episode that these share. The adapter sits in a static field so the nested delete dialog can
 * refresh a row.
 */
package com.alroren.platform.podcasthome;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alroren.platform.R;
import com.alroren.platform.databinding.FragmentPodcastBinding;
import com.alroren.platform.databinding.PodcastEpisodeItemBinding;
import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.manager.DownloadManager;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.PodcastSection;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.util.StringFormatter;
import com.alroren.platform.widget.BindingViewholder;
import com.alroren.platform.widget.PieProgressDrawable;
import com.jacobsmedia.util.Formats;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PodcastFragment#getInstance} factory method to
 * create an instance of this fragment.
 */
public class PodcastFragment extends DaggerFragment implements PodcastViewModel.OnPodcastEpisodeInteractionListener {
    private String TAG = PodcastFragment.class.getSimpleName();

    /**
     * Bundle keys written by getInstance and read back in onCreateView.
     */
    private static final String ARG_PODCAST = "ARG_PODCAST";
    private static final String ARG_EPISODE = "ARG_EPISODE";

    private PodcastSection mPodcast;
    /**
     * Current episode, or null until one is passed in or tapped; onEpisodePlayClick compares its
     * id to decide between toggling playback and switching episodes.
     */
    private PodcastContent mEpisode;
    /**
     * Replaced wholesale by each non-null list the episode observer delivers.
     */
    private List<PodcastContent> mEpisodes = new ArrayList<>();
    @Inject
    StringFormatter mStringFormatter;

    /**
     * The injected instance is the one the adapter receives in onCreateView; onActivityCreated
     * later overwrites this field with the instance from ViewModelProviders.
     */
    @Inject
    PodcastViewModel mViewModel;
    /**
     * Set in onCreateView to forward clicks to the header binding, and nulled in onDetach.
     */
    private OnEpisodeParentInteractionListener listener;
    /**
     * Static, so it is shared by every instance of this fragment and each onCreateView overwrites
     * it; DeletePodcastDialogFragment reaches it through the class.
     */
    private static PodcastRecyclerViewAdapter mAdapter;
    private FragmentPodcastBinding mBinding;
    private TabLayout mTab;

    // DI
    @Inject
    AppConfigRepository mAppConfigRepo;
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    @Inject
    Picasso mPicasso;
    @Inject
    AudioManager mAudioManager;
    @Inject
    DownloadManager mDownloadMgr;
    
    /**
     * Packs the show and episode as Parcelables into the arguments; the episode may be null, and
     * the null checks on mEpisode cover that case.
     */
    public static PodcastFragment getInstance(PodcastSection podcast, PodcastContent episode) {
        PodcastFragment fragment = new PodcastFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PODCAST, podcast);
        args.putParcelable(ARG_EPISODE, episode);
        fragment.setArguments(args);
        return fragment;
    }

    public PodcastFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read only while the show is not yet set, so an episode picked later is
        // kept when the view is rebuilt.
        if (getArguments() != null && this.mPodcast == null) {
            this.mPodcast = getArguments().getParcelable(ARG_PODCAST);
            this.mEpisode = getArguments().getParcelable(ARG_EPISODE);
        }
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        this.mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_podcast, container, false);
        this.mBinding.executePendingBindings();

        this.mTab = this.mBinding.podcastTabs;
        this.mBinding.podcastHeader.setPodcast(this.mPodcast);
        this.mBinding.podcastDesc.setEpisode(this.mPodcast);

        // The interface's single method forwards straight to the header binding's setEpisode, so
        // clicks reported by the adapter update the header.
        this.listener = this.mBinding.podcastHeader::setEpisode;

        // Setup RecyclerView
        RecyclerView rv = this.mBinding.episodeRv;
        this.mAdapter = new PodcastRecyclerViewAdapter(this, this.listener, this.mViewModel,
                this.mPodcast, this.mDownloadMgr, this.mAppConfigRepo);
        Context context = rv.getContext();
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // Rv is nested with ZSV. Disallow nested scrolling from Rv, as we want the overall view
        // to scroll.
        ViewCompat.setNestedScrollingEnabled(rv, false);
        rv.setAdapter(this.mAdapter);

        // Tab order matters: onTabSelected treats index 0 as the episode list and every other tab
        // as the description.
        this.mTab.addTab(this.mTab.newTab().setText(this.getString(R.string.podcast_episodes).toUpperCase()));
        this.mTab.addTab(this.mTab.newTab().setText(this.getString(R.string.podcast_description).toUpperCase()));
        this.mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Identity check against the tab at index 0; showing the list also scrolls the
                // outer scroll view back to the top.
                if (tab == mTab.getTabAt(0)) {
                    Log.d(TAG, "First tab");
                    mBinding.podcastDesc.getRoot().setVisibility(View.GONE);
                    mBinding.episodeRv.clearFocus();
                    mBinding.episodeRv.setVisibility(View.VISIBLE);
                    mBinding.podcastSv.smoothScrollTo(0, 0);
                } else {
                    Log.d(TAG, "Second tab");
                    mBinding.podcastDesc.getRoot().setVisibility(View.VISIBLE);
                    mBinding.episodeRv.setVisibility(View.GONE);
                }
            }

            // Unselecting needs no work, because selecting the other tab already swaps the
            // visibility of the two views.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so it neither scrolls nor toggles
            // anything.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Load the correct hero image into header
        String heroUrl = null;
        // Artwork precedence: the episode's large picture, then the show's large picture; if
        // neither exists, nothing is loaded here.
        if(this.mEpisode != null) {
            heroUrl = this.mEpisode.getPicture() != null
                    ? this.mEpisode.getPicture().getLarge().getUrl()
                    : null;
        }
        if(heroUrl == null && this.mPodcast != null) {
            heroUrl = this.mPodcast.getPicture() != null
                    ? this.mPodcast.getPicture().getLarge().getUrl()
                    : null;
        }
        // fit() makes Picasso wait until the header image has been measured and then scale the
        // picture to that size.
        if(heroUrl != null)
            this.mPicasso.load(heroUrl).fit().centerCrop().into(this.mBinding.podcastHeader.podcastImage);
        return this.mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned again for as long
        // as the fragment stays alive.
        this.mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(PodcastViewModel.class);
        this.mViewModel.resume(this);
        this.mBinding.setPodcastViewModel(this.mViewModel);
        // Needs mPodcast to be non-null, which holds only when the arguments carried a show.
        // Observing with the view lifecycle owner stops delivery when the view is destroyed and
        // avoids stacking observers when the view is rebuilt.
        this.mViewModel.getEpisodesByParentId(this.mPodcast.getId()).observe(getViewLifecycleOwner(), new Observer<List<PodcastContent>>() {
            @Override
            public void onChanged(@Nullable List<PodcastContent> episodes) {
                // A null list is ignored, and the previous items stay on screen.
                if(episodes != null) {
                    Log.d(TAG, "getEpisodes");
                    mEpisodes = episodes;
                    // For example, a list of 12 episodes passes 12 as the argument of the
                    // podcast_episode_count format string.
                    mBinding.podcastHeader.podcastEpisodeCount.setText(
                            getString(R.string.podcast_episode_count, episodes.size()));
                    mAdapter.setItems(mEpisodes);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // A one-element array lets the anonymous observer write to a value captured from this
        // effectively final local.
        final String[] duration = new String[]{""};
        this.mViewModel.getPosition().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long position) {
                if(position != null) {
                    if(mEpisode != null) {
                        // Positions arrive even with no episode selected, but the header text is
                        // only updated while one is; all whitespace is stripped from the formatted
                        // time.
                        duration[0] = Formats.formatTime(position).replaceAll("\\s", "");
                        mBinding.podcastHeader.episodeDuration.setText(duration[0]);
                    }
                }
            }
        });
        // The episode passed at launch, or the one picked since, plays as soon as the activity is
        // ready.
        if(this.mEpisode != null) {
            this.mViewModel.playPodcastEpisode(this.mPodcast, this.mEpisode);
            this.mBinding.podcastHeader.podcastEpisodeTitle.setText(this.mEpisode.getTitle());
        }
        // Runs after the binding exists, because setColors writes to views in the header and the
        // tab bar.
        this.setColors();

    }

    private void setColors() {
        if(this.mAppConfigRepo != null) {
            // Color.parseColor throws IllegalArgumentException if the configured button color
            // string is not parseable. The header fades from that color at the top to black at the
            // bottom.
            int gradTop = Color.parseColor(this.mAppConfigRepo.getButtonColor());
            int gradBot = Color.BLACK;
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{gradTop, gradBot});
            gd.setCornerRadius(0f);
            this.mBinding.podcastHeader.headerLayout.setBackground(gd);
            // Make Tab Layout selected color same color as button color
            this.mBinding.podcastTabs.setSelectedTabIndicatorColor(Color.parseColor(this.mAppConfigRepo.getButtonColor()));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This clears only the fragment's reference; the adapter keeps the listener it was given
        // in onCreateView.
        this.listener = null;
    }

    /**
     * Called when episode has been clicked
     * @param episode The episode clicked
     */
    @Override
    public void onEpisodePlayClick(PodcastContent episode) {
        // Same id, compared case-insensitively, means the same episode, so playback is toggled.
        // Any other episode, or no current one, switches playback to the tapped episode.
        if(this.mEpisode != null && this.mEpisode.getId().equalsIgnoreCase(episode.getId())) {
            // Any state other than STATE_PLAYING, such as paused or stopped, leads to play().
            if (this.mAudioManager.getPlaybackState() == PlaybackStateCompat.STATE_PLAYING)
                this.mAudioManager.stop();
            else
                this.mAudioManager.play();
        }
        else {
            this.mEpisode = episode;
            this.mViewModel.playPodcastEpisode(this.mPodcast, this.mEpisode);
            this.mBinding.podcastHeader.podcastEpisodeTitle.setText(this.mEpisode.getTitle());
            // Same artwork fallback as in onCreateView, but the image is cleared when no picture
            // exists, so the previous episode's artwork does not stay in the header.
            String picUrl = null;
            if(episode.getPicture() != null)
                picUrl = episode.getPicture().getLarge().getUrl();
            if(picUrl == null && this.mPodcast != null && this.mPodcast.getPicture() != null)
                picUrl = this.mPodcast.getPicture().getLarge().getUrl();
            if(picUrl != null)
                this.mPicasso.load(picUrl).fit().centerCrop().into(this.mBinding.podcastHeader.podcastImage);
            else
                this.mBinding.podcastHeader.podcastImage.setImageDrawable(null);
        }
    }

    @Override
    public void onEpisodeDownloadClick(PodcastContent episode, BindingViewholder viewholder) {
        Log.wtf(TAG, episode.getTitle());
        ImageView downloadImg = viewholder.itemView.findViewById(R.id.download_btn);
        ImageView progressImg = viewholder.itemView.findViewById(R.id.image_podcast_player_item_download_progress);
        // A new pie is made on each tap, with its background in the deselected button color and
        // its fill in the button color. The download button becomes INVISIBLE rather than GONE, so
        // the row keeps its layout.
        PieProgressDrawable pieDrawable = new PieProgressDrawable();
        pieDrawable.setBackgroundColor(this.mAppConfigRepo.getDeselectedButtonColorInt());
        pieDrawable.setColor(this.mAppConfigRepo.getButtonColorInt());
        progressImg.setImageDrawable(pieDrawable);
        progressImg.setVisibility(View.VISIBLE);
        downloadImg.setVisibility(View.INVISIBLE);
        // Each tap adds another observer for the download, tied to the view's lifecycle. Once the
        // row has been rebound to another episode, it no longer draws on it.
        this.mViewModel.downloadEpisode(episode).observe(getViewLifecycleOwner(), downloadInfo -> {
            // Updates are dropped when they are null or when the recycled row is now bound to a
            // different episode.
            if(null == downloadInfo || !episode.equals(((PodcastEpisodeItemBinding) viewholder.getBinding()).getEpisode()))
                return;
            // Statuses 0 and 3 restore the untinted button, 1 advances the pie, and 2 tints the
            // button. Statuses 2 and 3 also rebind the row; any other value is ignored.
            switch (downloadInfo.getStatus()) {
                case 0:
                    downloadImg.getDrawable().mutate().clearColorFilter();
                    downloadImg.setVisibility(View.VISIBLE);
                    progressImg.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    // In progress: update the pie with the downloaded percentage
                    float level = 0f;
                    // Worked example: 2,500,000 of 10,000,000 bytes gives 25. A total of 0 leaves
                    // the level at 0, which the next check raises to the minimum of 1.
                    if(downloadInfo.getTotalBytes() > 0)
                        level = ((float) downloadInfo.getBytesDownloaded() / (float)downloadInfo.getTotalBytes()) * 100f;
                    if(level < 1)
                        level = 1f;
                    ((PieProgressDrawable)progressImg.getDrawable()).setPercent(level);
                    break;
                case 2:
                    // Done: tint the download button with the button color
                    downloadImg.getDrawable().mutate().setColorFilter(Color.parseColor(mAppConfigRepo.getButtonColor()),
                            PorterDuff.Mode.SRC_IN);
                    downloadImg.setVisibility(View.VISIBLE);
                    progressImg.setVisibility(View.INVISIBLE);
                    mAdapter.notifyItemChanged(viewholder.getAdapterPosition());
                    break;
                case 3:
                    downloadImg.getDrawable().mutate().clearColorFilter();
                    downloadImg.setVisibility(View.VISIBLE);
                    progressImg.setVisibility(View.INVISIBLE);
                    mAdapter.notifyItemChanged(viewholder.getAdapterPosition());
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onEpisodeRequestDeleteClick(PodcastContent episode, BindingViewholder viewholder) {
        ImageView downloadImg = viewholder.itemView.findViewById(R.id.download_btn);
        FragmentManager manager = this.getChildFragmentManager();
        // Removes any delete dialog that is already showing before adding the new one, so at most
        // one exists under this tag.
        Fragment dialog = manager.findFragmentByTag("delete_podcast_dialog_fragment");
        if(dialog != null)
            manager.beginTransaction().remove(dialog).commit();
        DeletePodcastDialogFragment df = new DeletePodcastDialogFragment();
        // The episode, view, manager and holder live only in this instance's fields, not in
        // arguments, so a dialog the framework recreates has them null.
        df.setFields(episode, downloadImg, this.mDownloadMgr, viewholder);
        df.show(manager, "delete_podcast_dialog_fragment");
    }

    /**
     * Receives the episode to show in the podcast header.
     */
    public interface OnEpisodeParentInteractionListener {
        /**
         * In this fragment the implementation is the method reference to the header binding's
         * setEpisode, built in onCreateView.
         */
        void onEpisodeParentClicked(PodcastContent episode);
    }

    /**
     * Asks for confirmation before a downloaded episode is removed. "Yes, Delete" removes the
     * download by its media URL, clears the button tint and rebinds the row through the static
     * adapter.
     */
    public static class DeletePodcastDialogFragment extends DialogFragment {
        PodcastContent podcastContent;
        ImageView imageView;
        DownloadManager manager;
        BindingViewholder bindingViewholder;
        public void setFields(PodcastContent episode, ImageView imageView, DownloadManager manager,
                              BindingViewholder bindingViewholder) {
            this.podcastContent = episode;
            this.imageView = imageView;
            this.manager = manager;
            this.bindingViewholder = bindingViewholder;
        }

        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle("Remove Podcast")
                    .setMessage("Are you sure you want to delete this podcast?")
                    .setPositiveButton("Yes, Delete", (dialogInterface, i) -> {
                        // Downloads are keyed by the episode's media URL, the same key under which
                        // they are removed here.
                        manager.remove(podcastContent.getMedia().getUrl());
                        imageView.getDrawable().mutate().clearColorFilter();
                        PodcastFragment.mAdapter.notifyItemChanged(bindingViewholder.getAdapterPosition());
                    })
                    .setNegativeButton("Cancel", (dialog1, which) -> {
                        this.dismiss();
                    }).create();
            return dialog;
        }
    }
}
