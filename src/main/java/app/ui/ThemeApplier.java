/*
 * Restyles home-screen views at runtime from a JSONObject palette. It finds views by resource id
 * and builds gradient, rounded, state-list and tint drawables in code. The apply methods are
 * independent of one another, except that applyLiveMoviesSeriesStyle and applyIconTints first run
 * applyBackgroundGradient. Keys that are missing or malformed are skipped, so the affected views
 * keep their current look. Many methods style the parent of the found view, reached through
 * getParentView. loadCustomizedSettings supplies a palette from preferences only when
 * customization is on for the same theme; otherwise it returns null.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONObject;

import drawables.DrawableLoader;
import lantevik.welmetro.R;

public abstract class ThemeApplier {

    public static final HashMap colorCache = new HashMap<>();

    // --- Public API
    public static void applyBackgroundGradient(Activity activity, JSONObject palette, View moviesBackgroundView) {
        // Both ends must be valid "#RRGGBB" strings; if either is missing the background is left
        // untouched.
        Integer bgTop  = optColorHex(palette, "bg_top");
        Integer bgBot  = optColorHex(palette, "bg_bottom");
        if (moviesBackgroundView != null && bgTop != null && bgBot != null) {
            // A corner of 0 dp gives square corners on a plain top-to-bottom gradient.
            GradientDrawable bg = createGradient(activity, bgTop, bgBot, 0f);
            moviesBackgroundView.setBackground(bg);
        }
    }

    public static void applyThemeColors(Activity activity, JSONObject palette) {
        Integer themePrimary = optColorHex(palette, "theme_primary");
        Integer themeSurface = optColorHex(palette, "theme_surface");
        Integer themeText    = optColorHex(palette, "theme_text");
        int themeCornerDp = 14;
        // A non-numeric theme_corner keeps 14. optString also turns a JSON number such as 20 into
        // "20", so numbers parse too.
        try { themeCornerDp = Integer.parseInt(palette.optString("theme_corner", String.valueOf(themeCornerDp))); } catch (Exception ignored) {}
        // Clamped to 0..32 dp: 40 becomes 32, and -5 becomes 0.
        themeCornerDp = Math.max(0, Math.min(32, themeCornerDp));

        final int[] tileBtnIds = {
                R.id.home_live, R.id.home_movies, R.id.home_series,
                R.id.home_favorites, R.id.home_search, R.id.home_continue
        };
        // The radius is half the corner plus 2: the default 14 gives 9 dp, and the maximum 32
        // gives 18 dp.
        final float tileRootFocusRadiusDp = 2 + (themeCornerDp / 2.0f);

        for (int id : tileBtnIds) {
            View icon = activity.findViewById(id);
            if (icon == null) continue;

            // The surface fill goes on the parent container, while the focus highlight goes on the
            // found view itself.
            View container = getParentView(icon);

            if (themeSurface != null && container != null) {
                GradientDrawable bgSurface = new GradientDrawable();
                bgSurface.setColor(themeSurface);
                bgSurface.setCornerRadius(dpToPx(activity, tileRootFocusRadiusDp));
                container.setBackground(bgSurface);
            }

            if (themePrimary != null) {
                GradientDrawable focused = new GradientDrawable();
                // Alpha 51 out of 255 gives about a 20% tint of the primary colour behind a
                // full-strength border.
                focused.setColor(Color.argb(51,
                        Color.red(themePrimary), Color.green(themePrimary), Color.blue(themePrimary)));
                // The 3 dp stroke is rounded to whole pixels: at density 2.0 it is 6 px.
                focused.setStroke(Math.round(dpToPx(activity, 3)), themePrimary);
                focused.setCornerRadius(dpToPx(activity, tileRootFocusRadiusDp));

                GradientDrawable normal = new GradientDrawable();
                normal.setColor(Color.TRANSPARENT);
                normal.setCornerRadius(dpToPx(activity, tileRootFocusRadiusDp));

                // StateListDrawable uses the first state set that matches. The empty set must stay
                // last; placed first, it would match every state and hide the focus look.
                StateListDrawable sld = new StateListDrawable();
                sld.addState(new int[]{android.R.attr.state_focused}, focused);
                sld.addState(new int[]{android.R.attr.state_pressed}, focused);
                sld.addState(new int[0], normal);
                icon.setBackground(sld);
            }

            // Recolours every TextView under the found view; other view types are skipped.
            if (themeText != null) setTextColorRecursive(icon, themeText);
        }
    }

    public static void applyBackgroundAndAccent(Activity activity, JSONObject palette, View moviesBackgroundView) {
        Integer bg  = optColorHex(palette, "bg");
        if (bg != null && moviesBackgroundView != null) moviesBackgroundView.setBackgroundColor(bg);

        Integer accentA = optColorHex(palette, "accent_start");
        Integer accentB = optColorHex(palette, "accent_end");
        if (accentA != null && accentB != null) {
            int[] icons = { R.id.home_circle_live, R.id.home_circle_movies, R.id.home_circle_series };
            for (int id : icons) {
                View v = activity.findViewById(id);
                if (v != null) {
                    // Each circle gets an oval gradient running from top-left to bottom-right.
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{accentA, accentB});
                    gd.setShape(GradientDrawable.OVAL);
                    v.setBackground(gd);
                }
            }
            int[] cardIds = { R.id.home_live, R.id.home_movies, R.id.home_series };
            for (int id : cardIds) {
                View iv = activity.findViewById(id);
                View btn = iv != null ? getParentView(iv) : null;
                if (btn instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) btn;
                    // Needs at least two children. The first gets the accent A-to-B gradient and
                    // the second the reversed B-to-A gradient, both with 14 dp corners.
                    if (vg.getChildCount() >= 2) {
                        vg.getChildAt(0).setBackground(createGradient(activity, accentA, accentB, 14f));
                        vg.getChildAt(1).setBackground(createGradient(activity, accentB, accentA, 14f));
                    }
                }
            }
        }

        Integer sideTop = optColorHex(palette, "panel_top");
        Integer sideBot = optColorHex(palette, "panel_bottom");
        View exitBtn = activity.findViewById(R.id.home_continue);
        // The side panel is the parent of the continue button, so it is only styled when that
        // button exists.
        View exitPanel = exitBtn != null ? getParentView(exitBtn) : null;
        if (exitPanel != null && sideTop != null && sideBot != null) {
            exitPanel.setBackground(createGradient(activity, sideTop, sideBot, 14f));
        }
    }

    public static void applyTopBarAndTiles(Activity activity, JSONObject palette) {
        View topBar = activity.findViewById(R.id.home_top_bar);
        // The top bar is only touched when topbar_dark is present.
        if (topBar != null && palette.has("topbar_dark")) {
            int percent = 62;
            try { percent = Integer.parseInt(palette.optString("topbar_dark", String.valueOf(percent))); } catch (Exception ignored) {}
            percent = Math.max(0, Math.min(90, percent));
            // Percent is clamped to 0..90 and scaled to alpha: the default 62 gives round(158.1) =
            // 158.
            topBar.setBackground(new ColorDrawable(Color.argb(Math.round(percent * 2.55f), 0, 0, 0)));
        }

        // isFlagEnabled treats a missing key as true, so the solid tile colour applies only when
        // tile_auto is exactly "0".
        boolean tileAuto = isFlagEnabled(palette, "tile_auto");
        if (!tileAuto) {
            Integer tileBgSolid = optColorHex(palette, "tile_color");
            if (tileBgSolid != null) {
                int[] tileBgIds = {
                        R.id.home_tile_bg_1, R.id.home_tile_bg_2, R.id.home_tile_bg_3,
                        R.id.home_tile_bg_4, R.id.home_tile_bg_5, R.id.home_tile_bg_6
                };
                for (int id : tileBgIds) {
                    View v = activity.findViewById(id);
                    // A tint recolours the existing background and keeps its shape, unlike
                    // replacing it.
                    if (v != null) v.setBackgroundTintList(ColorStateList.valueOf(tileBgSolid));
                }
            }
        }
    }

    public static void applyLiveMoviesSeriesStyle(Activity activity, JSONObject palette, View moviesBackgroundView) {
        // Fond global (interne)
        applyBackgroundGradient(activity, palette, moviesBackgroundView);

        // cartes
        int[][] tileIdGroups = {
                {R.id.home_live},
                {R.id.home_movies},
                {R.id.home_series}
        };

        // Each key pair is matched by index to tileIdGroups, so both arrays must keep the same
        // order and length.
        String[][] keys = {
                {"live_top", "live_bottom"},
                {"movies_top", "movies_bottom"},
                {"series_top", "series_bottom"}
        };

        for (int i = 0; i < keys.length; i++) {
            Integer top = optColorHex(palette, keys[i][0]);
            Integer bot = optColorHex(palette, keys[i][1]);
            View tile = activity.findViewById(tileIdGroups[i][0]);
            View container = tile != null ? getParentView(tile) : null;
            if (container != null && top != null && bot != null) {
                // Each card's parent container gets its own top-to-bottom gradient with 8 dp
                // corners.
                GradientDrawable g = createGradient(activity, top, bot, 8f);
                container.setBackground(g);
            }
        }

        Integer buttons = optColorHex(palette, "buttons");
        if (buttons != null) {
            int[] btnIds = {R.id.home_favorites, R.id.home_search, R.id.home_continue};
            for (int id : btnIds) {
                View btn = activity.findViewById(id);
                View btnContainer = btn != null ? getParentView(btn) : null;
                // Every existing parent container gets a fresh rounded drawable in the buttons
                // colour, replacing its background.
                if (btnContainer != null) {
                    GradientDrawable round = new GradientDrawable();
                    round.setColor(buttons);
                    round.setCornerRadius(dpToPx(activity, 8f));
                    btnContainer.setBackground(round);
                }
            }
        }
    }

    public static void applyCardStyles(Activity activity, JSONObject palette, View moviesBackgroundView) {
        Integer bg = optColorHex(palette, "bg");
        if (bg != null && moviesBackgroundView != null) {
            moviesBackgroundView.setBackgroundColor(bg);
        }

        Integer accent  = optColorHex(palette, "accent");
        Integer cardBg  = optColorHex(palette, "card");

        int[] groupIds = {
                // live / movies / series main tiles
                R.id.home_live,
                R.id.home_movies,
                R.id.home_series
        };

        for (int gid : groupIds) {
            View el = activity.findViewById(gid);
            View card = el != null ? getParentView(el) : null;

            // Tinting keeps each card's own background shape. accent and card are applied
            // independently, so either can be missing.
            if (cardBg != null && card != null) {
                card.setBackgroundTintList(ColorStateList.valueOf(cardBg));
            }
            if (accent != null && el instanceof ViewGroup) {
                // On ne tint que les sous-groupes sans id (id == NO_ID)
                ViewGroup vg = (ViewGroup) el;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    // Direct ImageView children, and subgroups that have an id, are left untinted.
                    if (child.getId() == View.NO_ID && child instanceof ViewGroup) {
                        setImageTintRecursive(child, accent);
                    }
                }
            }
        }

        int[] groupIds2 = {
                R.id.home_favorites,
                R.id.home_search,
                R.id.home_continue
        };
        for (int gid : groupIds2) {
            View el = activity.findViewById(gid);
            View btn = el != null ? getParentView(el) : null;

            if (btn instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) btn;
                if (vg.getChildCount() > 0) {
                    View child0 = vg.getChildAt(0);
                    // Only an unnamed first child gets the accent, and that solid colour replaces
                    // its whole background.
                    if (accent != null && child0.getId() == View.NO_ID) {
                        child0.setBackgroundColor(accent);
                    }
                }
            }
            // The card tint goes on the parent even when it is not a ViewGroup.
            if (cardBg != null && btn != null) {
                btn.setBackgroundTintList(ColorStateList.valueOf(cardBg));
            }
        }
    }

    public static void applyIconTints(Activity activity, JSONObject palette, View moviesBackgroundView) {
        // fond global
        applyBackgroundGradient(activity, palette, moviesBackgroundView);

        // Loaded once and reused for all three tiles. If it is null, hideOrTintMatchingIcons
        // ignores it and the pattern is left untinted.
        Drawable.ConstantState iconState = loadDrawableState(activity, R.drawable.ic_pattern);

        String[] keys = {"live_color", "movies_color", "series_color"};
        int[] containerIds = {R.id.home_live, R.id.home_movies, R.id.home_series};
        int[] imgIds       = {R.id.home_live, R.id.home_movies, R.id.home_series};

        for (int i = 0; i < 3; i++) {
            Integer c = optColorHex(palette, keys[i]);
            if (c == null) continue;

            View container = activity.findViewById(containerIds[i]);
            View hostGroup = container != null ? getParentView(container) : null;
            if (hostGroup != null) {
                // Icons are matched by ConstantState equality with ic_pattern. Matches get the
                // tile colour at alpha 38 of 255, about 15%.
                hideOrTintMatchingIcons(hostGroup, new Drawable.ConstantState[]{iconState}, false,
                        Color.argb(38, Color.red(c), Color.green(c), Color.blue(c)));
                // imgIds holds the same ids as containerIds, so this tints, at full strength,
                // every ImageView inside the found view.
                setImageTintRecursive(activity.findViewById(imgIds[i]), c);
            }

            // The separate button icon is chosen by loop index: 0 is live, 1 is movies, 2 is
            // series.
            int imgId = 0;
            if (i == 0) imgId = R.id.home_live_icon;
            else if (i == 1) imgId = R.id.home_movies_icon;
            else imgId = R.id.home_series_icon;

            View btnIcon = activity.findViewById(imgId);
            if (btnIcon instanceof ImageView) {
                ((ImageView) btnIcon).setImageTintList(ColorStateList.valueOf(c));
            }
        }

        // Decorations are hidden only when show_decor is exactly "0".
        boolean showDecorative = isFlagEnabled(palette, "show_decor");
        if (!showDecorative && moviesBackgroundView != null) {
            Drawable.ConstantState[] decorative = new Drawable.ConstantState[]{
                    loadDrawableState(activity, R.drawable.decor_02),
                    loadDrawableState(activity, R.drawable.decor_03),
                    loadDrawableState(activity, R.drawable.decor_01),
                    loadDrawableState(activity, R.drawable.decor_04),
                    loadDrawableState(activity, R.drawable.decor_11),
                    loadDrawableState(activity, R.drawable.decor_05),
                    loadDrawableState(activity, R.drawable.decor_09),
                    loadDrawableState(activity, R.drawable.decor_13),
                    loadDrawableState(activity, R.drawable.decor_14),
                    loadDrawableState(activity, R.drawable.decor_10),
                    loadDrawableState(activity, R.drawable.decor_12),
                    loadDrawableState(activity, R.drawable.decor_08),
                    loadDrawableState(activity, R.drawable.decor_06),
                    loadDrawableState(activity, R.drawable.decor_07)
            };
            // With hide set and no tint, matching decorations are set to GONE and nothing is
            // recoloured.
            hideOrTintMatchingIcons(moviesBackgroundView, decorative, true, null);
        }
    }

    // === Helpers ===
    public static Integer optColorHex(JSONObject palette, String key) {
        // optString gives "" for a missing key. Only "#" plus exactly six hex digits passes, so
        // "#80FF0000" or "red" yields null even though parseColor could read them.
        String s = palette.optString(key, "");
        if (s.matches("#[0-9A-Fa-f]{6}")) {
            try { return Color.parseColor(s); } catch (Exception ignored) {}
        }
        return null;
    }

    public static float dpToPx(Activity a, float dp) {
        // Converts dp to pixels using display density: 8 dp at density 2.75 is 22.0 px.
        return dp * a.getResources().getDisplayMetrics().density;
    }

    public static boolean isFlagEnabled(JSONObject palette, String key) {
        // A missing key counts as enabled, and only the string "0" disables; a JSON false reads as
        // "false" and stays enabled.
        if (!palette.has(key)) return true;
        return !"0".equals(palette.optString(key, "1"));
    }

    public static void setTextColorRecursive(View root, int color) {
        // The TextView test comes first, so recursion stops at text views.
        if (root instanceof TextView) {
            ((TextView) root).setTextColor(color);
        } else if (root instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) root;
            for (int i = 0; i < vg.getChildCount(); i++) {
                setTextColorRecursive(vg.getChildAt(i), color);
            }
        }
    }

    public static void setImageTintRecursive(View root, int color) {
        // Recursion stops at image views; any other leaf view is ignored.
        if (root instanceof ImageView) {
            ((ImageView) root).setImageTintList(ColorStateList.valueOf(color));
        } else if (root instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) root;
            for (int i = 0; i < vg.getChildCount(); i++) setImageTintRecursive(vg.getChildAt(i), color);
        }
    }

    public static void hideOrTintMatchingIcons(View root, Drawable.ConstantState[] targets, boolean hide, Integer tintColor) {
        // Image views without a drawable and null targets are skipped.
        if (root == null) return;
        if (root instanceof ImageView) {
            ImageView iv = (ImageView) root;
            Drawable d = iv.getDrawable();
            if (d == null) return;
            Drawable.ConstantState cs = d.getConstantState();
            for (Drawable.ConstantState t : targets) {
                if (t == null) continue;
                if (t.equals(cs)) {
                    if (hide) iv.setVisibility(View.GONE);
                    if (tintColor != null) iv.setImageTintList(ColorStateList.valueOf(tintColor));
                    // Returning after the first matching target means each image view is hidden or
                    // tinted at most once.
                    return;
                }
            }
        } else if (root instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) root;
            for (int i = 0; i < vg.getChildCount(); i++) {
                hideOrTintMatchingIcons(vg.getChildAt(i), targets, hide, tintColor);
            }
        }
    }

    public static GradientDrawable createGradient(Activity a, int top, int bottom, float cornerDp) {
        // Gradients always run top to bottom; only the corner radius varies between callers.
        GradientDrawable g = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{top, bottom});
        g.setCornerRadius(dpToPx(a, cornerDp));
        return g;
    }

    public static View getParentView(View v) {
        if (v == null) return null;
        ViewParent parent = v.getParent();
        // A parent that is not a View, such as the window root, gives null. Callers treat null as
        // "nothing to style".
        return parent instanceof View ? (View) parent : null;
    }

    public static JSONObject loadCustomizedSettings(Context ctx, int themeRef) {
        // Requires the "customized" preference to be "1" and the stored theme_id to equal themeRef
        // as a string; otherwise it returns null.
        boolean customizedEnabled = "1".equals(AppUtils.getPreferences(ctx).getString("customized", "0"));
        if (!customizedEnabled) return null;
        boolean sameTheme = String.valueOf(themeRef).equals(AppUtils.getPreferences(ctx).getString("theme_id", ""));
        if (!sameTheme) return null;
        try {
            // A missing model_settings reads as "{}", and unparseable text is caught below, so
            // callers get an empty palette instead of an exception.
            return new JSONObject(AppUtils.getPreferences(ctx).getString("model_settings", "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static Drawable.ConstantState loadDrawableState(Activity a, int resId) {
        // Any failure to load the resource, or a null drawable, yields null. Matching code skips
        // null.
        try {
            Drawable d = DrawableLoader.getDrawable(a, resId);
            return d != null ? d.getConstantState() : null;
        } catch (Exception e) {
            return null;
        }
    }

}
