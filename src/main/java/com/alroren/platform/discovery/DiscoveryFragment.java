/*
 * Shows the discovery feed as a swipeable list under a header with four filter chips (brand,
 * location, type, genre) and a text search, and turns each choice into a call to the view model's
 * filterDiscoveryFeed. onCreateView builds the list and swipe handling, onViewCreated wires the
 * header, and onActivityCreated binds the adapter and starts the observers. The name of the active
 * filter is stored in FeedRepo, so the matching chip or the search box can be restored when the
 * view is rebuilt. updateMenu does all chip styling and writes that name. Swipes come back through
 * onBeginSwipe and onSwiped, which add an item to home or delete it depending on direction and
 * login state.
 */
package com.alroren.platform.discovery;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alroren.platform.MainViewModel;
import com.alroren.platform.R;
import com.alroren.platform.databinding.DiscoveryItemBinding;
import com.alroren.platform.databinding.FragmentDiscoveryBinding;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.model.BrandFeed;
import com.alroren.platform.network.WebService;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.util.LogInDestination;
import com.alroren.platform.util.PreferencesManager;
import com.alroren.platform.widget.BindingViewholder;
import com.alroren.platform.widget.RecyclerItemTouchHelper;
import com.google.android.gms.common.util.ArrayUtils;
import com.jacobsmedia.view.ListDialogFragment;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the swipe listener for RecyclerItemTouchHelper: onBeginSwipe styles the row while it is
 * dragged, and onSwiped acts once the swipe completes.
 */
