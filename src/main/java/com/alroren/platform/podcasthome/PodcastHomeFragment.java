/*
 * Shows the podcasts of one home section as a horizontally scrolling list, with header and
 * background colors taken from AppConfigRepository. getInstance packs the section id, title and
 * sort order into the arguments; onCreate reads the id and title, and getSortOrder reads the sort
 * order lazily. onCreateView inflates the binding, sets up the list's layout manager and
 * ContentRecyclerViewAdapter, and applies the colors. onActivityCreated then gets
 * PodcastHomeViewModel from the injected factory and observes the section's content, so it depends
 * on the lifecycle running onCreateView first. The hosting Context must implement
 * OnPodcastFragmentInteractionListener, or onAttach throws.
 */
package com.alroren.platform.podcasthome;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.HomeSectionFragment;
import com.alroren.platform.R;
import com.alroren.platform.databinding.FragmentPodcastHomeBinding;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.widget.ContentRecyclerViewAdapter;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * A {@link HomeSectionFragment} subclass.
 * Use the {@link PodcastHomeFragment#getInstance} factory method to
 * create an instance of this fragment.
 */
public class PodcastHomeFragment extends HomeSectionFragment {
    /**
     * Argument keys written by getInstance and read back in onCreate and getSortOrder; the writer
     * and the readers must use the same constants.
     */
    private static final String ARG_SECTION_ID = "sectionId";
    private static final String ARG_SECTION_TITLE = "sectionTitle";
    private static final String ARG_SORT_ORDER = "sortOrder";
    private static final String TAG = PodcastHomeFragment.class.getSimpleName();

    /**
     * Set by PodcastHomeFragment_MembersInjector; onCreateView hands it to the adapter, so it has
     * to be injected before the view is created.
     */
    @Inject
    Picasso mPicasso;

    /**
     * Injected repository that supplies the header and background color strings in setColors; the
     * adapter also receives it.
     */
    @Inject
    AppConfigRepository mAppConfigRepo;

    @Inject
    public PodcastHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Factory passed to ViewModelProviders in onActivityCreated; if it is not injected by then,
     * the view model cannot be built through it.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    private String mSectionId;
    private String mSectionTitle;
    /**
     * Boxed so that null can mean "not read from the arguments yet" in getSortOrder.
     */
    private Integer mSortOrder;
    private FragmentPodcastHomeBinding mBinding;
    private ContentRecyclerViewAdapter mAdapter;
    private PodcastHomeViewModel mViewModel;

    /**
     * Registered on the view model in onResume and removed in onPause, so it is attached only
     * while the fragment is resumed.
     */
    private final Observable.OnPropertyChangedCallback mOnPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {

        }
    };
    /**
     * Set in onAttach and cleared in onDetach; the adapter gets whatever value the field holds
     * when onCreateView runs.
     */
    private OnPodcastFragmentInteractionListener mListener;
    private RecyclerView mRecyclerView;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param sectionId    sectionId.
     * @param sectionTitle sectionTitle.
     * @param sortOrder    sortOrder.
     * @return A new instance of fragment PodcastHomeFragment.
     */
    public static PodcastHomeFragment getInstance(String sectionId, String sectionTitle, int sortOrder) {
        Log.d(TAG, "getInstance: " + sectionId + " - " + sectionTitle + " - " + sortOrder);
        PodcastHomeFragment fragment = new PodcastHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_ID, sectionId);
        args.putString(ARG_SECTION_TITLE, sectionTitle);
        // Sort order goes in as a primitive int; onCreate does not read it, and getSortOrder reads
        // it on first use.
        args.putInt(ARG_SORT_ORDER, sortOrder);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without getInstance, for example through
        // PodcastHomeFragment_Factory; mSectionId and mSectionTitle then stay null.
        if (getArguments() != null) {
            mSectionId = getArguments().getString(ARG_SECTION_ID);
            mSectionTitle = getArguments().getString(ARG_SECTION_TITLE);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this, ...) scopes the view model to this fragment, so the same
        // instance is returned across configuration changes while the fragment is retained.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(PodcastHomeViewModel.class);
        mBinding.setPodcastHomeViewModel(mViewModel);
        mViewModel.resume();
        if (mBinding != null && mViewModel != null) {
            // Each call to getContentList builds a new LiveData for the section id, and observing
            // with the fragment as owner ties delivery to the fragment's lifecycle.
            mViewModel.getContentList(mSectionId).observe(this, list -> {
                // The title is pushed into the view model on every emission, before the list is
                // checked, and the bound header shows it through the property notification.
                mViewModel.setPodcastSectionTitle(mSectionTitle);
                if (list != null && !list.isEmpty()) {
                    mAdapter.setItems(list);
                    Log.wtf(TAG, mSectionTitle);
                    // setItems only replaces the adapter's list, so the adapter needs this
                    // explicit notify to redraw the rows.
                    mAdapter.notifyDataSetChanged();
                } else {
                    Log.wtf(TAG, "Nothing loaded");
                }
            });
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_podcast_home, container, false);
        // Runs any pending binding work at once so the views are up to date before the code below
        // reads mBinding.list and mBinding.title.
        mBinding.executePendingBindings();

        if (mBinding.list != null) {
            mRecyclerView = mBinding.list;
            Context context = mRecyclerView.getContext();
            // Horizontal orientation and no reverse layout; the manager blocks horizontal
            // scrolling until setScrollEnabled(true) is called.
            CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            gridLayoutManager.setScrollEnabled(true);
            mRecyclerView.setLayoutManager(gridLayoutManager);
        }
        mAdapter = new ContentRecyclerViewAdapter(mListener, mPicasso, mAppConfigRepo);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setAdapter(mAdapter);
        // setColors writes into mBinding, so it can run only after the inflate above.
        setColors();

        return mBinding.getRoot();
    }

    @Override
    protected int getSortOrder() {
        // The sort order is read from the arguments once and then cached in mSortOrder.
        if (mSortOrder == null) {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                // Bundle.getInt returns 0 when the key is absent, so an argument bundle without a
                // sort order gives 0.
                mSortOrder = bundle.getInt(ARG_SORT_ORDER);
            }
        }
        // With no arguments at all, mSortOrder stays null and 0 is returned; with sortOrder 3 from
        // getInstance, 3 is returned and cached.
        return mSortOrder != null ? mSortOrder : 0;
    }

    private void setColors() {
        if (mAppConfigRepo != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // each configured color must be a valid color string such as "#RRGGBB".
            mBinding.title.setBackgroundColor(Color.parseColor(mAppConfigRepo.getSectionHeaderBackgroundColor()));
            mBinding.title.setTextColor(Color.parseColor(mAppConfigRepo.getSectionHeaderTextColor()));
            mBinding.podcastHomeLayout.setBackgroundColor(Color.parseColor(mAppConfigRepo.getMainBackgroundColor()));
        }
    }

    public ContentRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is checked here so that a host without the interface fails at attach time, not
        // later when an item is clicked.
        if (context instanceof OnPodcastFragmentInteractionListener) {
            mListener = (OnPodcastFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPodcastFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public FragmentPodcastHomeBinding getBinding() {
        return mBinding;
    }

    public PodcastHomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This add has a matching remove in onPause, so the callback is registered at most once at
        // a time.
        mViewModel.addOnPropertyChangedCallback(mOnPropertyChangedCallback);
        mViewModel.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewModel.removeOnPropertyChangedCallback(mOnPropertyChangedCallback);
    }
    /**
     * LinearLayoutManager whose horizontal scrolling can be turned off; isScrollEnabled starts
     * false, so scrolling stays blocked until setScrollEnabled(true) is called. Vertical scrolling
     * is left to the base class.
     */
    public class CustomGridLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = false;

        public CustomGridLayoutManager(Context context) {
            super(context);
        }

        public CustomGridLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollHorizontally() {
            // Both conditions must hold: with the flag true and horizontal orientation the list
            // scrolls, while with the flag false it never scrolls horizontally, whatever the
            // orientation.
            return isScrollEnabled && super.canScrollHorizontally();
        }
    }
    /**
     * Implemented by the hosting Context, checked in onAttach, and passed to
     * ContentRecyclerViewAdapter to receive the PodcastContent item the user interacts with.
     */
    public interface OnPodcastFragmentInteractionListener {
        void onPodcastHomeFragmentInteraction(PodcastContent item);
    }
}
