/*
 * Turns contact details into system intents launched from an Activity the caller registers with
 * setActivity. Each action returns silently when no Activity is set, shows a warning dialog for an
 * empty value, and otherwise starts the dial, email, SMS or map intent only when some installed
 * app can handle it.
 */
package com.alroren.platform.repo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alroren.platform.R;
import com.alroren.platform.util.DialogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContactRepository {
    /**
     * Never cleared here; only setActivity changes it, and null makes every action return at once.
     */
    private Activity mActivity;

	@Inject
    public ContactRepository() {
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void phoneClicked(String number) {
        if (mActivity == null) {
            return;
        }

        if (!TextUtils.isEmpty(number)) {
            // The number is trimmed so stray spaces stay out of the tel: URI; ACTION_DIAL opens
            // the dialer without placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.trim()));
            // Without a resolving app the click does nothing, so startActivity never throws
            // ActivityNotFoundException here.
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                mActivity.startActivity(intent);
            }
        } else {
            DialogUtil.showMessage(mActivity, mActivity.getString(R.string.warning), mActivity.getString(R.string.no_phone_available));
        }
    }

    public void emailClicked(String emailId) {
        if (mActivity == null) {
            return;
        }

        if (!TextUtils.isEmpty(emailId)) {
            // The address is not trimmed, unlike the phone and text numbers.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailId));
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                mActivity.startActivity(intent);
            }
        } else {
            DialogUtil.showMessage(mActivity, mActivity.getString(R.string.warning), mActivity.getString(R.string.no_email_address));
        }
    }

    public void textClicked(String textNumber) {
        if (mActivity == null) {
            return;
        }

        if (!TextUtils.isEmpty(textNumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + textNumber.trim()));
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                mActivity.startActivity(intent);
            }
        } else {
            DialogUtil.showMessage(mActivity, mActivity.getString(R.string.warning), mActivity.getString(R.string.no_text_number));
        }
    }

    public void addressClicked(String address) {
        if (mActivity == null) {
            return;
        }

        if (!TextUtils.isEmpty(address)) {
            try {
                // The address is URL-encoded into the query, so "1 Main St" becomes
                // geo:0,0?q=1+Main+St; the 0,0 coordinates leave placement to the search.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("geo:0,0?q=%s", URLEncoder.encode(address, "UTF-8"))));
                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                    mActivity.startActivity(intent);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            DialogUtil.showMessage(mActivity, mActivity.getString(R.string.warning), mActivity.getString(R.string.no_address_available));
        }
    }

    public void backPressed() {
        if (mActivity == null) {
            return;
        }

        // Delegates to the registered Activity's normal back handling.
        mActivity.onBackPressed();
    }
}
