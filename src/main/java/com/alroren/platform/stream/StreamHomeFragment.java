/*
 * Shows one home-screen section as a horizontally scrolling list of stream content. getInstance
 * packs the section id, title and sort order into the arguments bundle, and onCreate reads the id
 * and title back. onCreateView inflates the data-bound layout and attaches a
 * ContentRecyclerViewAdapter to the list. onActivityCreated then obtains StreamHomeViewModel,
 * binds it and observes the section's content to refill the adapter. The host context must
 * implement OnStreamFragmentInteractionListener, which onAttach stores and onCreateView passes to
 * the adapter. The injected fields must be set before the view is created.
 */
package com.alroren.platform.stream;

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
import com.alroren.platform.databinding.FragmentStreamHomeBinding;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.widget.ContentRecyclerViewAdapter;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class StreamHomeFragment extends HomeSectionFragment {


    /**
     * Injected fields are package-private so StreamHomeFragment_MembersInjector, in the same
     * package, can assign them directly.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    @Inject
    Picasso mPicasso;
    @Inject
    AppConfigRepository mAppConfigRepo;

    private static final String TAG = StreamHomeFragment.class.getSimpleName();
    private static final String ARG_SECTION_ID = "sectionId";
    private static final String ARG_SECTION_TITLE = "sectionTitle";
    private static final String ARG_SORT_ORDER = "sortOrder";
    private String mSectionId;
    /**
     * Boxed so that null means the value has not yet been read from the arguments; getSortOrder
     * fills it on first use.
     */
    private Integer mSortOrder;
    private OnStreamFragmentInteractionListener mListener;
    private FragmentStreamHomeBinding mBinding;
    private StreamHomeViewModel mViewModel;
    private RecyclerView mRecyclerView;
    private ContentRecyclerViewAdapter mAdapter;
    private String mSectionTitle;

    @Inject
    public StreamHomeFragment() {
    }

    /**
     * Values go into the arguments bundle rather than fields because the framework keeps arguments
     * when it re-creates the fragment; a sortOrder of 3, for example, is read back later by
     * getSortOrder.
     */
    public static StreamHomeFragment getInstance(final String sectionId, final String sectionTitle, final int sortOrder) {
        Log.d(TAG, "getInstance: " + sectionId + " - " + sectionTitle + " - " + sortOrder);
        final StreamHomeFragment fragment = new StreamHomeFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_SECTION_ID, sectionId);
        args.putString(ARG_SECTION_TITLE, sectionTitle);
        args.putInt(ARG_SORT_ORDER, sortOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example after a plain constructor call, the id and title stay
        // null.
        if (getArguments() != null) {
            mSectionId = getArguments().getString(ARG_SECTION_ID);
            mSectionTitle = getArguments().getString(ARG_SECTION_TITLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders scopes the view model to this fragment, and the injected factory
        // supplies its FeedRepo.
        this.mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(StreamHomeViewModel.class);
        // mBinding was assigned in onCreateView, which runs before onActivityCreated.
        mBinding.setStreamHomeViewModel(mViewModel);
        this.mViewModel.resume();
        // Fill the adapter whenever the section's content list changes.
        if (this.mBinding != null && this.mViewModel != null) {
            this.mViewModel.setStreamSectionTitle(mSectionTitle);
            // getContentList(String) builds a new LiveData on every call; with this fragment as
            // owner, observation ends when the fragment is destroyed.
            mViewModel.getContentList(mSectionId).observe(this, list -> {
                // A null or empty list leaves the adapter's current items untouched and is only
                // logged.
                if (list == null || list.isEmpty()) {
                    Log.wtf(TAG, "Nothing loaded");
                } else {
                    // Replaces every item and redraws the whole list; no per-item diff is
                    // computed.
                    mAdapter.setItems(list);
                    mAdapter.notifyDataSetChanged();
                }

            });

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_stream_home, container, false);
        // Applies the pending binding expressions at once instead of on the next frame.
        mBinding.executePendingBindings();
        if (mBinding.list != null) {
            mRecyclerView = mBinding.list;
            Context context = mRecyclerView.getContext();
            // Horizontal and not reversed; scrolling has to be switched on explicitly because
            // CustomGridLayoutManager starts with it off.
            CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            layoutManager.setScrollEnabled(true);
            mRecyclerView.setLayoutManager(layoutManager);
        }
        // Clicks reach the host through mListener, which onAttach set before the view was created.
        mAdapter = new ContentRecyclerViewAdapter(mListener, mPicasso, mAppConfigRepo);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setAdapter(mAdapter);
        setColors();

        return mBinding.getRoot();
    }

    @Override
    protected int getSortOrder() {
        // Read on the first call and cached; with no arguments the result is 0, and a bundle
        // missing the key also gives 0 through getInt's default.
        if (mSortOrder == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mSortOrder = bundle.getInt(ARG_SORT_ORDER);
            }
        }
        return (mSortOrder != null ? mSortOrder : 0);
    }

    private void setColors() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one that is neither a #RRGGBB or #AARRGGBB value nor a known colour name.
        if (mAppConfigRepo != null) {
            mBinding.title
                    .setBackgroundColor(Color.parseColor(mAppConfigRepo.getSectionHeaderBackgroundColor()));
            mBinding.title.setTextColor(
                    Color.parseColor(mAppConfigRepo.getSectionHeaderTextColor()));
        }
    }

    public ContentRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the listener; any other context fails at attach time
        // with a RuntimeException.
        if (context instanceof OnStreamFragmentInteractionListener) {
            mListener = (OnStreamFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnStreamFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the fragment's reference is cleared; the adapter keeps the reference it was handed.
        mListener = null;
    }

    public FragmentStreamHomeBinding getBinding() {
        return mBinding;
    }

    @SuppressWarnings("UnusedDeclaration")
    public StreamHomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mViewModel is set in onActivityCreated, which comes before onResume; the callback is
        // added here and removed in onPause, so it only receives changes while the fragment is
        // resumed.
        this.mViewModel.addOnPropertyChangedCallback(mOnPropertyChangedCallback);
        this.mViewModel.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mViewModel.removeOnPropertyChangedCallback(mOnPropertyChangedCallback);
    }
    private final Observable.OnPropertyChangedCallback mOnPropertyChangedCallback =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(final Observable observable, final int i) {
                }
            };

    /**
     * A LinearLayoutManager whose horizontal scrolling can be turned off at runtime; vertical
     * scrolling is left to the base class.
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
            // Both the flag and the base orientation check must allow scrolling, so a vertical
            // layout never scrolls horizontally, even when the flag is on.
            return isScrollEnabled && super.canScrollHorizontally();
        }
    }
    /**
     * Implemented by the host context and passed to the adapter, which uses it to report a chosen
     * StreamContent.
     */
    public interface OnStreamFragmentInteractionListener {
        void onStreamHomeFragmentInteraction(final StreamContent streamContent);
    }
}