public class DiscoveryFragment extends DaggerFragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * Holds the active filter name ("Brand", "Location", "Type", "Genre" or "Search"), which
     * onActivityCreated reads to restore the header's highlighted state.
     */
    @Inject
    FeedRepo mFeedRepo;

    @Inject
    MainViewModel mMainViewModel;

    /**
     * The injected instance is replaced in onActivityCreated by one from mViewModelFactory, so
     * every later call goes to the factory instance.
     */
    @Inject
    DiscoveryViewModel mViewModel;

    @Inject
    AuthenticationManager mAuthMgr;

    @Inject
    PreferencesManager mPrefs;

    @Inject
    WebService webService;

    @Inject
    AppConfigRepository mAppConfig;

    @Inject
    Picasso mPicasso;

    private String TAG = DiscoveryFragment.class.getSimpleName();

    /**
     * Created in onActivityCreated, so swipe callbacks and observers can only use it after that
     * point.
     */
    private DiscoveryRecyclerViewAdapter mAdapter;
    private FragmentDiscoveryBinding mBinding;
    /**
     * Created on the main thread in onCreateView. It runs the delayed add-to-home actions from
     * onSwiped and is emptied in onDestroy.
     */
    private Handler mHandler;
    private SwipeRefreshLayout mSwipeContainer;

    /**
     * The three option lists stay null until their LiveData first emits in onActivityCreated. The
     * selector dialogs read them, and showBrandSelector returns early while mBrands is still null.
     */
    private List<String> mLocations;
    private List<BrandFeed> mBrands;
    private List<String> mGenres;

    /**
     * Stays null until the login LiveData first emits. onSwiped treats null as logged out because
     * it checks Boolean.TRUE. onBeginSwipe shows the logged-in labels for null because it checks
     * Boolean.FALSE.
     */
    private Boolean mIsLoggedIn;

    /**
     * Loaded in onAttach and set as the start drawable of whichever chip is highlighted.
     */
    private Drawable mCloseDrawable;

    /**
     * The host activity, cast in onAttach. The adapter gets it for item clicks, and onSwiped calls
     * goToHome on it when the user is not logged in.
     */
    private OnDiscoveryItemClicked mListener;

    /**
     * Raw type values sent to the view model. The dialog index picked from mFilterTypesFormatted
     * is used to index this array, so the two arrays are read by the same position.
     */
    private String[] mFilterTypes;

    private String[] mFilterTypesFormatted;

    /**
     * The last brand, location, type and genre chosen in the dialogs, kept so resetData can send
     * the same filter again.
     */
    private String mBrandId;

    private String mLocation;

    private String mType;

    private String mGenre;

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    /**
     * Must be implemented by the hosting activity, because onAttach casts the context to it.
     */
    public interface OnDiscoveryItemClicked {
        void onDiscoveryItemClicked(String id, String imgUrl, String brandId, String type, String genre);
        void goToHome();
    }

    /**
     * Before building the view, shows the description dialog when the shown-flag preference is
     * false or the intro image URL in the app config differs from the one saved in preferences.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (!mPrefs.getBoolean("DISCOVERY_DESC_SHOW") || !mAppConfig.getDiscoverIntroImageUrl().equals(mPrefs.getString("DISCOVERY_IMAGE_URL"))) {
            DiscoveryDescriptionDialogFragment discoveryDescriptionDialogFragment = new DiscoveryDescriptionDialogFragment();
            discoveryDescriptionDialogFragment.show(getChildFragmentManager(), "discovery_description");
        }
        // A Handler built with no argument binds to the calling thread's looper, here the main
        // thread, so the delayed runnables can touch views.
        mHandler = new Handler();

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, container, false);
        // Setting the lifecycle owner lets the layout's LiveData bindings update while the
        // fragment is active.
        mBinding.setLifecycleOwner(this);

        mSwipeContainer = mBinding.refreshLayout;
        mSwipeContainer.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        RecyclerView discoveryRv = mBinding.discoveryRv;
        Context context = discoveryRv.getContext();
        discoveryRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        discoveryRv.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));

        // Zero drag directions and LEFT|RIGHT swipe directions: rows can only be swiped sideways.
        // This fragment receives the callbacks.
        RecyclerItemTouchHelper itemTouchHelper = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this);
        new ItemTouchHelper(itemTouchHelper).attachToRecyclerView(discoveryRv);

        // A touch anywhere on the layout takes focus from the search box. Returning true consumes
        // the touch.
        mBinding.discoveryLayout.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                mBinding.headerMenu.searchBox.clearFocus();
                return true;
            }
        });

        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Each chip works as a toggle. An unselected chip opens its selector dialog, and the
        // filter is applied only after a pick. A selected chip is set back to the plain look, and
        // both the view model filter and the stored filter name are cleared.
        mBinding.headerMenu.brand.setOnClickListener( v -> {

            if(!v.isSelected()){
                showBrandSelector();
            }
            else {
                ((TextView)v).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                ((TextView)v).setTextColor(Color.DKGRAY);
                v.setSelected(false);
                // mutate() gives this view its own copy of the drawable, so the color filter does
                // not reach other views that share the same background drawable.
                v.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                mViewModel.clearFilter();

                mFeedRepo.clearFilterSelected();
            }

        });

        // Same toggle as the brand chip, opening the location selector.
        mBinding.headerMenu.location.setOnClickListener( v -> {

            if(!v.isSelected()){
                showLocationSelector();
            }
            else {
                ((TextView)v).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                ((TextView)v).setTextColor(Color.DKGRAY);
                v.setSelected(false);
                v.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                mViewModel.clearFilter();

                mFeedRepo.clearFilterSelected();
            }

        });

        // Same toggle as the brand chip, opening the type selector.
        mBinding.headerMenu.type.setOnClickListener( v -> {

            if(!v.isSelected()){
                showTypeSelector();
            }
            else {
                ((TextView)v).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                ((TextView)v).setTextColor(Color.DKGRAY);
                v.setSelected(false);
                v.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                mViewModel.clearFilter();

                mFeedRepo.clearFilterSelected();
            }

        });

        // Same toggle as the brand chip, opening the genre selector.
        mBinding.headerMenu.genre.setOnClickListener( v -> {
            if(!v.isSelected()){
                showGenreSelector();
            }
            else {
                ((TextView)v).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                ((TextView)v).setTextColor(Color.DKGRAY);
                v.setSelected(false);
                v.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                mViewModel.clearFilter();

                mFeedRepo.clearFilterSelected();
            }
        });

        // searchBtn matches none of the branches in updateMenu, so that call only marks it
        // selected. resetData uses that selected state to know a search is active.
        mBinding.headerMenu.searchBtn.setOnClickListener(v -> {

            updateMenu(v);
            mBinding.headerMenu.discoveryBtnsContainer.setVisibility(View.GONE);
            mBinding.headerMenu.searchBox.setVisibility(View.VISIBLE);

            mBinding.headerMenu.searchBox.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED opens the keyboard straight away, because the box has only just become
            // visible and focused.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            // The overlay is brought in front of the list, so a tap outside the header reaches its
            // click listener, which closes the search UI.
            mBinding.pointlessView.setVisibility(View.VISIBLE);
            mBinding.pointlessView.bringToFront();


        });

        mBinding.headerMenu.searchBox.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acts only on key-down of Enter or the search key, so each press runs once and
                // not again on key-up. Other keys return false and pass through to normal text
                // input.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_SEARCH))) {

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mBinding.headerMenu.searchBox.getWindowToken(), 0);

                    // Submitting an empty box closes the search UI and clears all filtering, the
                    // same as closing a chip.
                    if (mBinding.headerMenu.searchBox.getText().toString().isEmpty()) {

                        mBinding.headerMenu.searchBox.setVisibility(View.GONE);
                        mBinding.headerMenu.searchCloseBtn.setVisibility(View.GONE);
                        mBinding.headerMenu.discoveryBtnsContainer.setVisibility(View.VISIBLE);
                        mBinding.headerMenu.searchBtn.setSelected(false);
                        mViewModel.clearFilter();

                        mFeedRepo.clearFilterSelected();
                    } else {
                        String searchTxt = mBinding.headerMenu.searchBox.getText().toString();

                        // Search text goes in the fifth argument. The positions are brand id,
                        // type, genre, location, search, then the auth token.
                        mViewModel.filterDiscoveryFeed(null, null, null, null, searchTxt, mAuthMgr.getFirebaseAuthenticationToken());

                        mBinding.headerMenu.searchCloseBtn.setVisibility(View.VISIBLE);
                        mBinding.headerMenu.searchCloseBtn.bringToFront();

                        mBinding.pointlessView.setVisibility(View.GONE);

                        mFeedRepo.setFilterSelected("Search");
                    }


                    return true;

                }
                return false;
            }


        });

        // The first tap with text in the box clears the filter and the text but keeps the box
        // open. The next tap, with the box now empty, also hides the box and shows the chips
        // again. The stored filter name is not rewritten here.
        mBinding.headerMenu.searchCloseBtn.setOnClickListener(v -> {
            mViewModel.clearFilter();

            if (mBinding.headerMenu.searchBox.getText().toString().isEmpty()) {
                mBinding.headerMenu.searchCloseBtn.setVisibility(View.GONE);
                mBinding.headerMenu.searchBox.setVisibility(View.GONE);
                mBinding.headerMenu.discoveryBtnsContainer.setVisibility(View.VISIBLE);
                mBinding.headerMenu.searchBtn.setSelected(false);
            }

            // Passing searchCloseBtn makes updateMenu set all four chips back to the plain look
            // without storing a filter name.
            updateMenu(mBinding.headerMenu.searchCloseBtn);
            mBinding.headerMenu.searchBox.setText("");
        });

        // Tapping the overlay closes the search UI and the keyboard. It leaves the typed text and
        // the view model filter as they are.
        mBinding.pointlessView.setOnClickListener(v -> {
            Log.d(TAG, "pointless view");
            mBinding.pointlessView.setVisibility(View.GONE);
            mBinding.headerMenu.searchCloseBtn.setVisibility(View.GONE);
            mBinding.headerMenu.searchBox.setVisibility(View.GONE);
            mBinding.headerMenu.discoveryBtnsContainer.setVisibility(View.VISIBLE);
            mBinding.headerMenu.searchBtn.setSelected(false);

            hideSoftKeyboard();
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle){
        super.onActivityCreated(bundle);

        // ViewModelProviders scopes the instance to this fragment, so it survives configuration
        // changes. It must be bound to the layout before the observers below use it.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(DiscoveryViewModel.class);
        mBinding.setDiscoveryViewModel(mViewModel);

        // mListener was set in onAttach, which always runs before onActivityCreated.
        mAdapter = new DiscoveryRecyclerViewAdapter(mPicasso, mListener);
        mBinding.discoveryRv.setAdapter(mAdapter);

        // Observing with the view lifecycle owner drops these observers when the view is
        // destroyed, so a rebuilt view does not stack duplicate observers.
        mViewModel.getDiscoveryItems(mAuthMgr.getFirebaseAuthenticationToken()).observe(getViewLifecycleOwner(), discoveryItems -> {
            Log.d(TAG, "discovery items observed");
            mAdapter.setItems(discoveryItems);
        });

        // Each login state change is cached for the swipe handlers and triggers a refresh, so the
        // feed reloads after a login or logout.
        mAuthMgr.getTokenLoggedIn().observe(getViewLifecycleOwner(), isLoggedIn -> {
            mIsLoggedIn = isLoggedIn;

            mViewModel.requestSwipeRefresh();
        });

        if (mFeedRepo != null) {
            // The three lists are cached only for building the selector dialogs.
            mViewModel.getGenres().observe(getViewLifecycleOwner(), genres -> {

                mGenres = genres;

            });

            mViewModel.getLocations().observe(getViewLifecycleOwner(), locations -> {
                mLocations = locations;
            });

            mViewModel.getBrands().observe(getViewLifecycleOwner(), brands -> {
                mBrands = brands;
            });

        }
        // Pull-to-refresh goes to the same refresh request the login observer uses.
        mSwipeContainer.setOnRefreshListener(mViewModel::requestSwipeRefresh);

        // Restores the header from the stored filter name. A chip name re-highlights that chip,
        // and updateMenu writes the same name back. "Search" reopens the box with its close
        // button. An unknown name changes nothing.
        if (mFeedRepo.getFilterSelected() != null && !mFeedRepo.getFilterSelected().isEmpty()) {
            if (mFeedRepo.getFilterSelected().equals("Brand")) {
                updateMenu(mBinding.headerMenu.brand);
            } else if (mFeedRepo.getFilterSelected().equals("Location")) {
                updateMenu(mBinding.headerMenu.location);
            } else if (mFeedRepo.getFilterSelected().equals("Type")) {
                updateMenu(mBinding.headerMenu.type);
            } else if (mFeedRepo.getFilterSelected().equals("Genre")) {
                updateMenu(mBinding.headerMenu.genre);
            } else if (mFeedRepo.getFilterSelected().equals("Search")) {
                mBinding.headerMenu.discoveryBtnsContainer.setVisibility(View.GONE);
                mBinding.headerMenu.searchBox.setVisibility(View.VISIBLE);
                mBinding.headerMenu.searchBox.requestFocus();
                mBinding.headerMenu.searchCloseBtn.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Builds the dialog labels in the same order as mBrands, so the selected index maps straight
     * back to the BrandFeed it came from.
     */
    public void showBrandSelector(){

        if (mBrands == null) return;

        String[] brands = new String[mBrands.size()];

        for (int i = 0; i < mBrands.size(); i++) {
            brands[i] = mBrands.get(i).getTitle();
        }

        ListDialogFragment fragment = ListDialogFragment.newInstance(R.string.brands, brands, true).setCanceledOnTouchOutside(true);
        fragment.setListDialogFragmentListener(new ListDialogFragment.ListDialogFragmentListener() {
            @Override
            public void onListItemSelected(ListDialogFragment dialogFragment, int selectedIndex) {

                Log.d(TAG, mBrands.get(selectedIndex).getTitle());

                // Kept so resetData can repeat the brand filter.
                mBrandId = mBrands.get(selectedIndex).getId();

                // The brand id goes in the first position, and the other filters are null, so only
                // one filter applies at a time.
                mViewModel.filterDiscoveryFeed(mBrands.get(selectedIndex).getId(),
                        null,
                        null,
                        null,
                        null,
                        mAuthMgr.getFirebaseAuthenticationToken());

                updateMenu(mBinding.headerMenu.brand);
            }
        });
        fragment.show(getChildFragmentManager(), "dialog");

    }

    /**
     * Shows the location dialog. The selected index is used to read mLocations, so the dialog must
     * list the locations in the same order.
     */
    public void showLocationSelector(){
        String[] locations = ArrayUtils.toStringArray(mLocations);

        ListDialogFragment fragment = ListDialogFragment.newInstance(R.string.locations, locations, true).setCanceledOnTouchOutside(true);
        fragment.setListDialogFragmentListener(new ListDialogFragment.ListDialogFragmentListener() {
            @Override
            public void onListItemSelected(ListDialogFragment dialogFragment, int selectedIndex) {
                Log.d(TAG, mLocations.get(selectedIndex));

                mLocation = mLocations.get(selectedIndex);

                // Location goes in the fourth position.
                mViewModel.filterDiscoveryFeed(null, null, null, mLocations.get(selectedIndex), null, mAuthMgr.getFirebaseAuthenticationToken());
                updateMenu(mBinding.headerMenu.location);
            }
        });
        fragment.show(getChildFragmentManager(), "dialog");

    }

    public void showTypeSelector(){

        // Both resource arrays are loaded once on first use and reused after that.
        if (mFilterTypes == null) {
            mFilterTypes = getResources().getStringArray(R.array.discover_types);
            mFilterTypesFormatted = getResources().getStringArray(R.array.discover_types_formatted);
        }

        ListDialogFragment fragment = ListDialogFragment.newInstance(R.string.types, mFilterTypesFormatted, true).setCanceledOnTouchOutside(true);
        fragment.setListDialogFragmentListener(new ListDialogFragment.ListDialogFragmentListener() {
            @Override
            public void onListItemSelected(ListDialogFragment dialogFragment, int selectedIndex) {

                mType = mFilterTypes[selectedIndex];
                // The raw value from mFilterTypes goes in the second position, not the formatted
                // label the user saw.
                mViewModel.filterDiscoveryFeed(null, mFilterTypes[selectedIndex], null, null, null, mAuthMgr.getFirebaseAuthenticationToken());

                updateMenu(mBinding.headerMenu.type);
            }
        });
        fragment.show(getChildFragmentManager(), "dialog");

    }

    /**
     * Shows the genre dialog. The index is read back from mGenres in the same order the list was
     * converted.
     */
    public void showGenreSelector(){

        String[] genres = ArrayUtils.toStringArray(mGenres);

        ListDialogFragment fragment = ListDialogFragment.newInstance(R.string.genres, genres, true).setCanceledOnTouchOutside(true);
        fragment.setListDialogFragmentListener(new ListDialogFragment.ListDialogFragmentListener() {
            @Override
            public void onListItemSelected(ListDialogFragment dialogFragment, int selectedIndex) {


                mGenre = mGenres.get(selectedIndex);
                // Genre goes in the third position.
                mViewModel.filterDiscoveryFeed(null, null, mGenres.get(selectedIndex), null, null, mAuthMgr.getFirebaseAuthenticationToken());
                updateMenu(mBinding.headerMenu.genre);
            }
        });
        fragment.show(getChildFragmentManager(), "dialog");

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host does not implement OnDiscoveryItemClicked.
        mListener = (OnDiscoveryItemClicked) context;

        mCloseDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_close_white_small);
    }

    @Override
    public void onResume() {
        super.onResume();
        // By now onActivityCreated has run, so this reaches the factory-provided view model.
        mViewModel.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Posted to the swipe container's message queue, so it runs on a later pass of the main
        // loop after onPause returns.
        mSwipeContainer.post(() -> mAuthMgr.setPostLogInDestination(LogInDestination.NONE));
    }

    /**
     * Logged in: a left swipe deletes the item, and any other swipe shows a confirmation and adds
     * the item to home after one second. Logged out (false or still null): asks the host to go
     * home and redraws the row.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {

        DiscoveryItemBinding binding = (DiscoveryItemBinding) ((BindingViewholder) viewHolder).getBinding();

        if (Boolean.TRUE.equals(mIsLoggedIn)) {
            if (direction == ItemTouchHelper.LEFT) {
                Log.d(TAG, "onSwiped 3");
                // The id is read before the adapter removes the row, because after
                // remove(position) a different item sits at that index.
                mViewModel.deleteFromDiscovery(mAdapter.getItem(position).getId());
                mAdapter.remove(position);
                mAdapter.notifyItemChanged(viewHolder.getAdapterPosition());

            } else {
                Log.d(TAG, "onSwiped 4");

                binding.addToHome.setText(getString(R.string.discovery_confirm_add));
                // From Lollipop on, the resource-id overload loads the checkmark directly. Older
                // versions load it through AppCompatResources, which handles vector drawables
                // there. A null result leaves the label without an icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    binding.addToHome.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_added_checkmark, 0, 0);
                }
                else {
                    Drawable drawable = AppCompatResources.getDrawable(binding.addedToHome.getContext(), R.drawable.ic_added_checkmark);
                    if (drawable != null) {
                        binding.addToHome.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                }

                // Runs 1000 ms later and reads the item at the position captured at swipe time. It
                // then sends the add request, restores the plain add label and redraws the row.
                Runnable addRunnable = new Runnable() {
                    @Override
                    public void run() {
                        mViewModel.addToHome(mAdapter.getItem(position).getId(), mAdapter.getItem(position).getTitle());
                        binding.addToHome.setText(getString(R.string.discovery_add));
                        binding.addToHome.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        mAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                    }
                };
                // The pending runnable is dropped in onDestroy through
                // mHandler.removeCallbacksAndMessages.
                mHandler.postDelayed(addRunnable, 1000);
            }
        }
        else {
            // Redrawing the row moves it back into place instead of leaving it swiped away.
            mListener.goToHome();
            mAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
        }
    }

    /**
     * Runs while a swipe starts. Labels depend on login state. A positive offsetX (right) shows
     * the green add label. Zero or negative shows the red delete label.
     */
    @Override
    public void onBeginSwipe(float offsetX, RecyclerView.ViewHolder viewHolder) {
        DiscoveryItemBinding binding = (DiscoveryItemBinding) ((BindingViewholder) viewHolder).getBinding();
        if (Boolean.FALSE.equals(mIsLoggedIn)) {
            binding.addToHome.setText(getString(R.string.register_to_add));
            binding.delete.setText(getString(R.string.register_to_hide));
        } else {
            binding.addToHome.setText(getString(R.string.discovery_add));
            binding.delete.setText(getString(R.string.discovery_delete));
        }


        if (offsetX > 0) {
            Log.d(TAG, "Swipe Right");
            binding.background.setBackgroundColor(getResources().getColor(R.color.colorGreen));
            binding.delete.setVisibility(View.GONE);
            binding.addToHome.setVisibility(View.VISIBLE);
        }
        else {
            Log.d(TAG, "Swipe Left");
            binding.background.setBackgroundColor(Color.RED);
            binding.delete.setVisibility(View.VISIBLE);
            binding.addToHome.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the filter for whichever control is selected again, checking in this order: brand,
     * genre, location, type, search. With nothing selected it makes no call.
     */
    private void resetData(){

        if (mBinding.headerMenu.brand.isSelected()) {
            Log.d(TAG,"reload brand");
            mViewModel.filterDiscoveryFeed(mBrandId, null, null, null, null, mAuthMgr.getFirebaseAuthenticationToken());
        } else if (mBinding.headerMenu.genre.isSelected()) {
            Log.d(TAG,"reload genre");
            mViewModel.filterDiscoveryFeed(null, null, mGenre, null, null, mAuthMgr.getFirebaseAuthenticationToken());
        } else if (mBinding.headerMenu.location.isSelected()) {
            Log.d(TAG,"reload location");
            mViewModel.filterDiscoveryFeed(null, null, null, mLocation, null, mAuthMgr.getFirebaseAuthenticationToken());
        } else if (mBinding.headerMenu.type.isSelected()) {
            Log.d(TAG,"reload type");
            mViewModel.filterDiscoveryFeed(null, mType, null, null, null, mAuthMgr.getFirebaseAuthenticationToken());
        } else if (mBinding.headerMenu.searchBtn.isSelected()) {
            Log.d(TAG,"reload search");
            mViewModel.filterDiscoveryFeed(null, null, null, null, mBinding.headerMenu.searchBox.getText().toString(), mAuthMgr.getFirebaseAuthenticationToken());
        }
    }

    /**
     * Marks the view selected. For a chip, it highlights that chip with the configured button
     * color and a close icon, sets the other three back to the plain look, and stores the chip's
     * filter name. searchBox resets all chips and stores "Search". searchCloseBtn resets all chips
     * only. Any other view is just marked selected.
     */
    private void updateMenu(View view){

        view.setSelected(true);
        // A relayout is requested because adding or removing the close icon changes a chip's
        // width.
        mBinding.headerMenu.discoveryBtnsContainer.requestLayout();

        if(view == mBinding.headerMenu.brand){
            ((TextView)view).setTextColor(Color.WHITE);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds((TextView) view, mCloseDrawable, null, null, null);
            // Color.parseColor throws IllegalArgumentException if the configured button color is
            // not a valid color string.
            view.getBackground().mutate().setColorFilter(Color.parseColor(mAppConfig.getButtonColor()), PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.location.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mBinding.headerMenu.type.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mBinding.headerMenu.genre.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            mBinding.headerMenu.location.setSelected(false);
            mBinding.headerMenu.location.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.location.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.genre.setSelected(false);
            mBinding.headerMenu.genre.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.genre.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.type.setSelected(false);
            mBinding.headerMenu.type.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.type.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mFeedRepo.setFilterSelected("Brand");


        }

        else if(view == mBinding.headerMenu.location){

            ((TextView)view).setTextColor(Color.WHITE);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds((TextView) view, mCloseDrawable, null, null, null);
            view.getBackground().mutate().setColorFilter(Color.parseColor(mAppConfig.getButtonColor()), PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.brand.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mBinding.headerMenu.type.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mBinding.headerMenu.genre.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            mBinding.headerMenu.brand.setSelected(false);
            mBinding.headerMenu.brand.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.brand.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.genre.setSelected(false);
            mBinding.headerMenu.genre.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.genre.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.type.setSelected(false);
            mBinding.headerMenu.type.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.type.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mFeedRepo.setFilterSelected("Location");

        }
        else if(view == mBinding.headerMenu.type){
            ((TextView)view).setTextColor(Color.WHITE);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds((TextView) view, mCloseDrawable, null, null, null);
            view.getBackground().mutate().setColorFilter(Color.parseColor(mAppConfig.getButtonColor()), PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.brand.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mBinding.headerMenu.location.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mBinding.headerMenu.genre.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            mBinding.headerMenu.brand.setSelected(false);
            mBinding.headerMenu.brand.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.brand.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.genre.setSelected(false);
            mBinding.headerMenu.genre.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.genre.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.location.setSelected(false);
            mBinding.headerMenu.location.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.location.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mFeedRepo.setFilterSelected("Type");
        }

        else if(view == mBinding.headerMenu.genre){
            ((TextView)view).setTextColor(Color.WHITE);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds((TextView) view, mCloseDrawable, null, null, null);
            view.getBackground().mutate().setColorFilter(Color.parseColor(mAppConfig.getButtonColor()), PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.location.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mBinding.headerMenu.type.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mBinding.headerMenu.brand.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            mBinding.headerMenu.brand.setSelected(false);
            mBinding.headerMenu.brand.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.brand.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.location.setSelected(false);
            mBinding.headerMenu.location.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.location.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.type.setSelected(false);
            mBinding.headerMenu.type.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.type.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mFeedRepo.setFilterSelected("Genre");

        }
        else if (view == mBinding.headerMenu.searchBox) {

            mBinding.headerMenu.genre.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mBinding.headerMenu.location.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mBinding.headerMenu.type.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mBinding.headerMenu.brand.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            mBinding.headerMenu.brand.setSelected(false);
            mBinding.headerMenu.brand.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.brand.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.location.setSelected(false);
            mBinding.headerMenu.location.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.location.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.type.setSelected(false);
            mBinding.headerMenu.type.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.type.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.genre.setSelected(false);
            mBinding.headerMenu.genre.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.genre.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mFeedRepo.setFilterSelected("Search");

        }
        else if (view == mBinding.headerMenu.searchCloseBtn) {
            mBinding.headerMenu.genre.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mBinding.headerMenu.location.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mBinding.headerMenu.type.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mBinding.headerMenu.brand.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            mBinding.headerMenu.brand.setSelected(false);
            mBinding.headerMenu.brand.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.brand.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.location.setSelected(false);
            mBinding.headerMenu.location.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.location.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.type.setSelected(false);
            mBinding.headerMenu.type.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.type.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            mBinding.headerMenu.genre.setSelected(false);
            mBinding.headerMenu.genre.setTextColor(Color.DKGRAY);
            mBinding.headerMenu.genre.getBackground().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Hides the keyboard for whichever view has focus. It does nothing if there is no activity, no
     * input method manager, no focused view or no window token.
     */
    public void hideSoftKeyboard(){
        if(getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)  getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(inputMethodManager != null && getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }
}
