/*
 * Landscape live-TV screen that lists channel categories, plays a chosen channel in an embedded
 * PlaybackEngine and shows programme-guide listings beside it. onCreate builds the HTTP
 * data-source factory and the player. Then, without a "cat_id" extra, it shows the category list
 * and restores the last category from the "bestpro_live" preferences; with one, it starts an
 * AsyncRequestTask for that category. playStreamAt copies channelList into streams, builds a
 * MediaSource for the channel URL by its inferred type, starts playback and requests guide data,
 * while the static showListings appends a listings section and fetches the short guide. Lifecycle
 * callbacks toggle play-when-ready, and playChannel hands streams and streamIndex to
 * PlayerLiveActivity through AppState.
 */
package lantevik.welmetro.activity.epg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.adapter.EpgAdapter;
import app.adapter.Section;

import app.anim.ListItemAnimator;

import app.api.ApiRequest;

import app.base.BaseActivity;

import app.cache.CacheFactory;

import app.chunk.ChunkFactory;

import app.collect.DrmManager;

import app.counter.EngineConfig;
import app.counter.PlaybackEngine;
import app.counter.PlaybackEngineBuilder;

import app.drm.DrmSessionManager;
import app.drm.ExoDrmSessionManager;

import app.events.PlayerEventListener;

import app.extract.LoadHandler;

import app.http.HttpConfig;

import app.iptv.AsyncRequestTask;

import model.CategoryItem;
import app.item.ChannelItem;
import app.item.EpgItem;

import app.lifecycle.Prefs;

import app.listener.ButtonClickListener;
import app.listener.CategoryClickListener;
import app.listener.ListingCallback;

import app.loader.RetryPolicy;

import app.main.AccountSettings;
import app.main.ApiHelper;
import app.main.ChunkSourceFactory;

import app.media.CachedResponse;
import app.media.ExtractorFactory;

import app.meter.CacheFactoryBuilder;

import app.model.ClipBuilder;
import app.model.ClippingConfig;
import app.model.DrmBuilder;
import app.model.DrmConfig;
import app.model.LiveConfig;
import app.model.MediaItem;
import app.model.MetadataHolder;
import app.model.RequestConfig;
import app.model.SourceConfig;

import app.sink.StringSink;

import app.source.MediaSource;
import app.source.ProgressiveSource;
import app.source.RenderersFactory;

import app.state.AppState;

import app.toast.ToastHelper;

import app.ui.AppUtils;

import app.url.UrlBuilder;

import util.Preconditions;
import util.ReportPresenter;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.player.PlayerLiveActivity;

import welmetro.ui.StreamListAdapter;

/**
 * Fields are public and mutable; showListings reaches them through its activity argument rather
 * than through instance methods.
 */
public class EPGTwoActivity extends BaseActivity {

    // header
    public TextView logoText, timeText, emptyText;

    // Player
    public PlaybackEngine player;
    /**
     * Built with the cache in onCreate and used by HLS, the chunk factories and progressive
     * sources; DASH and SmoothStreaming also get a separate uncached factory from
     * buildDataSourceFactory(false).
     */
    public Prefs dataSourceFactory;
    public CacheFactory cacheFactory;
    /**
     * Shared by every instance; the static block sets its policy once per class load, so only
     * cookies from the original server are accepted.
     */
    public static final CookieManager cookieManager = new CookieManager();

    // Other
    public String categoryId = "0";
    public String categoryName = "";
    public StreamListAdapter sectionAdapter;
    public final ArrayList<Section> sections = new ArrayList<>();
    /**
     * playStreamAt always sets this to the same value as streamIndex; showListings reads
     * channelList at this index only when streamIndex is outside the streams list.
     */
    public int currentIndex = 0;
    public ArrayList<ChannelItem> channelList;
    public String streamId = "";
    /**
     * Both saved ids are read from preferences in onCreate only when no category extra was given;
     * savedCategoryId is used once by showCategoryAdapter and then cleared.
     */
    public String savedStreamId = "";
    public String savedCategoryId = "";

    // Activity
    public CachedResponse storage;
    public AccountSettings userSession;
    public ApiHelper apiService;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;


    /**
     * Set by loadCategories before any data arrives; together with loadSavedCategory it decides
     * whether handleBack finishes or reopens the category list.
     */
    public boolean categoriesLoaded = false;
    public boolean loadSavedCategory = false;

