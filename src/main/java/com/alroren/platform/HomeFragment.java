/*
 * Shows the home feed as a vertical list of sections and lets a logged-in user reorder sections by
 * long-press drag or remove one after a confirmation dialog. The view model's section list goes
 * through updateAdapter, which wraps each item, sorts the wrappers by sort order and hands them to
 * the home adapter. Each wrapper then subscribes to its own section view model and fills an inner
 * content adapter. Dragging depends on login state and on whether an embedded list is scrolling.
 * When a drag that moved rows ends, the sections are renumbered and published back through the
 * view model. onActivityCreated relies on the list and swipe container created in onCreateView.
 */
package com.alroren.platform;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.databinding.FragmentHomeBinding;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.model.BaseItem;
import com.alroren.platform.model.HomeFeedSection;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.news.NewsHomeFragment;
import com.alroren.platform.news.NewsHomeViewModel;
import com.alroren.platform.podcasthome.PodcastHomeFragment;
import com.alroren.platform.podcasthome.PodcastHomeViewModel;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.stream.StreamHomeFragment;
import com.alroren.platform.stream.StreamHomeViewModel;
import com.alroren.platform.util.PreferencesManager;
import com.alroren.platform.utilities.UtilitiesHomeFragment;
import com.alroren.platform.utilities.UtilitiesHomeViewModel;
import com.alroren.platform.widget.BannerAdViewHolder;
import com.alroren.platform.widget.BaseViewModel;
import com.alroren.platform.widget.ContentRecyclerViewAdapter;
import com.alroren.platform.widget.HomeRecyclerViewAdapter;
import com.jacobsmedia.view.AlertDialogFragment;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends DaggerFragment implements HomeRecyclerViewAdapter.OnRemoveClickListener {

    @Inject
    AppConfigRepository mAppConfigRepo;
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    @Inject
    FeedRepo mFeedRepo;
    @Inject
    Picasso mPicasso;
    @Inject
    PreferencesManager mPrefs;
    @Inject
    AuthenticationManager mAuth;

    private HomeViewModel mViewModel;
    private ItemTouchHelperCallback mItemTouchHelperCallback;
    private HomeRecyclerViewAdapter mAdapter;
    private SwipeRefreshLayout mSwipeContainer;
    private RecyclerView mRecyclerView;
    private HomeFragmentListener mListener;

    private FragmentHomeBinding mBinding;

    public static HomeFragment getInstance() {return new HomeFragment();}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement HomeFragmentListener; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        mListener = (HomeFragmentListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Gives the layout's bound LiveData an owner, so bindings to the view model update while
        // the fragment is active.
        mBinding.setLifecycleOwner(this);

        mSwipeContainer = mBinding.swipeContainer;
        // The refresh spinner cycles through these four colours.
        mSwipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mRecyclerView = mBinding.list;
        Context context = mRecyclerView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.setLayoutManager(layoutManager);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment and built by the injected factory, so it
        // outlives configuration changes of the fragment.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(HomeViewModel.class);

        // The callback is created before the adapter because the adapter receives both the touch
        // helper and the scroll listener that toggles this callback's flags.
        mItemTouchHelperCallback = new ItemTouchHelperCallback();
        ItemTouchHelper touchHelper = new ItemTouchHelper(mItemTouchHelperCallback);
        touchHelper.attachToRecyclerView(mRecyclerView);

        mAdapter = new HomeRecyclerViewAdapter(this, mViewModel.getButtonColor(), touchHelper, mEmbeddedScrollListener, this);
        mRecyclerView.setAdapter(mAdapter);
        // Swipe-to-refresh is turned off while a section is selected (non-null position) so a
        // pull-down cannot start during a drag; it comes back once the selection is cleared to
        // null.
        mAdapter.getSelectedPosition().observe(getViewLifecycleOwner(), selectedPosition -> mBinding.swipeContainer.setEnabled(selectedPosition == null));

        mBinding.setHomeViewModel(mViewModel);
        mSwipeContainer.setOnRefreshListener(mViewModel::requestSwipeRefresh);

        // Null or empty lists are ignored, so the rows already shown stay on screen instead of the
        // list being cleared.
        mViewModel.getAllSections().observe(getViewLifecycleOwner(), baseItems -> {
            if (baseItems != null && !baseItems.isEmpty()) {
                updateAdapter(baseItems);
            }
        });

        // A null login value counts as logged out, so long-press drag stays off until the value is
        // exactly true.
        mViewModel.isLoggedIn().observe(getViewLifecycleOwner(), b -> mItemTouchHelperCallback.setDragEnabled(Boolean.TRUE.equals(b)));

        mViewModel.clearDiscoveryFilters();

        mAuth.sendLogEvent("screen", "content", "Home");
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing here means the list does not come back from a pause with a section still marked
        // selected and refresh still disabled.
        mAdapter.clearSelectedPosition();
    }

    @Override
    public void onRemoveClick(final int position) {
        // The position and wrapper are captured now. The positive button removes the row at that
        // same position and passes the captured section to the view model.
        final SectionWrapper sectionWrapper = mAdapter.getItem(position);
        AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(getString(R.string.home_delete_title), getString(R.string.home_delete_message_format, sectionWrapper.section.getTitle()), R.string.home_delete_confirm, R.string.home_delete_cancel);
        alertDialog.setAlertDialogFragmentListener(new AlertDialogFragment.AlertDialogFragmentListener() {
            @Override
            public void onAlertDialogPositiveButton(AlertDialogFragment dialogFragment) {
                // The order is: clear the selection, drop the row from the adapter, then ask the
                // view model to remove the section from the feed.
                mAdapter.clearSelectedPosition();
                mAdapter.removeAt(position);
                mViewModel.removeHomeFeedSection(sectionWrapper.section);
            }

            @Override
            public void onAlertDialogNegativeButton(AlertDialogFragment dialogFragment) {

            }
        });
        alertDialog.show(getChildFragmentManager(), "alert");
    }

    private void updateAdapter(@NonNull final List<BaseItem> sections) {
        // One wrapper is built per item. Building a wrapper creates its inner adapter and
        // subscribes it to the section's content, so this work repeats on every non-empty update.
        List<SectionWrapper> wrappers = new ArrayList<>(sections.size());
        for (BaseItem section : sections) {
            SectionWrapper wrapper = new SectionWrapper(section);
            wrappers.add(wrapper);
        }
        // Sorts in ascending sort order; for example, orders 3, 1, 2 become 1, 2, 3.
        // Collections.sort is stable, so equal orders keep their incoming sequence.
        Collections.sort(wrappers);
        mAdapter.setItems(wrappers);
    }

    /**
     * The host activity must implement this contract: start playback of a stream, and report
     * whether the player is already visible.
     */
    interface HomeFragmentListener {
        void showPlayerForStream(StreamContent stream);
        boolean isPlayerShown();
    }

    /**
     * Pairs one feed item with the inner adapter and section view model chosen by its item type.
     * Ad items get no adapter, and unknown types get neither, so both getters can return null.
     */
    public class SectionWrapper implements Comparable<SectionWrapper> {
        private final BaseItem section;
        private final ContentRecyclerViewAdapter adapter;
        private final BaseViewModel<?> viewModel;

        SectionWrapper(@NonNull final BaseItem section) {
            this.section = section;

            switch (section.getItemType()) {
                case 2: // stream
                    // getContext() is cast to the stream listener interface, so the host must
                    // implement it or this throws.
                    adapter = new ContentRecyclerViewAdapter((StreamHomeFragment.OnStreamFragmentInteractionListener) getContext(), mPicasso, mAppConfigRepo);
                    StreamHomeViewModel streamViewModel = (StreamHomeViewModel) mViewModel.getSectionViewModel(section);
                    // Observers are tied to the fragment's lifecycle; any left by an earlier
                    // wrapper for this section are removed first so only the current one observes.
                    streamViewModel.getContentList().removeObservers(HomeFragment.this);
                    // Bound to the fragment rather than its view lifecycle. A non-empty list
                    // replaces the inner adapter's items. If no player is showing, the first item
                    // is handed to the player: with three streams and no player, the first stream
                    // starts.
                    streamViewModel.getContentList().observe(HomeFragment.this, itemWrappers -> {
                        if (itemWrappers != null && !itemWrappers.isEmpty()) {
                            adapter.setItems(itemWrappers);

                            if (!mListener.isPlayerShown()) {
                                mListener.showPlayerForStream(itemWrappers.get(0));
                            }
                        }
                    });
                    viewModel = streamViewModel;
                    break;
                case 0: // news
                    adapter = new ContentRecyclerViewAdapter((NewsHomeFragment.OnNewsHomeFragmentInteractionListener) getContext(), mPicasso, mAppConfigRepo);
                    NewsHomeViewModel newsViewModel = (NewsHomeViewModel) mViewModel.getSectionViewModel(section);
                    // Same pattern as the stream case, but without starting the player.
                    newsViewModel.getContentList().removeObservers(HomeFragment.this);
                    newsViewModel.getContentList().observe(HomeFragment.this, itemWrappers -> {
                        if (itemWrappers != null && !itemWrappers.isEmpty()) {
                            adapter.setItems(itemWrappers);
                        }
                    });
                    viewModel = newsViewModel;
                    break;
                case 1: // ad
                    // Ads keep a section view model but have no inner list, so their adapter is
                    // null.
                    viewModel = mViewModel.getSectionViewModel(section);
                    adapter = null;
                    break;
                case 3: // podcast
                    adapter = new ContentRecyclerViewAdapter((PodcastHomeFragment.OnPodcastFragmentInteractionListener)getContext(), mPicasso, mAppConfigRepo);
                    PodcastHomeViewModel podcastHomeViewModel = (PodcastHomeViewModel) mViewModel.getSectionViewModel(section);
                    podcastHomeViewModel.getContentList().removeObservers(HomeFragment.this);
                    podcastHomeViewModel.getContentList().observe(HomeFragment.this, itemWrappers -> {
                        if (itemWrappers != null && !itemWrappers.isEmpty()) {
                            adapter.setItems(itemWrappers);
                        }
                    });
                    viewModel = podcastHomeViewModel;
                    break;
                case 6: // utilities
                    adapter = new ContentRecyclerViewAdapter((UtilitiesHomeFragment.OnUtilityInteractionListener) getContext(), mPicasso, mAppConfigRepo);
                    UtilitiesHomeViewModel utilitiesViewModel = (UtilitiesHomeViewModel) mViewModel.getSectionViewModel(section);
                    // Utilities expose their list through getContentListLiveData rather than
                    // getContentList.
                    utilitiesViewModel.getContentListLiveData().removeObservers(HomeFragment.this);
                    utilitiesViewModel.getContentListLiveData().observe(HomeFragment.this, itemWrappers -> {
                        if (itemWrappers != null && !itemWrappers.isEmpty()) {
                            adapter.setItems(itemWrappers);
                        }
                    });

                    viewModel = utilitiesViewModel;
                    break;
                default:
                    // Unrecognised item types leave both fields null.
                    adapter = null;
                    viewModel = null;
                    break;
            }
        }

        public ContentRecyclerViewAdapter getAdapter() {
            return adapter;
        }

        public BaseViewModel<?> getViewModel() {
            return viewModel;
        }

        @Override
        public int compareTo(@NonNull SectionWrapper other) {
            // Orders ascending by sort order by subtraction; for example, 2 against 5 gives -3, so
            // the section with order 2 comes first.
            return this.section.getSortOrder() - other.section.getSortOrder();
        }
    }

    /**
     * Handed to the home adapter. While a list it watches is scrolling, long-press drag is
     * disabled.
     */
    private final RecyclerView.OnScrollListener mEmbeddedScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                mItemTouchHelperCallback.setEmbeddedScrolling(true);
            } else {
                // Re-enabling is posted rather than done at once, so drag stays off until the
                // events already queued behind the scroll end have been handled.
                recyclerView.post(() -> mItemTouchHelperCallback.setEmbeddedScrolling(false));
            }
        }
    };

    /**
     * Allows only vertical drags of non-ad rows, never swipes. The fragment's login observer and
     * the scroll listener switch drag on and off.
     */
    private class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
        /**
         * Set by onMove and reset by clearView, so the feed is published only after a drag that
         * actually moved a row.
         */
        private boolean mayHaveReordered;
        private boolean dragEnabled;
        private boolean embeddedScrolling;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof BannerAdViewHolder) {
                // Banner ads get no movement flags, so they can neither be dragged nor swiped.
                return makeMovementFlags(0, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // A long press starts a drag only when the user is logged in and no embedded list is
            // scrolling.
            return dragEnabled && !embeddedScrolling;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // ItemTouchHelper calls this each time the dragged row passes a neighbour, so a long
            // drag is applied as a series of single moves.
            mAdapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            mayHaveReordered = true;
            // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
            // row at its new position.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Only the start of a drag records a selection. On release the holder is null, so
            // clearing is left to clearSelectedPosition.
            if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                mAdapter.setSelectedPosition(viewHolder.getAdapterPosition());
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (mayHaveReordered) {
                mayHaveReordered = false;
                List<SectionWrapper> sections = mAdapter.getItems();

                // Renumbering starts at 1. For news, ad, stream: news gets 1, the ad gets 2,
                // stream also gets 2, and only news(1) and stream(2) are published.
                int sort = 1;
                List<HomeFeedSection> feedSections = new ArrayList<>(sections.size());
                for (HomeFragment.SectionWrapper sectionWrapper : sections) {
                    BaseItem section = sectionWrapper.section;
                    // ad sections (type 1) take the next slot's order but are not published
                    if (section.getItemType() != 1) {
                        section.setSortOrder(sort++);
                        HomeFeedSection homeFeedSection = new HomeFeedSection(section);
                        feedSections.add(homeFeedSection);
                    } else {
                        section.setSortOrder(sort);
                    }
                }
                // Only reordering is published here; removals go through removeHomeFeedSection.
                mViewModel.publishHomeFeedChanges(feedSections);
            }
        }

        void setDragEnabled(boolean dragEnabled) {
            this.dragEnabled = dragEnabled;
        }

        void setEmbeddedScrolling(boolean embeddedScrolling) {
            this.embeddedScrolling = embeddedScrolling;
        }
    }
}
