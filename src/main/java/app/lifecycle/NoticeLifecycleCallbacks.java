/*
 * Runs one of two sets of activity lifecycle behaviour, chosen by which constructor set kind. Kind
 * 0 reads the intent of each created activity, skips push message ids it has already seen, and
 * logs a "_no" analytics event for intents whose analytics data is flagged. Kind 1 keeps
 * MyApplication.currentActivity pointing at the resumed activity, and on BestPro screens it shows
 * a once-a-day expiry notice, adds a reload button and shows the continue button. When an activity
 * starts it applies the saved theme, and when the activity is destroyed it drops that activity's
 * ThemeApplier.colorCache entry. The holder field is the state shared by these callbacks: for kind
 * 0 it is the deque of seen message ids, and for kind 1 it is the application.
 */
package app.lifecycle;


import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.messaging.MessagingAnalytics;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Locale;

import app.click.MainButtonClickListener;
import app.ui.ActivityLinkClickListener;
import app.ui.AppUtils;
import app.ui.ConsumeLongClickListener;
import app.ui.DialogDismissListener;
import app.ui.ScrimBackgroundSetter;
import app.ui.ThemeApplier;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.MyApplication;
import lantevik.welmetro.activity.ui.BestProActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;
import lantevik.welmetro.activity.ui.ChristmasUIActivity;
import lantevik.welmetro.activity.ui.GlossyActivity;
import lantevik.welmetro.activity.ui.HalloweenUIActivity;
import lantevik.welmetro.activity.ui.MovieUIActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.activity.ui.VUIActivity;

import org.json.JSONObject;