    public final ArrayList<CategoryItem> categories = new ArrayList<>();
    public int categoryIndex = 0;

    public final ArrayList<ChannelItem> streams = new ArrayList<>();
    /**
     * -1 means no channel has been played yet; onPause and playChannel do nothing while it is
     * negative.
     */
    public int streamIndex = -1;
    public int selectedPosition;

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.fragment_live_one;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.setupWindow(this);
        AppUtils.setupStatusBar(this);
        AppUtils.hideSystemUi(this);

        findViewById(R.id.root_layout).setBackgroundResource(AppUtils.getBackgroundRes(this));

        // The listener gets mode 0 here and mode 1 for the menu button; the back image is hidden
        // on TV devices, which use the BACK key instead.
        findViewById(R.id.img_back).setOnClickListener(new ButtonClickListener(this, 0));
        if (AppUtils.isTv(this)) {
            findViewById(R.id.img_back).setVisibility(View.GONE);
        }


        categoryId = getIntent().getStringExtra("cat_id");

        storage = new CachedResponse(this);
        userSession = new AccountSettings(this, 2);
        apiService = new ApiHelper(this, 5);
        channelList = new ArrayList<>();

        emptyText = findViewById(R.id.tv_status);
        timeText = findViewById(R.id.tv_time);


        progressBar = findViewById(R.id.pb);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);


        // The cache factory must exist first, because buildDataSourceFactory(true) reads the
        // cacheFactory field; in the opposite order the factory would be built with a null cache.
        cacheFactory = new CacheFactoryBuilder(this).build();
        dataSourceFactory = buildDataSourceFactory(true);

        // buildDataSourceFactory has just installed its own CookieManager as default, so this
        // check is true here and puts the shared static manager back.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        PlaybackEngineBuilder playerBuilder = new PlaybackEngineBuilder(this);
        EngineConfig engineConfig = AppUtils.buildEngineConfig(this, true);
        // Once buildCalled is set the builder fails this check on any further use, so each builder
        // produces exactly one engine.
        Preconditions.checkState(!playerBuilder.buildCalled);
        playerBuilder.renderersFactory = new RenderersFactory(engineConfig, 1);
        // The builder may only be used once
        Preconditions.checkState(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        player = new PlaybackEngine(playerBuilder);

        PlayerView playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        playerView.setUseController(true);
        playerView.requestFocus();
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

        player.initialize();
        player.addListener(new PlayerEventListener(this, playerView));

        logoText = findViewById(R.id.tv_logo);
        findViewById(R.id.img_menu).setOnClickListener(new ButtonClickListener(this, 1));


        // With no category passed in, the category list is shown, and a saved category with a
        // valid name also starts loading its channels. For example, saved cat_id "12" with a valid
        // name sets savedCategoryId to "12", which later preselects that row, and also keeps the
        // saved stream id.
        if (categoryId == null || categoryId.isEmpty()) {
            loadSavedCategory = true;

            SharedPreferences prefs = getSharedPreferences("bestpro_live", MODE_PRIVATE);
            String savedCategoryId = prefs.getString("cat_id", "");
            String savedCategoryName = prefs.getString("cat_name", "");

            loadCategories();

            if (!savedCategoryId.isEmpty() && !AppUtils.isInvalidName(savedCategoryName)) {
                this.savedCategoryId = savedCategoryId;
                savedStreamId = prefs.getString("stream_id", "");
                new AsyncRequestTask(this, savedCategoryId, savedCategoryName).execute();
            }
        } else {
            String name = getIntent().getStringExtra("cat_name");
            new AsyncRequestTask(this, categoryId, name)
                    .execute();
        }

        LinearLayout welmeTroAdView = findViewById(R.id.adView_layout);
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Pause player
        setPlayerActive(false);
        // Saves the position only after a channel has been played, so a screen left before any
        // selection writes nothing.
        if (!streams.isEmpty() && streamIndex >= 0) {
            AppUtils.saveState(this, streams, streamIndex);
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pausing again after onPause is a no-op, because setPlayerActive(false) only acts while
        // the player is playing.
        setPlayerActive(false);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // After a restart both onRestart and onResume run, so play-when-ready is set and applied
        // twice.
        setPlayerActive(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        setPlayerActive(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // The field is nulled after release so the null check in setPlayerActive skips any
            // lifecycle call that arrives after destruction.
            if (player != null) {
                player.stopPlayback();
                player.release();
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // HOME shows the menu and still falls through to the default handling; BACK is
            // consumed here and routed through handleBack.
            case KeyEvent.KEYCODE_HOME -> AppUtils.showMenu(this);
            case KeyEvent.KEYCODE_BACK -> {
                handleBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    public final void handleBack() {
        // Finishes unless the screen started from the saved category (loadSavedCategory) and
        // categoriesLoaded is false; in that case it shows the category list instead of closing.
        if (categoriesLoaded || !loadSavedCategory) {
            finish();
        } else {
            loadCategories();
        }
    }

    public final void playChannel() {
        try {
            if (!streams.isEmpty() && streamIndex >= 0) {
                // AppState is the handoff to PlayerLiveActivity: the list is emptied and refilled
                // so it holds exactly this screen's streams, with position pointing at the played
                // one.
                AppState.position = streamIndex;

                if (!AppState.liveStreams.isEmpty()) {
                    AppState.liveStreams.clear();
                }

                AppState.liveStreams.addAll(streams);
                startActivity(new Intent(this, PlayerLiveActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playStreamAt(int index) {
        // streams becomes a snapshot of channelList; index must be within channelList, or the get
        // calls below throw.
        streams.clear();
        streams.addAll(channelList); // Copy full list

        streamIndex = index;
        currentIndex = index;
        streamId = channelList.get(index).streamId;

        // A live_format of 1 selects ".ts"; any other value, including the default 0, selects
        // ".m3u8".
        String extension = ((SharedPreferences) userSession.sharedPreferences).getInt("live_format", 0) == 1 ? ".ts" : ".m3u8";

        // is_xui defaults to true. With server URL S, user u and password p the base is "Su/p/"
        // when true and "Slive/u/p/" when false; UrlBuilder then joins the stream id and extension
        // onto it.
        boolean isXui = Boolean.TRUE.equals(((SharedPreferences) userSession.sharedPreferences).getBoolean("is_xui", true));
        final Uri fullUrl = Uri.parse(isXui ?
                UrlBuilder.getFullUrl(new StringBuilder().append(userSession.getServerUrl()).append(userSession.getUsername()).append("/").append(userSession.getPassword()).append("/"), channelList.get(index).streamId, extension)
                :
                UrlBuilder.getFullUrl(new StringBuilder().append(userSession.getServerUrl()).append("live/").append(userSession.getUsername()).append("/").append(userSession.getPassword()).append("/"), channelList.get(index).streamId, extension));

        // Media item for the stream URL without clipping, DRM or live overrides
        ClipBuilder clipBuilder = new ClipBuilder();
        DrmBuilder drmBuilder = new DrmBuilder();
        ExtractorFactory liveBuilder = new ExtractorFactory();
        // A license URI requires a scheme, and a DrmConfig is built only when the builder has a
        // scheme, so without one the source config carries no DRM settings.
        Preconditions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        SourceConfig sourceConfig = new SourceConfig(fullUrl, null,
                drmBuilder.scheme != null ? new DrmConfig(drmBuilder) : null, null,
                Collections.emptyList(), null, DrmManager.EMPTY, PlaybackEngine.TIME_UNSET);
        MediaItem mediaItem = new MediaItem("", new ClippingConfig(clipBuilder), sourceConfig,
                new LiveConfig(liveBuilder), MetadataHolder.EMPTY, RequestConfig.EMPTY);

        // 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, anything else progressive
        int streamType = ReportPresenter.inferType(fullUrl);
        // Case 4 and the default both build a ProgressiveSource with the same arguments; they
        // differ only in how the DRM session manager is obtained.
        MediaSource mediaSource = switch (streamType) {
            // The cached factory feeds chunk loading, while the second, uncached factory is the
            // manifest factory; building it also replaces the default CookieHandler again.
            case 1 -> new SsMediaSource.Factory(new ChunkSourceFactory(dataSourceFactory), buildDataSourceFactory(false)).createMediaSource(mediaItem);
            case 0 -> new DashMediaSource.Factory(new ChunkFactory(dataSourceFactory), buildDataSourceFactory(false)).createMediaSource(mediaItem);
            case 2 -> new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            case 3 -> new RtspMediaSource.Factory().createMediaSource(mediaItem);
            case 4 -> {
                LoadHandler extractorsFactory = new LoadHandler();
                RetryPolicy extractorFactory = new RetryPolicy(extractorsFactory, 11);
                CachedResponse drmProvider = new CachedResponse(1);
                StringSink errorPolicy = new StringSink(10);
                DrmSessionManager drmSessionManager = drmProvider.getDrmSessionManager(mediaItem);
                yield new ProgressiveSource(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, errorPolicy, 1048576);
            }
            default -> {
                LoadHandler extractorsFactory = new LoadHandler();
                RetryPolicy extractorFactory = new RetryPolicy(extractorsFactory, 11);
                Object lock = new Object();
                StringSink errorPolicy = new StringSink(10);
                DrmConfig drmConfig = mediaItem.sourceConfig.drmConfig;
                DrmSessionManager drmSessionManager;
                // A DRM session manager is created only when the item has a DrmConfig and SDK_INT
                // is at least 18; otherwise DrmSessionManager.NONE is used.
                if (drmConfig != null && ReportPresenter.SDK_INT >= 18) {
                    synchronized (lock) {
                        ExoDrmSessionManager manager;
                        if (!drmConfig.equals(null)) {
                            manager = CachedResponse.createDrmManager(drmConfig);
                        } else {
                            manager = null;
                        }
                        drmSessionManager = manager;
                    }
                } else {
                    drmSessionManager = DrmSessionManager.NONE;
                }
                yield new ProgressiveSource(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, errorPolicy, 1048576);
            }
        };

        // The source must be set before prepare; setPlayWhenReady(true) makes playback start once
        // enough media has been buffered.
        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);

        // Sections are rebuilt on each channel change: the current channel's logo section goes
        // first, and showListings later appends the listings section after it.
        if (!sections.isEmpty()) {
            sections.clear();
        }

        Section logoSection = new Section("logo");
        ArrayList<ChannelItem> logoChannels = new ArrayList<>();
        logoChannels.add(channelList.get(index));
        logoSection.channels = logoChannels;
        sections.add(logoSection);

        // Requests "get_simple_data_table" guide data for the chosen stream; when offline only a
        // toast is shown and no listings section is added here.
        if (AppUtils.isNetworkAvailable(this)) {
            ListingCallback callback = new ListingCallback(this, 0);
            String streamId = channelList.get(index).streamId;
            ApiRequest request = ApiHelper.getEPG("get_simple_data_table", "stream_id", streamId, userSession.getUsername(), userSession.getPassword());
            new AsyncRequestTask(this, callback, request).execute();
        } else {
            ToastHelper.show(this, getString(R.string.error_network), Toast.LENGTH_SHORT);
        }


        // These values are what onCreate reads back on the next start without a category extra;
        // streamId here is the field set above, and a null categoryId is stored as "".
        SharedPreferences.Editor editor = getSharedPreferences("bestpro_live", MODE_PRIVATE).edit();
        editor.putString("stream_id", streamId);
        editor.putString("cat_id", categoryId == null ? "" : categoryId);
        editor.putString("cat_name", categoryName);
        editor.apply();
    }

    /**
     * true always sets and applies play-when-ready, while false acts only while the player is
     * playing; exceptions are printed and swallowed so lifecycle callbacks never throw from here.
     */
    public final void setPlayerActive(boolean status) {
        try {
            if (player != null) {
                if (status) {
                    player.setPlayWhenReady(true);
                    player.applyPlayback();
                } else if (player.isPlaying()) {
                    player.setPlayWhenReady(false);
                    player.applyPlayback();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until loadCategories has set categoriesLoaded. A saved category id is looked up
     * once to set categoryIndex and then cleared, so later calls keep whatever categoryIndex
     * holds.
     */
    public final void showCategoryAdapter() {
        if (!categoriesLoaded) {
            return;
        }

        if (!savedCategoryId.isEmpty()) {
            for (int i = 0; i < categories.size(); i++) {
                if (savedCategoryId.equals(categories.get(i).id)) {
                    categoryIndex = i;
                    break;
                }
            }
            savedCategoryId = "";
        }

        CategoryAdapter adapter = new CategoryAdapter(this, categories,
                new CategoryClickListener(this)
        );
        recyclerView.setAdapter(adapter);
        // The selection is clamped to the last row but not to zero: 7 with five categories gives
        // 4, and an empty list gives -1 on the adapter while the scroll position is raised to 0.
        int selectedIndex = adapter.selectedPosition = Math.min(categoryIndex, categories.size() - 1);
        adapter.notifyDataSetChanged();
        selectedIndex = Math.max(selectedIndex, 0);
        recyclerView.scrollToPosition(selectedIndex);
    }

    public final void loadCategories() {
        // The flag is set before loading finishes; a list already fetched is reused, and otherwise
        // a CategoriesTask is started for this activity.
        categoriesLoaded = true;
        if (logoText != null) logoText.setText(R.string.category);

        if (!categories.isEmpty()) {
            showCategoryAdapter();
            return;
        }

        new CategoriesTask(this).execute();
    }

    // Adds the EPG listings section; a placeholder entry is shown when there are none
    public static void showListings(EPGTwoActivity activity, ArrayList<EpgItem> listings) {
        Section listingsSection = new Section("listings");

        // Null and empty listings are handled alike: a single placeholder EpgItem is added whose
        // first argument is the Base64-encoded "No Data Found" text, the status and time views are
        // set, and no short-guide request is made.
        if (listings == null || listings.isEmpty()) {
            ArrayList<EpgItem> epgArray = new ArrayList<>();
            byte[] data = "No Data Found".getBytes(StandardCharsets.UTF_8);
            String base64 = Base64.encodeToString(data, Base64.DEFAULT);
            EpgItem epgItem = new EpgItem(base64, "", "");
            epgArray.add(epgItem);
            listingsSection.listings = epgArray;
            activity.emptyText.setText(R.string.no_data_found);
            activity.timeText.setText("-");

        } else {
            listingsSection.listings = listings;
            if (AppUtils.isNetworkAvailable(activity)) {
                ListingCallback callback = new ListingCallback(activity, 1);
                String id;
                // Prefers the played stream from streams and falls back to channelList at
                // currentIndex when streamIndex is out of range, for example -1 before any
                // playback.
                if (activity.streamIndex >= 0 && activity.streamIndex < activity.streams.size()) {
                    id = activity.streams.get(activity.streamIndex).streamId;
                } else {
                    id = activity.channelList.get(activity.currentIndex).streamId;
                }

                ApiRequest request = ApiHelper.getEPG("get_short_epg", "stream_id", id, activity.userSession.getUsername(), activity.userSession.getPassword());
                new AsyncRequestTask(activity, callback, request).execute();
            } else {
                ToastHelper.show(activity, activity.getString(R.string.error_network), Toast.LENGTH_SHORT);
            }
        }


        // Each call appends one more section, so after playStreamAt the list normally reads logo
        // then listings.
        ArrayList<Section> sections = activity.sections;
        sections.add(listingsSection);

        RecyclerView recyclerViewLogo = activity.findViewById(R.id.recycler_view_logo);
        recyclerViewLogo.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerViewLogo.setItemAnimator(new ListItemAnimator());
        recyclerViewLogo.setHasFixedSize(true);
        // A new EpgAdapter is built on every call with the adult setting from the session, and the
        // view scrolls to the last, most recent section.
        EpgAdapter sectionAdapter = new EpgAdapter(activity, activity.userSession.isAdultAllowed(), sections);
        recyclerViewLogo.setAdapter(sectionAdapter);
        recyclerViewLogo.scrollToPosition(sections.size() - 1);
    }

    /**
     * true attaches the shared cacheFactory and false passes null. Each call installs a fresh
     * default CookieManager with original-server policy, replacing whatever was the default
     * before.
     */
    public final Prefs buildDataSourceFactory(boolean useCache) {
        CacheFactory cache = useCache ? cacheFactory : null;

        // Set a new default CookieManager
        CookieManager cookies = new CookieManager();
        cookies.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(cookies);

        HttpConfig httpConfig = new HttpConfig();
        // An empty custom user agent falls back to one built by ReportPresenter.buildUserAgent;
        // any non-empty custom value is used as is.
        httpConfig.userAgent = userSession.getCustomUserAgent().isEmpty() ?
                ReportPresenter.buildUserAgent(this, "ExoPlayerDemo") : userSession.getCustomUserAgent();
        httpConfig.cacheFactory = cache;
        // Redirects are followed, including ones that switch between protocols.
        httpConfig.allowCrossProtocolRedirects = true;
        httpConfig.followRedirects = true;

        return new Prefs(this, cache, httpConfig);
    }
}
