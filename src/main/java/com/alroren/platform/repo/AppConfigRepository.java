/*
 * Reads app appearance and content settings from Firebase Remote Config. Every key is a
 * resource-defined prefix joined to a fixed suffix, so the same suffix maps to a different key for
 * each prefix. The constructor installs XML defaults and starts a fetch; a successful fetch
 * activates the values and sets isLoaded to true, which observers use to learn fresh values are
 * live. String getters return the raw value on each call, while the ColorInt getters parse hex
 * colors once through getColorInt and cache them. pullToRefresh repeats the fetch.
 */
package com.alroren.platform.repo;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.alroren.platform.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppConfigRepository {
    // Remote config keys
    private static final String CHANNEL_NAME = "_channel_name";
    /**
     * Each suffix begins with an underscore, so a prefix p reads p_header_image_url.
     */
    private static final String HEADER_IMAGE_URL = "_header_image_url";
    private static final String USER_LEGAL_URL = "_user_legal_url";
    private static final String STATION_SQUARE_IMAGE_URL = "_station_square_image_url";
    private static final String HEADER_BACKGROUND_HEX_COLOR = "_header_background_hex_color";
    private static final String MAIN_BACKGROUND_HEX_COLOR = "_main_background_hex_color";
    private static final String MAIN_TEXT_HEX_COLOR = "_main_text_hex_color";
    private static final String MAIN_INTRO_IMAGE_URL = "_main_intro_image_url";
    private static final String NAV_BACKGROUND_HEX_COLOR = "_nav_background_hex_color";
    private static final String NAV_DESELECT_BUTTON_HEX_COLOR = "_nav_deselect_button_hex_color";
    private static final String PLAYER_BACKGROUND_HEX_COLOR = "_player_background_hex_color";
    private static final String PLAYER_TEXT_HEX_COLOR = "_player_text_hex_color";
    private static final String PLAYER_SECONDARY_HEX_COLOR = "_player_secondary_hex_color";
    private static final String BUTTON_HEX_COLOR = "_button_hex_color";
    private static final String RIBBON_HEADER_BACKGROUND_HEX_COLOR = "_ribbon_header_background_hex_color";
    private static final String RIBBON_HEADER_TEXT_HEX_COLOR = "_ribbon_header_text_hex_color";
    private static final String RIBBON_HEADER_TEXT_ALIGNMENT = "_ribbon_header_text_alignment";
    private static final String CONTACT_PROFILE_BACKGROUND_HEX_COLOR = "_contact_profile_background_hex_color";
    private static final String CONTACT_PROFILE_TEXT_HEX_COLOR = "_contact_profile_text_hex_color";
    private static final String CONTACT_PROFILE_SEPARATOR_HEX_COLOR = "_contact_profile_separator_hex_color";
    private static final String NAV_SEARCH_URL = "_nav_search_url";
    private static final String DISCOVER_VIDEO_URL = "_discover_video_url";
    private static final String DISCOVER_INTRO_IMAGE_URL = "_discover_intro_image_url";
    private static final String ACCOUNT_IMAGE_URL = "_account_image_url";

    /**
     * Read once from R.string.remote_config_prefix in the constructor and prepended to every key.
     */
    private final String remoteConfigPrefix;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Has no value until a fetch succeeds; failed fetches never set false, so observers only ever
     * see true.
     */
    private MutableLiveData<Boolean> isLoaded = new MutableLiveData<>();
    /**
     * Parsed colors keyed by the full prefixed key; a key is added only after it parses.
     */
    private SimpleArrayMap<String, Integer> mColorMap = new SimpleArrayMap<>();

    @Inject
    public AppConfigRepository(Context context){
        remoteConfigPrefix = context.getString(R.string.remote_config_prefix);
        Log.d(AppConfigRepository.class.getSimpleName(), "initializing with prefix: " + remoteConfigPrefix);
        // Initialize Firebase Remote Config.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Developer mode is turned off here, which activeFetch reads back to choose the one-hour
        // cache expiration.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);

        // Set defaults
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        // The fetch starts during construction, so isLoaded may turn true soon after the
        // repository is first injected.
        activeFetch();
    }

    private void activeFetch() {
        // The settings are read back from the instance, so the expiration follows whatever
        // setConfigSettings installed.
        FirebaseRemoteConfigInfo info = mFirebaseRemoteConfig.getInfo();
        FirebaseRemoteConfigSettings settings = info.getConfigSettings();

        // Cache expiration is 0 in developer mode, one hour otherwise.
        long cacheExpiration = settings.isDeveloperModeEnabled() ? 0 : 3600L;

        // Fetch the remote values
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(task -> {
                    // On failure nothing happens: defaults or previously activated values keep
                    // being returned and isLoaded is left unchanged.
                    if (task.isSuccessful()) {
                        // Once fetched, apply the values.
                        mFirebaseRemoteConfig.activateFetched();
                        // setValue must run on the main thread; Task completion listeners attached
                        // without an executor run there.
                        isLoaded.setValue(true);
                    }
                });
    }

	/**
	 * Returns the activated value for the prefixed key, falling back to the XML default when the
	 * remote has none.
	 */
	public String getChannelName() {
		return mFirebaseRemoteConfig.getString(remoteConfigPrefix + CHANNEL_NAME );
	}

	public String getHeaderImageUrl() {
		return mFirebaseRemoteConfig.getString(remoteConfigPrefix + HEADER_IMAGE_URL);
	}

	public String getUserLegalUrl() {
		return mFirebaseRemoteConfig.getString(remoteConfigPrefix + USER_LEGAL_URL);
	}

	/**
	 * Reads the station square image key.
	 */
	public String getDefaultImageUrl() {
		return mFirebaseRemoteConfig.getString(remoteConfigPrefix + STATION_SQUARE_IMAGE_URL);
	}

	/**
	 * Raw string, unparsed; the Int getters parse the same kind of key through getColorInt.
	 */
	public String getHeaderBackgroundColor() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + HEADER_BACKGROUND_HEX_COLOR);
	}

	public String getMainBackgroundColor() {
		return mFirebaseRemoteConfig.getString(remoteConfigPrefix + MAIN_BACKGROUND_HEX_COLOR);
	}

    public String getMainTextColor() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + MAIN_TEXT_HEX_COLOR);
    }

    /**
     * Falls back to black when the value cannot be parsed as a color.
     */
    public int getMainTextColorInt() {
        return getColorInt(remoteConfigPrefix + MAIN_TEXT_HEX_COLOR, Color.BLACK);
    }


    public String getMainIntroImageUrl() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + MAIN_INTRO_IMAGE_URL);
    }

	public String getNavBackgroundColor() {
		return mFirebaseRemoteConfig.getString(remoteConfigPrefix + NAV_BACKGROUND_HEX_COLOR);
	}

	public String getDeselectedButtonColor() {
		return mFirebaseRemoteConfig.getString(remoteConfigPrefix + NAV_DESELECT_BUTTON_HEX_COLOR);
    }

    public int getDeselectedButtonColorInt() {
        // Gray is the fallback for the deselected nav button.
        return getColorInt(remoteConfigPrefix + NAV_DESELECT_BUTTON_HEX_COLOR, Color.GRAY);
    }

    public String getPlayerBackgroundColor() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + PLAYER_BACKGROUND_HEX_COLOR);
    }

    public int getPlayerBackgroundColorInt() {
        // White fallback.
        return getColorInt(remoteConfigPrefix + PLAYER_BACKGROUND_HEX_COLOR, Color.WHITE);
    }

    public String getPlayerTextColor() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + PLAYER_TEXT_HEX_COLOR);
    }

    public int getPlayerTextColorInt() {
        return getColorInt(remoteConfigPrefix + PLAYER_TEXT_HEX_COLOR, Color.BLACK);
    }

    public String getPlayerSecondaryHexColor() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + PLAYER_SECONDARY_HEX_COLOR);
    }

    public int getPlayerSecondaryColorInt() {
        return getColorInt(remoteConfigPrefix + PLAYER_SECONDARY_HEX_COLOR, Color.GRAY);
    }

    public String getButtonColor() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + BUTTON_HEX_COLOR);
    }

    public int getButtonColorInt() {
        return getColorInt(remoteConfigPrefix + BUTTON_HEX_COLOR, Color.BLACK);
    }

    /**
     * The section header getters read the ribbon header keys; alignment is returned as a raw
     * string with no parsing.
     */
    public String getSectionHeaderBackgroundColor() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + RIBBON_HEADER_BACKGROUND_HEX_COLOR);
    }

    public String getSectionHeaderTextColor() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + RIBBON_HEADER_TEXT_HEX_COLOR);
    }

    public String getSectionHeaderTextAlignment() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + RIBBON_HEADER_TEXT_ALIGNMENT);
    }

    /**
     * Unlike the other contact values, the background is offered only as an int, with black as
     * fallback.
     */
    public int getContactBackgroundColorInt() {
        return getColorInt(remoteConfigPrefix + CONTACT_PROFILE_BACKGROUND_HEX_COLOR, Color.BLACK);
    }

    public String getContactTextColor() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + CONTACT_PROFILE_TEXT_HEX_COLOR);
    }

    public int getContactTextColorInt() {
        return getColorInt(remoteConfigPrefix + CONTACT_PROFILE_TEXT_HEX_COLOR, Color.WHITE);
    }

    /**
     * Raw separator color string; no parsed int version exists.
     */
    public String getContactSeperaterColor() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + CONTACT_PROFILE_SEPARATOR_HEX_COLOR);
    }

    public String getNavSearchUrl() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + NAV_SEARCH_URL);
    }

    public String getDiscoverVideoUrl() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + DISCOVER_VIDEO_URL);
    }

    public String getDiscoverIntroImageUrl() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + DISCOVER_INTRO_IMAGE_URL);
    }

    public String getAccountImageUrl() {
        return mFirebaseRemoteConfig.getString(remoteConfigPrefix + ACCOUNT_IMAGE_URL);
    }

	/**
	 * Starts another fetch with the same cache rule, so within the hour the library may serve
	 * cached values rather than contacting the server.
	 */
	public void pullToRefresh() {
		activeFetch();
	}

	/**
	 * Exposed as read-only LiveData so callers cannot set the flag themselves.
	 */
	public LiveData<Boolean> getIsLoaded() {
		return isLoaded;
	}

    /**
     * Looks in mColorMap first; on a miss it parses the remote string, so "#FF0000" becomes
     * 0xFFFF0000, stores it and returns it. A value parseColor rejects returns defValue without
     * caching, so the next call parses again. Cached ints are kept for the object's lifetime,
     * including after a later fetch changes the string.
     */
    private int getColorInt(String key, int defValue) {
        Integer colorInt = mColorMap.get(key);
        if (colorInt == null) {
            try {
                colorInt = Color.parseColor(mFirebaseRemoteConfig.getString(key));
                mColorMap.put(key, colorInt);
            } catch (IllegalArgumentException ex) {
                return defValue;
            }
        }
        return colorInt;
    }
}
