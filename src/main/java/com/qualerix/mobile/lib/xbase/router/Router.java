/*
 * Turns a URI string into an Intent and starts the matching activity. Builder normalizes the
 * string once, at construction, into mUri. The result is either a URI under the configured router
 * scheme or the router webview URI with the string as its url parameter. Chained calls then
 * collect flags, extras, an action and query parameters. Nothing is resolved until start,
 * startForResult or getIntent, each of which runs checkUri to fill in the default action, attach
 * mUri as data and ask the PackageManager for a matching activity. When none matches, the caller
 * gets a toast rather than an exception.
 */
package com.qualerix.mobile.lib.xbase.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.app.AppCenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Router {

    /**
     * Built-in scheme prefix; processUriStr rewrites it to the configured router scheme when the
     * two differ.
     */
    private static final String scheme = "qualerix";

    private Router() {
    }

    public static class Builder {


        /**
         * Package-private so NotFoundToast can read it; start also uses its type to decide on
         * FLAG_ACTIVITY_NEW_TASK and the transition.
         */
        Context mContext;
        /**
         * Target URI, set by processUriStr and extended only by putUriParameter; checkUri copies
         * it into the intent as data each time it runs.
         */
        private Uri mUri;
        /**
         * setIntent may replace this or set it to null; checkIntent recreates it lazily before any
         * mutation.
         */
        private Intent mIntent;
        /**
         * Only the value "present" has an effect, and only when starting from an Activity.
         */
        private String mAnim;

        public Builder(Context context, String uriStr) {

            mIntent = new Intent();
            processUriStr(uriStr);
            mContext = context;
        }

        /**
         * uriStr must be non-null because startsWith is called on it; the router scheme is read
         * from AppCenter on every call, not cached.
         */
        private void processUriStr(String uriStr) {

            if (!scheme.equals(AppCenter.Companion.getRouterInfo().getRouterScheme())
                    && uriStr.startsWith(scheme)) {
                uriStr = uriStr.replaceFirst(scheme, AppCenter.Companion.getRouterInfo().getRouterScheme());
            }

            // A plain prefix test, so anything starting with the scheme text is parsed as a router
            // URI, whether or not "://" follows.
            if (uriStr.startsWith(AppCenter.Companion.getRouterInfo().getRouterScheme())) {

                Logger.d("This Uri is qualerix uri.");
                mUri = Uri.parse(uriStr);

            } else {

                // Any URI outside the router scheme is opened through the webview page.
                Logger.d("This Uri not is qualerix url.so append the webView.");
                mUri = Uri.parse(AppCenter.Companion.getRouterInfo().getRouterWebviewUri());
                mUri = mUri.buildUpon().appendQueryParameter("url", uriStr).build();

            }

        }

        /**
         * Unlike the two-argument form, this explicit action survives checkUri, which only fills
         * in the router action when none is set.
         */
        public Builder(Context context, String uriStr, String action) {
            processUriStr(uriStr);
            mContext = context;
            mIntent = new Intent();
            mIntent.setAction(action);
        }
        
        /**
         * Guards every mutator against a null intent left by setIntent(null); a recreated intent
         * starts with no earlier extras or flags.
         */
        private void checkIntent() {
            if (mIntent == null) {
                mIntent = new Intent();
                Logger.i("Creates a new Intent.");
            }
        }
        
        /**
         * Prepares the intent in place, then checks that at least one activity accepts it; it runs
         * again on each launch or getIntent, so the data reflects the latest putUriParameter
         * calls.
         */
        private boolean checkUri() {

            if (mIntent == null || mUri == null) {
                Logger.d("The Intent can't be null.");
                return false;
            }

            // A null or empty action both take the configured router action, so only activities
            // whose filters accept that action and the URI are found.
            if (TextUtils.isEmpty(mIntent.getAction())) {
                mIntent.setAction(AppCenter.Companion.getRouterInfo().getRouterAction());
            }

            mIntent.setData(mUri);

            // MATCH_DEFAULT_ONLY keeps only activities whose filters include CATEGORY_DEFAULT,
            // matching what startActivity picks for an implicit intent.
            List<ResolveInfo> resolveInfoList = mContext.getPackageManager()
                    .queryIntentActivities(mIntent, PackageManager.MATCH_DEFAULT_ONLY);

            if (resolveInfoList == null || resolveInfoList.isEmpty()) {
                Logger.i(String.format("Not Found the %1$s activity. so can't start.",
                        mUri.toString()));
                return false;
            }

            return true;
        }

        public Builder addFlags(int flags) {
            checkIntent();
            mIntent.addFlags(flags);
            return this;
        }

        public Builder anim(String anim) {
            this.mAnim = anim;
            return this;
        }

        /**
         * Returns the prepared intent even when no activity matches; the result of checkUri is
         * ignored here.
         */
        public Intent getIntent() {
            checkIntent();
            checkUri();
            return mIntent;
        }

        public Builder putCharSequenceArrayListExtra(String key, ArrayList<CharSequence> value) {
            checkIntent();
            mIntent.putCharSequenceArrayListExtra(key, value);
            return this;
        }

        public Builder putExtras(Bundle extras) {
            checkIntent();
            mIntent.putExtras(extras);
            return this;
        }


        public Builder putIntegerArrayListExtra(String key, ArrayList<Integer> value) {
            checkIntent();
            mIntent.putIntegerArrayListExtra(key, value);
            return this;
        }

        public Builder putParcelableArrayListExtra(String key, ArrayList<? extends Parcelable> value) {
            checkIntent();
            mIntent.putParcelableArrayListExtra(key, value);
            return this;
        }

        public Builder putStringArrayListExtra(String key, ArrayList<String> value) {
            checkIntent();
            mIntent.putStringArrayListExtra(key, value);
            return this;
        }

        /**
         * Appends to mUri, not the intent, so it takes effect at the next checkUri; a repeated
         * name adds a second parameter instead of replacing the first.
         */
        public Builder putUriParameter(String name, String value) {

            if (mUri == null) {
                throw new RouterException("The uri can't be Null.");
            }

            mUri = mUri.buildUpon().appendQueryParameter(name, value).build();

            return this;
        }

        public Builder setAction(String action) {
            checkIntent();
            mIntent.setAction(action);
            return this;
        }

        /**
         * Replaces all flags, unlike addFlags, including any set earlier in the chain.
         */
        public Builder setFlags(int flags) {
            checkIntent();
            mIntent.setFlags(flags);
            return this;
        }

        /**
         * Stores the given object itself, dropping the extras, flags and action collected so far;
         * later chained calls mutate the passed instance.
         */
        public Builder setIntent(Intent intent) {
            mIntent = intent;
            return this;
        }

        public Builder setType(String type) {
            checkIntent();
            mIntent.setType(type);
            return this;
        }

        /**
         * On a null context or an unresolved intent, posts NotFoundToast to the UI thread through
         * ThreadPoolHelper instead of launching.
         */
        public void start() {
            if (mContext == null || !checkUri()) {
                ThreadPoolHelper.getInstance().runOnUiThread(new NotFoundToast(this));
                return;
            }

            if (!(mContext instanceof Activity)) {
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                // addFlags keeps any flags added earlier.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            Logger.i(String.format("Start the %1$s Activity.", mUri.toString()));

            mContext.startActivity(mIntent);

            // The transitions are looked up by name in the app package; getIdentifier returns 0
            // for a missing name, meaning no animation for that direction, and the call must
            // follow startActivity.
            if ("present".equals(mAnim) && mContext instanceof Activity) {
                int open = mContext.getResources().getIdentifier("common_activity_in", "anim",
                        mContext.getPackageName());
                int close = mContext.getResources().getIdentifier("common_activity_out", "anim",
                        mContext.getPackageName());
                ((Activity) mContext).overridePendingTransition(open, close);
            }

        }

        /**
         * Requires an Activity context, since only an Activity receives the result; an application
         * or service context falls into the toast branch.
         */
        public void startForResult(int requestCode) {

            if (mContext == null || !checkUri() || !(mContext instanceof Activity)) {
                // Unlike start, the toast is made on the calling thread, which therefore needs a
                // Looper, normally the main thread.
                Toast.makeText(mContext, "未找到对应页面", Toast.LENGTH_SHORT).show();
                return;
            }

            Logger.i(String.format("Start the %1$s Activity by requestCode: %2$s.", mUri.toString(), requestCode));
            ((Activity) mContext).startActivityForResult(mIntent, requestCode);

        }

        /**
         * Each putExtra overload ensures an intent exists, stores the value under name and returns
         * this for chaining; a later put with the same name overwrites the earlier value.
         */
        public Builder putExtra(String name, boolean[] value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, byte[] value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, char[] value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, short[] value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, int[] value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, long[] value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, float[] value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, double[] value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, String[] value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, CharSequence[] value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, Parcelable[] value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, byte value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, char value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, double value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, float value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, int value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, long value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, Parcelable value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, Serializable value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, short value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, String value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, boolean value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, CharSequence value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }

        public Builder putExtra(String name, Bundle value) {
            checkIntent();
            mIntent.putExtra(name, value);
            return this;
        }
        
    }
}
