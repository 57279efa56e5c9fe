/*
 * Shows one news section as a titled, horizontally scrolling row of content items. A host builds
 * it through getInstance, which stores the section ID, title and sort order as arguments. onCreate
 * reads back the ID and title, onCreateView inflates the bound layout, attaches a
 * ContentRecyclerViewAdapter and applies the header colours, and onActivityCreated obtains
 * NewsHomeViewModel and observes the section's content, pushing each non-empty list into the
 * adapter. The hosting context must implement OnNewsHomeFragmentInteractionListener, which
 * onAttach checks and onCreateView passes to the adapter. onResume and onPause use the view model,
 * which is set in onActivityCreated.
 */
package com.alroren.platform.news;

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
import com.alroren.platform.databinding.FragmentNewsHomeBinding;
import com.alroren.platform.model.NewsContent;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.widget.ContentRecyclerViewAdapter;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class NewsHomeFragment extends HomeSectionFragment {

    private static final String TAG = "NewsHomeFragment";
    // Argument field name for the section ID.
    private static final String ARG_SECTION_ID = "sectionId";

    // Argument field name for the section title.
    private static final String ARG_SECTION_TITLE = "sectionTitle";

    /**
     * Argument field name for the sort order, read lazily by getSortOrder rather than in onCreate.
     */
    private static final String ARG_SORT_ORDER = "sortOrder";

    // The section ID.
    private String mSectionId;

    // The section title.
    private String mSectionTitle;

    /**
     * Boxed so that null means the sort order has not yet been read from the arguments;
     * getSortOrder caches it on the first successful read.
     */
    private Integer mSortOrder;

    // The fragment's data binding.
    private FragmentNewsHomeBinding mBinding;

    // The view model.
    private NewsHomeViewModel mViewModel;

    // Listener for when the news home section is interacted with.
    private OnNewsHomeFragmentInteractionListener mListener;

    // Recycler view for displaying news stories.
    private RecyclerView mRecyclerView;

    // Item adapter for displaying news stories.
    private ContentRecyclerViewAdapter mAdapter;

    /**
     * The injected fields are package-visible so NewsHomeFragment_MembersInjector can assign them
     * directly; they stay null until injection runs. This factory builds the fragment-scoped
     * NewsHomeViewModel in onActivityCreated.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    @Inject
    Picasso mPicasso;

    /**
     * Supplies the header colours in setColors and is also handed to the adapter; setColors leaves
     * the colours alone when it is null.
     */
    @Inject
    AppConfigRepository mAppConfigRepo;

    /**
     * Create a new instance.
     *
     * @return instance
     */
    public static NewsHomeFragment getInstance(String sectionId, String sectionTitle, int sortOrder) {
        Log.d(TAG, "getInstance: " + sectionId + " - " + sectionTitle + " - " + sortOrder);
        // The framework keeps the arguments Bundle across fragment re-creation, so the values go
        // there rather than into fields; onCreate and getSortOrder read them back.
        NewsHomeFragment fragment = new NewsHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_ID, sectionId);
        args.putString(ARG_SECTION_TITLE, sectionTitle);
        args.putInt(ARG_SORT_ORDER, sortOrder);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets nothing itself, so section ID, title and sort order come only from the arguments set in
     * getInstance.
     */
    @Inject
    public NewsHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Runs after onCreateView, so mBinding and mAdapter already exist here; ViewModelProviders
     * keeps one view model per fragment, so a re-created view gets the same instance.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Get the view model.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(NewsHomeViewModel.class);

        // Bind the binding to the view model.
        mBinding.setNewsHomeViewModel(mViewModel);

        // Call resume method.
        mViewModel.resume();

        // Get the necessary elements that have been created and make some observables.
        if (mBinding != null && mViewModel != null) {
            // Goes through the view model's bindable property so the bound title text is updated.
            mViewModel.setNewsSectionTitle(mSectionTitle);

            // Setup observer for the list of content.
            mViewModel.getContentList(mSectionId).observe(this, contentList -> {
                // getContentList's mediator never emits null or empty lists, so this branch only
                // logs and the adapter keeps its previous items.
                if(contentList != null && !contentList.isEmpty()) {
                    mAdapter.setItems(contentList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Log.wtf(TAG, "Nothing loaded");
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the arguments send with this fragment.
        if (getArguments() != null) {
            // Both stay null when no arguments were set, and that null then reaches getContentList
            // and the title binding.
            mSectionId = getArguments().getString(ARG_SECTION_ID);
            mSectionTitle = getArguments().getString(ARG_SECTION_TITLE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment and bind it to the binding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_home, container, false);
        // Applies pending bindings at once; the view model itself is only bound later, in
        // onActivityCreated.
        mBinding.executePendingBindings();

        // Set up a horizontal layout manager for the list.
        if (mBinding.list != null) {
            mRecyclerView = mBinding.list;
            Context context = mRecyclerView.getContext();
            // A horizontal linear layout whose scrolling is gated by a flag that starts false, so
            // setScrollEnabled(true) is required for the row to scroll sideways.
            CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            layoutManager.setScrollEnabled(true);
            mRecyclerView.setLayoutManager(layoutManager);
        }

        // mListener was set in onAttach, which runs before onCreateView, so the adapter receives
        // the host as its listener.
        mAdapter = new ContentRecyclerViewAdapter(mListener, mPicasso, mAppConfigRepo);
        // Lets the horizontal list take part in nested scrolling inside a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setAdapter(mAdapter);

        setColors();

        return mBinding.getRoot();
    }

    /**
     * Reads the sort order from the arguments on the first call and caches it; without arguments
     * it returns 0 and tries again on the next call. For example, after getInstance("a", "News",
     * 3) it returns 3.
     */
    @Override
    protected int getSortOrder() {
        if (mSortOrder == null) {
            // Get the arguments send with this fragment.
            Bundle args = getArguments();
            if (args != null) {
                mSortOrder = args.getInt(ARG_SORT_ORDER);
            }
        }
        return mSortOrder != null ? mSortOrder : 0;
    }

    /**
     * Colours arrive as strings for Color.parseColor, which accepts forms such as #RRGGBB or
     * #AARRGGBB and throws IllegalArgumentException on strings it cannot parse.
     */
    private void setColors() {
        if(mAppConfigRepo != null) {
            mBinding.title.setBackgroundColor(Color.parseColor(mAppConfigRepo.getSectionHeaderBackgroundColor()));
            mBinding.title.setTextColor(Color.parseColor(mAppConfigRepo.getSectionHeaderTextColor()));
        }
    }

    public ContentRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rejecting a host without the listener interface fails at attach time, before the adapter
        // is created with it.
        if (context instanceof OnNewsHomeFragmentInteractionListener) {
            mListener = (OnNewsHomeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnNewsHomeFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so this fragment no longer holds it after detaching.
        mListener = null;
    }

    public FragmentNewsHomeBinding getBinding() {
        return mBinding;
    }

    public NewsHomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Registered with the view model from onResume until onPause.
     */
    private final Observable.OnPropertyChangedCallback mOnPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // mViewModel is set in onActivityCreated, which precedes onResume; on first start, resume
        // is therefore called there and again here.
        mViewModel.addOnPropertyChangedCallback(mOnPropertyChangedCallback);
        mViewModel.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewModel.removeOnPropertyChangedCallback(mOnPropertyChangedCallback);
    }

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
            // Both the flag and the base orientation check must hold, so a vertical layout never
            // scrolls horizontally even with the flag set.
            return isScrollEnabled && super.canScrollHorizontally();
        }
    }

    /**
     * Implemented by the hosting context and passed to the adapter; it receives the NewsContent
     * item that was interacted with.
     */
    public interface OnNewsHomeFragmentInteractionListener {
        void onNewsHomeFragmentInteraction(NewsContent item);
    }
}
