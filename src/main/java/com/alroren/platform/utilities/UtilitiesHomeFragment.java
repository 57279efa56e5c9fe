/*
 * Shows one home section as a horizontally scrolling list of utility items under a colored title
 * header. getInstance packs the section id, title and sort order into the arguments; onCreate
 * reads back the id and title, and getSortOrder reads the order later, on demand. The lifecycle
 * order matters: onAttach stores the host as listener, onCreateView builds the binding and an
 * adapter holding that listener, and onActivityCreated gets the view model, binds it and fills the
 * adapter from the section's content.
 */
package com.alroren.platform.utilities;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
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
import com.alroren.platform.databinding.FragmentUtilitiesHomeBinding;
import com.alroren.platform.model.UtilitiesContent;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.stream.StreamHomeFragment;
import com.alroren.platform.widget.ContentRecyclerViewAdapter;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class UtilitiesHomeFragment extends HomeSectionFragment {
    private static final String TAG = StreamHomeFragment.class.getSimpleName();
    private static final String ARG_SECTION_ID = "sectionId";
    private static final String ARG_SECTION_TITLE = "sectionTitle";
    private static final String ARG_SORT_ORDER = "sortOrder";

    @Inject
    AppConfigRepository mAppConfigRepo;

    private String mSectionId;
    private String mSectionTitle;
    private Integer mSortOrder;
    private OnUtilityInteractionListener mListener;
    private RecyclerView mRecyclerView;
    private ContentRecyclerViewAdapter mAdapter;
    private UtilitiesHomeViewModel mViewModel;
    private FragmentUtilitiesHomeBinding mBinding;

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    @Inject
    Picasso mPicasso;

    /**
     * Call this instead of the constructor so the three values travel in the argument bundle,
     * which survives re-creation of the fragment.
     */
    public static UtilitiesHomeFragment getInstance(String sectionId, String sectionTitle, int sortOrder) {
        Log.d(TAG, "getInstance: " + sectionId + " - " + sectionTitle + " - " + sortOrder);
        UtilitiesHomeFragment fragment = new UtilitiesHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_ID, sectionId);
        args.putString(ARG_SECTION_TITLE, sectionTitle);
        args.putInt(ARG_SORT_ORDER, sortOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSectionId = getArguments().getString(ARG_SECTION_ID);
            mSectionTitle = getArguments().getString(ARG_SECTION_TITLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so the same instance returns while the
        // fragment lives; the injected factory must already be set here.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(UtilitiesHomeViewModel.class);
        mBinding.setViewModel(mViewModel);
        mViewModel.resume();
        if (mBinding == null || mViewModel == null) {
            return;
        }
        mViewModel.setTitle(mSectionTitle);
        // getContentList returns a new LiveData on every call; with the fragment as owner, the
        // observer follows the fragment's lifecycle.
        mViewModel.getContentList(mSectionId).observe(this, contentList -> {
            // A null or empty list leaves the adapter's current items in place, so the list keeps
            // showing what it showed last.
            if (contentList != null && !contentList.isEmpty()){
                mAdapter.setItems(contentList);
                mAdapter.notifyDataSetChanged();
            } else {
                Log.d(TAG, "Nothing loaded");

            }
        });

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_utilities_home, container, false);
        // Lets LiveData used in the layout's binding expressions update the views while this
        // fragment is active.
        mBinding.setLifecycleOwner(this);
        mRecyclerView = mBinding.list;
        Context context = mRecyclerView.getContext();
        // Horizontal and not reversed; scrolling in this manager stays off until the next line
        // turns it on.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManager.setScrollEnabled(true);

        mRecyclerView.setLayoutManager(layoutManager);
        // mListener is the host activity, set in onAttach.
        mAdapter = new ContentRecyclerViewAdapter(mListener, mPicasso, mAppConfigRepo);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setAdapter(mAdapter);
        setColors();
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity receives utility taps.
        mListener = (OnUtilityInteractionListener) context;
    }

    public ContentRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    public UtilitiesHomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Reads the order on first call and caches it; with no arguments it returns 0 and, since
     * mSortOrder stays null, tries again on the next call.
     */
    @Override
    protected int getSortOrder() {
        if (mSortOrder == null) {
            Bundle args = getArguments();
            if (args != null) {
                mSortOrder = args.getInt(ARG_SORT_ORDER);
            }
        }
        return mSortOrder != null ? mSortOrder : 0;
    }

    /**
     * Without an injected repository the header keeps its layout colors; Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private void setColors() {
        if (mAppConfigRepo == null) {
            return;
        }
        mBinding.title.setBackgroundColor(Color.parseColor(mAppConfigRepo.getSectionHeaderBackgroundColor()));
        mBinding.title.setTextColor(Color.parseColor(mAppConfigRepo.getSectionHeaderTextColor()));
    }

    public interface OnUtilityInteractionListener {
        void onUtilityInteraction(UtilitiesContent content);
    }

    /**
     * LinearLayoutManager whose horizontal scrolling can be switched off, because RecyclerView
     * asks canScrollHorizontally before scrolling sideways; as an inner class, each instance holds
     * its fragment.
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
            isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollHorizontally() {
            // Both must hold: the flag set and the base manager laid out horizontally; a vertical
            // manager returns false whatever the flag.
            return isScrollEnabled && super.canScrollHorizontally();
        }
    }
}