public final class NoticeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * 0 for the no-argument constructor and 1 for the MyApplication constructor; every callback
     * switches on it, and kind 0 acts only in onActivityCreated.
     */
    public final int kind;
    /**
     * Its type follows kind, so the casts in handleMessageIntent (ArrayDeque) and
     * onActivityResumed (MyApplication) are only valid for the matching kind.
     */
    public final Object holder;

    public NoticeLifecycleCallbacks() {
        this.kind = 0;
        // 10 is only the starting capacity of the deque; it grows as more ids are added.
        this.holder = new ArrayDeque<>(10);
    }

    /**
     * Takes the message id from "google.message_id", or from "message_id" when the first is
     * missing, and returns early on an id seen before. It then reads the "gcm.n.analytics_data"
     * bundle and logs the "_no" event only when that bundle's "google.c.a.e" value is the string
     * "1".
     */
    public void handleMessageIntent(Intent intent) {
        Bundle bundle = null;
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String messageId = extras.getString("google.message_id");
                if (messageId == null) {
                    messageId = extras.getString("message_id");
                }
                // A null or empty id skips the duplicate check entirely, so such intents are never
                // filtered and are never recorded.
                if (!TextUtils.isEmpty(messageId)) {
                    // Skip messages whose id was already handled
                    ArrayDeque<String> recentIds = (ArrayDeque<String>) this.holder;
                    if (recentIds.contains(messageId)) {
                        return;
                    }
                    recentIds.add(messageId);
                }
                bundle = extras.getBundle("gcm.n.analytics_data");
            }
        } catch (RuntimeException e) {
            Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
        }
        if (bundle != null && "1".equals(bundle.getString("google.c.a.e"))) {
            // The track-conversion flag only changes what is written to the log; the event below
            // is logged in both branches.
            if ("1".equals(bundle.getString("google.c.a.tc"))) {
                if (FirebaseApp.getInstance().get(AnalyticsConnector.class) != null) {
                    throw new ClassCastException();
                }
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
                }
                Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
            } else if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
            }
            // Passes the whole analytics bundle as the event data, whichever conversion branch
            // ran.
            MessagingAnalytics.logToScion("_no", bundle);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0: {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    if (Build.VERSION.SDK_INT <= 25) {
                        // Posting defers the handling until the main thread finishes its current
                        // message, so it runs after this callback returns rather than inside it.
                        new Handler(Looper.getMainLooper()).post(new MessageIntentRunnable(this, 2, intent));
                    } else {
                        this.handleMessageIntent(intent);
                    }
                }
                return;
            }
            default: {
                if (Build.VERSION.SDK_INT >= 35) {
                    View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                    if (content != null) {
                        Y1.k_2 insetsListener = new Y1.k_2(26);
                        ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            default: {
                ThemeApplier.colorCache.remove(activity);
                return;
            }
            case 0: 
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.kind) {
            default: {
                if (MyApplication.currentActivity != activity) return;
                MyApplication.currentActivity = null;
                return;
            }
            case 0: 
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                MyApplication.currentActivity = activity;
                boolean needsReload = MyApplication.needsReload;
                MyApplication myApplication = (MyApplication) this.holder;
                if (needsReload && AppUtils.isBestProActive(activity)) {
                    myApplication.reload();
                    break;
                }
                MyApplication.handleActivityResumed(myApplication, activity);
                if (!AppUtils.isBestProActive(activity)) {
                    break;
                }
                // Days until expiry, rounded up; -1 when the date is missing or invalid
                String string = AppUtils.getPrefString(activity, "expires_at");
                int daysLeft;
                if (!string.isEmpty()) {
                    try {
                        Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(string);
                        if (date != null) {
                            // The parsed date is the start of the expiry day, so adding one day in
                            // milliseconds counts that whole day. For example, an expiry start 36
                            // hours from now gives (36 + 24) / 24 = 2.5, which rounds up to 3.
                            // Once the end of that day has passed, the negative value is clamped
                            // to 0.
                            daysLeft = (int) Math.max(0.0,
                                    Math.ceil((date.getTime() + 86400000L - System.currentTimeMillis()) / 8.64E07));
                        } else {
                            daysLeft = -1;
                        }
                    } catch (Exception exception) {
                        daysLeft = -1;
                    }
                } else {
                    daysLeft = -1;
                }
                // The notice covers the last five days and the zero-day case; -1 from a missing or
                // unparsable date never shows it.
                if (daysLeft >= 0 && daysLeft <= 5) {
                    // Mode 0 is Context.MODE_PRIVATE; this file only stores the date the notice
                    // was last shown.
                    SharedPreferences preferences = activity.getSharedPreferences("bestpro_notice", 0);
                    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                    String whatsappUrl = "";
                    // The expiry notice is shown at most once a day
                    if (!today.equals(preferences.getString("expiry_shown", ""))) {
                        // The date is saved before the dialog is built, so the notice counts as
                        // shown for today even if building or showing it fails afterwards.
                        preferences.edit().putString("expiry_shown", today).apply();
                        boolean isReseller = "reseller".equals(AppUtils.getPrefString(activity, "owner"));
                        String renewUrl = AppUtils.getPrefString(activity, "renew_url");
                        LinearLayout layout = new LinearLayout(activity);
                        // Orientation 1 is vertical and gravity 1 centres children horizontally;
                        // the bottom padding is half the other sides.
                        layout.setOrientation(1);
                        layout.setGravity(1);
                        int padding = AppUtils.dpToPx(activity, 20);
                        layout.setPadding(padding, padding, padding, padding / 2);
                        layout.addView(AppUtils.createTextView(activity, activity.getString(2131886329), 20, true, Color.parseColor("#FFD56B")));
                        // The zero-day case gets its own text, and other counts are formatted into
                        // a string with the number of days; colour -1 is opaque white.
                        layout.addView(AppUtils.createTextView(activity,
                                daysLeft == 0 ? activity.getString(2131886330) : activity.getString(2131886324, Integer.valueOf(daysLeft)),
                                16, false, -1));
                        // The one-element array lets the close button's listener reach the dialog,
                        // which is created only after that listener; the array is filled right
                        // after show().
                        AlertDialog[] dialogHolder = new AlertDialog[1];
                        // A non-reseller with a renew URL gets the renew text, image and button.
                        // Resellers, and users without a renew URL, get a contact message and,
                        // where possible, a chat link built from the support number.
                        if (!isReseller && !renewUrl.isEmpty()) {
                            layout.addView(AppUtils.createTextView(activity, activity.getString(2131886326), 13, false, Color.parseColor("#C8D0E4")));
                            ImageView linkImage = AppUtils.createLinkImage(activity, renewUrl);
                            if (linkImage != null) {
                                layout.addView(linkImage);
                            }
                            // On TV devices the link image is still added, but the button that
                            // opens the link is not.
                            if (!AppUtils.isTvDevice(activity)) {
                                layout.addView(AppUtils.createButton(activity, activity.getString(2131886325), true, new ActivityLinkClickListener(activity, renewUrl, 0)));
                            }
                        } else {
                            layout.addView(AppUtils.createTextView(activity, activity.getString(isReseller ? 2131886327 : 2131886328), 13, false, Color.parseColor("#C8D0E4")));
                            String supportNumber = AppUtils.getPrefString(activity, "support_whatsapp");
                            String digits;
                            if (supportNumber == null) {
                                digits = "";
                            } else {
                                // Strips every non-digit character; for example "+12 345 678-9012"
                                // becomes "123456789012", which has 12 digits and passes the
                                // length check below.
                                digits = supportNumber.replaceAll("\\D+", "");
                            }
                            // With fewer than ten digits no link is built, so the dialog shows
                            // only the message text and the close button.
                            if (digits.length() >= 10) {
                                whatsappUrl = "https://wa.me/".concat(digits);
                            }
                            if (!whatsappUrl.isEmpty()) {
                                ImageView linkImage = AppUtils.createLinkImage(activity, whatsappUrl);
                                if (linkImage != null) {
                                    layout.addView(linkImage);
                                }
                                if (!AppUtils.isTvDevice(activity)) {
                                    layout.addView(AppUtils.createButton(activity, activity.getString(2131886575), true, new ActivityLinkClickListener(activity, whatsappUrl, 1)));
                                }
                            }
                        }
                        // The close button is added in every branch, so the dialog can always be
                        // dismissed from its own content.
                        layout.addView(AppUtils.createButton(activity, activity.getString(2131886573), false, new DialogDismissListener(dialogHolder, 0)));
                        // Wrapping the layout in a ScrollView lets the content scroll when it is
                        // taller than the screen.
                        ScrollView scrollView = new ScrollView(activity);
                        scrollView.addView(layout);
                        AlertDialog dialog = new AlertDialog.Builder(activity, 2131952298).setView(scrollView).create();
                        dialog.show();
                        dialogHolder[0] = dialog;
                    }
                }
                // Adds a reload button next to the existing anchor view once
                View anchorView = activity.findViewById(R.id.iv_top_action);
                if (anchorView != null && anchorView.getParent() instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) anchorView.getParent();
                    // The tag check stops a second reload button from being added each time the
                    // activity resumes.
                    if (viewGroup.findViewWithTag("bp_reload") == null) {
                        ImageView reloadButton = new ImageView(activity);
                        reloadButton.setTag("bp_reload");
                        reloadButton.setImageResource(R.drawable.ic_reload);
                        // -1 tints the icon opaque white.
                        reloadButton.setColorFilter(-1);
                        reloadButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        reloadButton.setPadding(anchorView.getPaddingLeft(), anchorView.getPaddingTop(), anchorView.getPaddingRight(),
                                anchorView.getPaddingBottom());
                        if (anchorView.getBackground() != null && anchorView.getBackground().getConstantState() != null) {
                            // mutate() gives the button its own copy of the anchor's background,
                            // so state changes on one drawable do not show on the other.
                            reloadButton.setBackground(anchorView.getBackground().getConstantState().newDrawable().mutate());
                        }
                        reloadButton.setFocusable(true);
                        // The button can take focus through key or remote navigation but does not
                        // grab focus on touch.
                        reloadButton.setFocusableInTouchMode(false);
                        reloadButton.setContentDescription(activity.getString(R.string.reload));
                        ViewGroup.LayoutParams layoutParams = anchorView.getLayoutParams();
                        // The anchor's layout params are copied by their most specific known type,
                        // so LinearLayout weight and gravity or margins are kept; otherwise only
                        // width and height are copied.
                        reloadButton.setLayoutParams(layoutParams instanceof LinearLayout.LayoutParams
                                ? new LinearLayout.LayoutParams((LinearLayout.LayoutParams) layoutParams)
                                : layoutParams instanceof ViewGroup.MarginLayoutParams
                                ? new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) layoutParams)
                                : new ViewGroup.LayoutParams(layoutParams));
                        reloadButton.setOnClickListener(new MainButtonClickListener(activity, 4));
                        // Inserting at the anchor's index plus one places the button directly
                        // after the anchor in the same parent.
                        viewGroup.addView(reloadButton, viewGroup.indexOfChild(anchorView) + 1);
                    }
                }
                View actionView = activity.findViewById(R.id.home_continue);
                if (actionView == null) {
                    break;
                }
                // The parent is made visible as well, because the button stays hidden while its
                // container is hidden.
                if (actionView.getParent() instanceof View) {
                    ((View) actionView.getParent()).setVisibility(View.VISIBLE);
                }
                actionView.setVisibility(View.VISIBLE);
                // The loading overlay is hidden so it does not cover the button that was just
                // shown.
                View hiddenView = activity.findViewById(R.id.live_load_overlay);
                if (hiddenView != null) {
                    hiddenView.setVisibility(View.GONE);
                }
                String label = activity.getString(R.string.continue_watching);
                AppUtils.setTooltip(actionView, label);
                actionView.setContentDescription(label);
                actionView.setOnClickListener(new MainButtonClickListener(activity, 3));
                actionView.setOnLongClickListener(new ConsumeLongClickListener());
                break;
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.kind) {
            default: {
                return;
            }
            case 0: 
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                if (activity != null) {
                    View logoView = activity.findViewById(R.id.iv_header_logo);
                    View titleView = activity.findViewById(R.id.tv_header_title);
                    if (logoView != null || titleView != null) {
                        AppUtils.bindHeaderViews(activity, logoView instanceof ImageView ? (ImageView) logoView : null,
                                titleView instanceof TextView ? (TextView) titleView : null);
                    }
                }
                int uiType;
                // The first matching instanceof check decides the type, and 0 stands for an
                // activity class that has no custom theme.
                if (activity instanceof BestProActivity) {
                    uiType = 8;
                } else if (activity instanceof OneUIActivity) {
                    uiType = 1;
                } else if (activity instanceof GlossyActivity) {
                    uiType = 2;
                } else if (activity instanceof BlackPantherActivity) {
                    uiType = 3;
                } else if (activity instanceof MovieUIActivity) {
                    uiType = 4;
                } else if (activity instanceof VUIActivity) {
                    uiType = 5;
                } else if (activity instanceof ChristmasUIActivity) {
                    uiType = 6;
                } else if (activity instanceof HalloweenUIActivity) {
                    uiType = 7;
                } else {
                    uiType = 0;
                }
                if (uiType == 0) {
                    break;
                }
                JSONObject settings = ThemeApplier.loadCustomizedSettings(activity, uiType);
                if (settings == null) {
                    break;
                }
                try {
                    View rootView = activity.findViewById(R.id.home_root);
                    // Types 5, 6 and 7 share icon tinting, while types 4 and 8 are styled without
                    // the root view.
                    switch (uiType) {
                        case 1:
                            ThemeApplier.applyLiveMoviesSeriesStyle(activity, settings, rootView);
                            break;
                        case 2:
                            ThemeApplier.applyBackgroundAndAccent(activity, settings, rootView);
                            break;
                        case 3:
                            ThemeApplier.applyCardStyles(activity, settings, rootView);
                            break;
                        case 4:
                            ThemeApplier.applyTopBarAndTiles(activity, settings);
                            break;
                        case 5:
                        case 6:
                        case 7:
                            ThemeApplier.applyIconTints(activity, settings, rootView);
                            break;
                        case 8:
                            ThemeApplier.applyThemeColors(activity, settings);
                            break;
                        default:
                            break;
                    }
                    // Pattern icons under the root are passed to hideOrTintMatchingIcons unless
                    // the settings enable "show_pattern"; this step is skipped when the layout has
                    // no home_root view.
                    if (!ThemeApplier.isFlagEnabled(settings, "show_pattern") && rootView != null) {
                        ThemeApplier.hideOrTintMatchingIcons(rootView, new Drawable.ConstantState[]{ThemeApplier.loadDrawableState(activity, R.drawable.ic_pattern)}, true, null);
                    }
                    // Types 4 and 8 never get the background image, even when one is saved.
                    if (uiType != 4 && uiType != 8) {
                        String imageUrl = AppUtils.getPreferences(activity).getString("background_image", "");
                        if (!imageUrl.isEmpty() && rootView != null) {
                            int overlay = 60;
                            try {
                                // A missing key yields "60", and a value that is not a number
                                // keeps 60. The result is then clamped to 0 through 90, so 120
                                // becomes 90 and -5 becomes 0.
                                overlay = Integer.parseInt(settings.optString("theme_bg_overlay", String.valueOf(60)));
                            } catch (Exception exception) {
                                // keeps the default overlay
                            }
                            int clampedOverlay = Math.max(0, Math.min(90, overlay));
                            ScrimBackgroundSetter scrimBackgroundSetter = new ScrimBackgroundSetter(activity, clampedOverlay, rootView);
                            // The setter is stored under this activity before the image load
                            // starts, and onActivityDestroyed removes that entry.
                            ThemeApplier.colorCache.put(activity, scrimBackgroundSetter);
                            Picasso.get().load(imageUrl).into(scrimBackgroundSetter);
                        }
                    }
                    break;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    break;
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.kind) {
            default: {
                return;
            }
            case 0: 
        }
    }

    /**
     * Sets kind 1, so every callback uses the application-side branch and casts holder back to
     * MyApplication.
     */
    public NoticeLifecycleCallbacks(MyApplication myApplication) {
        this.kind = 1;
        this.holder = myApplication;
    }
}
