/*
 * Packs many unrelated roles into one class: the constructor picks an integer kind, and the
 * untyped slots primary and secondary hold that role's state, so each method casts them back to
 * whatever its matching constructor stored. A method must only be called on an instance built for
 * its role; otherwise the casts fail at run time. Only collect and dispatchResult branch on kind;
 * every other method assumes it. The roles include playlist-login callbacks for an add-playlist
 * screen, span marking of text, a catching flow collector, caption track setup, a one-entry media
 * source cache, encrypted saving of downloads, a position array kept in step with list inserts and
 * removals, preference reads and writes on a work database, failing pending results and tasks,
 * window insets sharing across pager children, and a cached availability status.
 */
package app.main

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.os.Parcelable
import android.os.RemoteException
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.emoji2.text.t_2
import androidx.media3.exoplayer.DecoderCounters
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import api.ApiClient
import asserts.Checks
import audio.EventCallback
import audio.TimedEventTask
import availability.AvailabilityChecker
import com.google.gson.JsonIOException
import request.CachedResponse
import kotlin.jvm.internal.Intrinsics
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import common.Clock
import common.Guard
import compat.BundleCompatApi
import continuation.SuspendContinuation
import coroutine.ContinuationImpl
import coroutine.CoroutineContextHolder
import crash.ReportTask
import datasource.SourceConfig
import download.SaveDownloadTask
import errors.StatusException
import extractor.CaptionTrack
import extractor.ExtractorOutput
import failure.ResultUtils
import flow.CatchContinuation
import flow.DataCollector
import flow.DataFlow
import flow.FlowCatch
import flow.ForwardingCollector
import format.MediaEvent
import format.MediaFormat
import format.MediaFormatBuilder
import format.MimeTypes
import formats.FormatUtils
import handlers.CallbackTask
import inject.InstanceProvider
import insets.InsetsCompat
import insets.InsetsListener
import insets.WindowInsetsCompat
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import okio.BufferedSource
import ipc.MessengerCompat
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringWriter
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import com.google.gson.GsonBuilder
import layout.TrackEntry
import listener.LoadPlaylistListener
import listeners.ListenerTask
import media.MediaSource
import media.SourceFactory
import app.item.DownloadItem
import lantevik.welmetro.R
import lantevik.welmetro.activity.AddPlaylistActivity
import lantevik.welmetro.activity.ui.PlaylistActivity
import provider.ValueProvider
import reader.SampleReader
import render.VideoEventCallback
import reporting.ReportCore
import request.SourceRequest
import result.PendingResult
import results.ResultSink
import room.SqlQuery
import settings.AppSettings
import app.cache.JsonCacheStore as JsonStore
import store.EventStore
import store.SchemaManager
import store.SchemaManagerProvider
import store.StoreConfig
import support.SharedCallback
import taskutil.TaskUtils
import tasks.PendingTask
import tasks.SuccessStep
import tasks.TaskSource
import app.toast.ToastHelper
import util.PathUtil

/**
 * Holder whose behaviour depends on [kind]; [primary] and [secondary] carry the state of that kind.
 */
class DispatchHolder : InstanceProvider, SuccessStep, androidx.emoji2.text.k_2, InsetsListener, DataFlow, LoadPlaylistListener {
    /**
     * Fixed at construction and selects the role. The constructors set 0, 2, 3, 7, 9, 11, 13, 14,
     * 17, 19 and 20, or take it from the caller; collect also treats 15 as its own case.
     */
    @JvmField
    val kind: Int
    /**
     * First role slot. Depending on the role it holds, for example, a Handler (kinds 11 and 19), a
     * position IntArray, a Rect (kind 13) or a map.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second role slot, such as a callback, a cache entry, a lookup key, an activity or a list of
     * track entries.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Only kind is set here; flag changes nothing, and both slots start null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Callers supply both slots directly, so their types must match what the methods of that kind
     * cast them to.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Same as the three-argument form, but with the slot parameters in the opposite order.
     */
    constructor(secondary: Any?, primary: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 17 gets a plain HashMap and leaves secondary null so getUnmodifiableMap can fill it
     * later. Every other kind gets two synchronized weak-keyed maps, which notifyListeners reads.
     * Weak keys let an entry disappear once nothing else references its result or task.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> primary = HashMap<Any?, Any?>()
            else -> {
                primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
        }
    }

    /**
     * Kind 3 sets exactly one slot. A platform Messenger goes in primary, or the compat messenger
     * goes in secondary. Any other descriptor is logged and rejected with RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        this.kind = 3
        val descriptor = binder.getInterfaceDescriptor()
        if (Objects.equals(descriptor, "android.os.IMessenger")) {
            primary = Messenger(binder)
            secondary = null
        } else {
            if (!Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient",  "Invalid interface descriptor: "+descriptor)
                throw RemoteException()
            }
            secondary = MessengerCompat(binder)
            primary = null
        }
    }

    /**
     * Kind 7: primary is the status cache for getCachedStatusCode, and secondary is the checker it
     * falls back to. The checker must be non-null.
     */
    constructor(checker: AvailabilityChecker?) {
        this.kind = 7
        primary = SparseIntArray()
        Guard.notNull(checker)
        secondary = checker
    }

    /**
     * Kind 0: the insert adapter is built on the same database, so insertInTransaction and
     * getLongPreference work on one store.
     */
    constructor(database: WorkDatabase_Impl?) {
        this.kind = 0
        primary = database
        secondary = PreferenceInsertAdapter(database, 1)
    }

    /**
     * Kind 14 keeps the registry and the request key that clearPendingRequest removes.
     */
    constructor(registry: androidx.activity.l_2?, key: String?, sink: ResultSink?) {
        this.kind = 14
        primary = registry
        secondary = key
    }

    constructor(context: Context?) {
        this.kind = 9
        primary = context
        secondary = null
    }

    /**
     * Kind 20: one empty track slot per format, in the same order. configureCaptionTracks fills
     * them.
     */
    constructor(formats: List<*>) {
        this.kind = 20
        primary = formats
        secondary = arrayOfNulls<CaptionTrack>(formats.size)
    }

    /**
     * Kind 2: secondary starts null, which getOrCreateCached reads as an empty cache.
     */
    constructor(config: SourceConfig?) {
        this.kind = 2
        primary = config
    }

    /**
     * The handler is kept only when a callback exists, so a null callback leaves primary null and
     * every posting method does nothing. With a callback, a null handler fails at the !! check.
     */
    constructor(handler: Handler?, callback: EventCallback?) {
        this.kind = 11
        primary = if (callback != null) { handler!! } else {null}
        secondary = callback
    }

    /**
     * Kind 19 uses the same rule as the event-callback constructor: no callback means no handler
     * and no posts.
     */
    constructor(handler: Handler?, callback: VideoEventCallback?) {
        this.kind = 19
        primary = if (callback != null) { handler!! } else {null}
        secondary = callback
    }

    /**
     * Kind 13: the Rect is scratch space reused on every insets pass, so no new Rect is allocated
     * each time.
     */
    constructor(pager: androidx.viewpager.widget.l_2?) {
        this.kind = 13
        secondary = pager
        primary = Rect()
    }

    /**
     * The empty synchronized block takes and releases the lock on counters. Under Java memory
     * rules, this makes writes done while holding that lock visible before the task is posted.
     * Task code 21 is used here.
     */
    private fun postCallback(counters: DecoderCounters) {
        synchronized(counters) {
        }
        if (this.primary != null) {
            (primary as Handler?)?.post(CallbackTask(this, 21, counters))
        }
    }

    /**
     * Before a new playlist load, shows the loading dialog. If a user is logged in, it also wipes
     * every cached catalogue: the counts, the JSON and their categories, plus the database rows
     * and the login itself.
     */
    override fun onStart() {
        val activity = this.secondary as AddPlaylistActivity

        activity.loadingDialog.show()
        if (activity.prefs.isLoggedIn()) {
            val json: SharedPreferences =
                activity.getSharedPreferences("welmetro_json", Context.MODE_PRIVATE)
            val editor = json.edit()
            val store: JsonStore? =
                JsonStore(activity, json, "json_live", "json_movie", "json_series", "json_live_cat", "json_movie_cat", "json_series_cat", "json_playlist")

            // The counts go through the editor, while the JSON entries go through the store. The
            // editor's changes are not written until apply below.
            editor.putInt("live_size_all", 0)
            store?.put("json_live", null)
            store?.put("json_live_cat", null)

            editor.putInt("movie_size_all", 0)
            store?.put("json_movie", null)
            store?.put("json_movie_cat", null)

            editor.putInt("series_size_all", 0)
            store?.put("json_series", null)
            store?.put("json_series_cat", null)

            editor.apply()

            activity.dbHelper.clearData()
            activity.prefs.logout()
        }
    }

    /**
     * Text with bit 4 of metadata.c set gets no span. Both branches return true, so the caller
     * goes on to the next match.
     */
    override fun b(charSequence: CharSequence, start: Int, end: Int, metadata: androidx.emoji2.text.q_2): Boolean {
        if ((metadata.c and 4) > 0) {
            return true
        } else {
            // The span holder is created on the first span only. It wraps the text itself when it
            // is already Spannable, and a copy otherwise. getResult returns it, or null if no span
            // was ever added.
            if (primary == null) {
                primary = t_2(if (charSequence is Spannable) charSequence else SpannableString(charSequence))
            }
            val span = androidx.emoji2.text.r_2(metadata)
            (primary as t_2).setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return true
        }
    }

    /**
     * Handles the playlist load result. Status "1" with items stores them and switches to the
     * playlist screen; "1" with no items shows the not-supported toast; any other status shows the
     * returned message. The dialog is always dismissed first, and nothing more happens if the
     * activity is finishing.
     */
    override fun onEnd(status: String, message: String?, list: ArrayList<*>) {
        val activity = this.secondary as AddPlaylistActivity
        activity.loadingDialog.dismiss()
        if (activity.isFinishing) {
        } else {
            if (status == "1") {
                if (list.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.stream_not_support_dev), Toast.LENGTH_SHORT).show()
                } else {
                    val json= activity.getSharedPreferences("welmetro_json", Context.MODE_PRIVATE)
                    val editor = json.edit()
                    val store: JsonStore? =
                        JsonStore(activity, json, "json_live", "json_movie", "json_series", "json_live_cat", "json_movie_cat", "json_series_cat", "json_playlist")
                    val builder = GsonBuilder()
                    val serializer = builder.create()
                    // The list's runtime class is passed as the declared type, so no generic
                    // element type is supplied to the serializer.
                    val type = list.javaClass
                    val writer = StringWriter()
                    try {
                        serializer.toJson(list, type, serializer.newJsonWriter(writer))
                    } catch (e: IOException) {
                        // The writer's checked IOException is rethrown as an unchecked
                        // JsonIOException.
                        throw JsonIOException(e)
                    }
                    // Only the playlist key is written here; the other catalogue keys keep the
                    // values cleared at onStart.
                    store?.put("json_playlist", writer.toString())
                    editor.apply()
                    Toast.makeText(activity, "Login successfully.", Toast.LENGTH_SHORT).show()
                    activity.prefs.setLoginType("playlist")
                    // For this role, primary holds the playlist URL that was loaded.
                    activity.prefs.setPlaylistUrl(primary as String?)

                    val intent: Intent = Intent(activity, PlaylistActivity::class.java)
                    // With CLEAR_TOP, an existing playlist screen in the task is reused and
                    // activities above it are closed. This activity then finishes itself.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)
                    activity.finish()
                }
            } else {
                ToastHelper.show(activity, message, Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * Marks every position as unassigned (-1) but keeps the array length, so later index checks
     * still work. It also drops the entry list in secondary.
     */
    fun reset() {
        val positions = this.primary as IntArray?
        if (positions != null) {
            Arrays.fill(positions, -1)
        }
        secondary = null
    }

    /**
     * Kind 15 is a hand-built suspend state machine. Its label says where to resume: 0 is a fresh
     * call, 1 is after the upstream catch step suspended, and 2 is after the error handler
     * suspended. Every other kind wraps the collector with the context in secondary and forwards
     * to the holder in primary.
     */
    override fun collect(collector: DataCollector, continuation: SuspendContinuation): Any? {
        when (kind) {
            15 -> {
                // Collects the upstream flow and hands a caught failure on to the error handler.
                var catchContinuation: CatchContinuation? = null
                if (continuation is CatchContinuation) {
                    val label: Int = continuation.label
                    // A set sign bit marks a frame this method created and is now resuming.
                    // Clearing it recovers the real label, for example Int.MIN_VALUE + 1 gives 1.
                    // Without the bit, a new frame wraps the caller's continuation.
                    if ((label and Int.MIN_VALUE) != 0) {
                        continuation.label = label - Int.MIN_VALUE
                        catchContinuation = continuation
                    }
                }
                if (catchContinuation == null) {
                    catchContinuation = CatchContinuation(this, continuation)
                }
                var result: Any? = catchContinuation.result
                val suspended = COROUTINE_SUSPENDED
                var currentCollector: DataCollector? = collector
                when (catchContinuation.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        catchContinuation.owner = this
                        catchContinuation.collector = collector
                        catchContinuation.label = 1
                        // Runs the upstream flow in primary. The value it completes with is the
                        // caught Throwable, or null when the flow ended normally.
                        result = FlowCatch.catchImpl(primary as DataFlow, collector, catchContinuation)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        // On resume, the collector saved at label 0 is restored, because the
                        // caller's argument is not the one the flow started with.
                        currentCollector = catchContinuation.collector
                        ResultUtils.throwOnFailure(result)
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Only a failure reaches the handler. Before that, the frame's references are
                // cleared and the label is moved to 2, so a later resume just returns Unit.
                val cause = result as Throwable?
                if (cause != null) {
                    catchContinuation.owner = null
                    catchContinuation.collector = null
                    catchContinuation.label = 2
                    val handler = ContinuationImpl(3, catchContinuation)
                    handler.collector = currentCollector
                    handler.cause = cause
                    if (handler.invokeSuspend(Unit) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val forwarding = ForwardingCollector(
                    collector,
                    this.secondary as CoroutineContextHolder?,
                    1
                )
                val result: Any? = (primary as DispatchHolder).collect(forwarding, continuation)
                // Any non-suspended result becomes Unit, so callers see either Unit or the
                // suspension marker.
                return if (result !== COROUTINE_SUSPENDED) {
                    Unit
                } else result
            }
        }
    }

    /**
     * Builds one caption output track per format, in list order. Each track gets a fresh id and
     * track type 3, and a format copied from the source with its MIME type normalized. Only
     * CEA-608 and CEA-708 MIME types pass the check.
     */
    fun configureCaptionTracks(output: ExtractorOutput, idGenerator: SampleReader){
        var i = 0
        while (i < (secondary as Array<CaptionTrack?>).size) {
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val track: CaptionTrack = output.track(idGenerator.trackId, 3)

            val format: MediaFormat = (primary as List<*>).get(i) as MediaFormat
            val mimeType: String? = format.sampleMimeType
            val isCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            Checks.checkArgument("Invalid closed caption MIME type provided: "+mimeType, isCaption)
            // When the source format has no id, the generator's current format id is used instead.
            var id: String? = format.id
            if (id==null) {
                idGenerator.checkInitialized()
                id = idGenerator.formatId
            }

            val builder = MediaFormatBuilder()
            builder.id = id
            builder.sampleMimeType = MimeTypes.normalize(mimeType)
            builder.selectionFlags = format.selectionFlags
            builder.roleFlags = format.roleFlags
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            FormatUtils.applyFormat(builder, track)
            (secondary as Array<CaptionTrack?>)[i] = track
            i++
        }

    }

    /**
     * A one-entry cache keyed by the contents of the byte array. Arrays.equals matches equal bytes
     * even in a different array. For example, two calls with separate copies of [1, 2] reuse one
     * source; a call with [3] then builds a new source and evicts the [1, 2] entry.
     */
    fun getOrCreateCached(bytes: ByteArray): MediaSource? {
        val cached: CachedResponse? = this.secondary as CachedResponse?
        if (cached != null) {
            val data = cached.key
            if (data != null && Arrays.equals(data as ByteArray?, bytes)) {
                val cachedSource = (this.secondary as CachedResponse).value as MediaSource?
                Checks.checkNotNull(cachedSource)
                return cachedSource
            }
        }
        val config = this.primary as SourceConfig
        val request = SourceRequest(
            config,
            1,
            bytes
        )

        // The factory from the config builds the source. Its result, even null, replaces the cache
        // entry.
        val source: MediaSource? = (config.factory as SourceFactory).create(request)
        this.secondary=CachedResponse(bytes, source)
        return source
    }

    /**
     * Each call builds a new event store. It asks primary's provider for a new schema manager and
     * takes the value provider from secondary.
     */
    override fun get(): Any {
        val clock = SharedCallback(4)
        val uptimeClock = Clock(4)
        val config = StoreConfig.DEFAULT
        val schemaManager = (this.primary as SchemaManagerProvider).get()
        return EventStore(clock, uptimeClock, config, schemaManager as SchemaManager?, this.secondary as ValueProvider?)
    }

    override fun getResult(): Any? {
        return this.primary as t_2?
    }

    /**
     * Kind 11 routes through postCallback with task code 21; other kinds post task code 11. Both
     * do nothing when no handler is held.
     */
    fun dispatchResult(counters: DecoderCounters) {
        if (this.kind==11) {
            postCallback(counters)
            return
        }
        synchronized(counters) {
        }

        if (this.primary != null) {
            (this.primary as Handler?)?.post(ListenerTask(this, 11, counters))
        }
    }

    /**
     * Streams the source into a file named from the item's title with the extension removed,
     * encrypting with AES in CTR mode. It records the saved name on the item, and after a full
     * copy starts SaveDownloadTask.
     */
    fun encryptAndStoreFile(absolutePath: String, source: BufferedSource, item: DownloadItem) {
        var file: File? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            System.currentTimeMillis()
            val SECRET_KEY = "KEY_PLACEHOLDER_"

            val path = absolutePath + PathUtil.buildName(item.title)
            val fullPath = File(path).absolutePath
            // Everything from the last dot onward is dropped, for example "/d/Movie.mp4" becomes
            // "/d/Movie". With no dot, or a dot at index 0, the path is kept.
            val dot = fullPath.lastIndexOf('.')
            val targetPath = if (dot > 0) {
                fullPath.substring(dot)
                (""+fullPath.substring(0, dot))
            } else {
                fullPath + ""
            }
            file = File(targetPath)
            // Every occurrence of the title-built name is removed from the file name, and the rest
            // is stored as item.fileName for SaveDownloadTask.
            val savedName = file.name.replace(PathUtil.buildName(item.title), "")
            item.fileName = savedName

            fileOutputStream = FileOutputStream(file)

            val outputStream = BufferedOutputStream(fileOutputStream)
            // CTR mode without padding gives output of the same length as the input. Chunks of any
            // size can go through the stream, and no final padding block is added.
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            val key = SECRET_KEY.toByteArray()
            val ivSpec = "IV_PLACEHOLDER__".toByteArray()

            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(ivSpec))
            val cipherOutputStream = CipherOutputStream(outputStream, cipher)
            val input = source.inputStream()
            // Copies in 2048-byte chunks until read returns -1, which marks the end of input.
            val buffer = ByteArray(2048)
            while (true) {
                val read: Int = input.read(buffer)
                if (read != -1) {
                    cipherOutputStream.write(buffer, 0, read)
                } else {
                    input.close()
                    cipherOutputStream.close()
                    source.close()
                    // Starts only after every stream is closed, so the saved file is complete when
                    // the task runs.
                    SaveDownloadTask(this, item, savedName).execute(*arrayOf<String>())
                    return
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // A failed save keeps nothing: the file and the source close, the partial file goes
            // and the caller is told.
            fileOutputStream?.close()
            source.close()
            file?.delete()
            // The original exception is rethrown after cleanup, so the caller still sees the
            // failure.
            throw e
        }
    }

    /**
     * Makes sure index position exists in the position array, and marks every new slot -1. The
     * first array holds max(position, 10) + 1 slots, so position 3 gives 11 and position 40 gives
     * 41. Growth doubles the length until it passes position: 11 with position 30 goes to 22 and
     * then 44.
     */
    fun ensureSparseCapacity(position: Int) {
        val positions = this.primary as IntArray?
        if (positions == null) {
            val created = IntArray(Math.max(position, 10) + 1)
            primary = created
            Arrays.fill(created, -1)
        } else if (position >= positions.size) {
            var size = positions.size
            while (size <= position) {
                size *= 2
            }
            val grown = IntArray(size)
            primary = grown
            System.arraycopy(positions, 0, grown, 0, positions.size)
            Arrays.fill(grown, positions.size, grown.size, -1)
        }
    }

    /**
     * Reads one stored long for key. It returns null when there is no row or the column is SQL
     * NULL. The cursor is closed and the query released even if reading throws.
     */
    fun getLongPreference(key: String?): Long? {
        val query=SqlQuery.acquire(1,"SELECT long_value FROM Preference where `key`=?")
        query.bindString(1, key)
        val workDatabase: WorkDatabase=(this.primary as WorkDatabase_Impl?)!!
        workDatabase.b()
        val cursor= workDatabase.m(query, null)
        try {
            val longValue: Long? = if (cursor.moveToFirst() && !cursor.isNull(0)) {
                java.lang.Long.valueOf(cursor.getLong(0))
            } else {
                null
            }
            return longValue
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * For kind 17, returns a read-only copy of primary made on the first call. Later changes to
     * primary do not show up, because the copy is cached in secondary.
     */
    @Synchronized
    fun getUnmodifiableMap(): Map<*, *> {
        if (this.secondary == null) {
            secondary = Collections.unmodifiableMap(HashMap(this.primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<*, *>
    }

    /**
     * The insert runs between c() and k(). o() is reached only when the insert returns normally,
     * and k() runs in finally even when it throws.
     */
    fun insertInTransaction(entry: PreferenceEntry?) {
        val workDatabase: WorkDatabase? = this.primary as WorkDatabase_Impl
        workDatabase?.b()
        workDatabase?.c()
        try {
            (this.secondary as PreferenceInsertAdapter).insert(entry)
            workDatabase?.o()
        } finally {
            workDatabase?.k()
        }
    }

    /**
     * Shifts positions at and after positionStart right by itemCount, and fills the gap with -1.
     * For example, [5, 6, 7, -1, ...] with an insert of 2 at 1 becomes [5, -1, -1, 6, 7, ...].
     * Nothing happens with no array or a start past its end.
     */
    fun onItemsInserted(positionStart: Int, itemCount: Int) {
        if (this.primary != null) {
            if (positionStart < (primary as IntArray?)!!.size) {
                val positionEnd = positionStart + itemCount
                // Grows the array first, so the copy and fill below stay within its length.
                ensureSparseCapacity(positionEnd)
                System.arraycopy(primary as IntArray?, positionStart, primary as IntArray?, positionEnd, (this.primary as IntArray).size - positionStart - itemCount)
                Arrays.fill(this.primary as IntArray?, positionStart, positionEnd, -1)
                if (this.secondary != null) {
                    var size = (this.secondary as ArrayList<*>?)!!.size - 1
                    // Every tracked entry at or after the insert point moves by the same count, so
                    // entries stay aligned with the array.
                    while (size >= 0) {
                        val entry =
                            (this.secondary as ArrayList<*>?)!!.get(size) as TrackEntry
                        val position = entry.position
                        if (position >= positionStart) {
                            entry.position=position + itemCount
                        }
                        size--
                    }
                }
            }
        }
    }

    /**
     * Shifts later positions left over the removed range and fills the freed tail with -1. For
     * example, removing 2 at 1 from [5, 6, 7, 8, -1, ...] gives [5, 8, -1, -1, ...].
     */
    fun onItemsRemoved(positionStart: Int, itemCount: Int) {
        if (this.primary != null) {
            if (positionStart < (primary as IntArray?)!!.size) {
                val positionEnd = positionStart + itemCount
                ensureSparseCapacity(positionEnd)
                System.arraycopy(primary as IntArray?, positionEnd, primary as IntArray?, positionStart, (primary as IntArray).size - positionStart - itemCount)
                Arrays.fill(
                    this.primary as IntArray?,
                    (primary as IntArray?)!!.size - itemCount,
                    (primary as IntArray).size,
                    -1
                )
                if (this.secondary != null) {
                    var size = (this.secondary as ArrayList<*>?)!!.size - 1
                    // Walks backwards, so removeAt does not shift entries that have not been
                    // visited yet. Entries inside the removed range are deleted, and later ones
                    // move down by itemCount.
                    while (size >= 0) {
                        val entry =
                            (this.secondary as ArrayList<*>?)!!.get(size) as TrackEntry
                        val position = entry.position
                        if (position >= positionStart) {
                            if (position < positionEnd) {
                                (this.secondary as ArrayList<*>?)!!.removeAt(size)
                            } else {
                                entry.position=position - itemCount
                            }
                        }
                        size--
                    }
                }
            }
        }
    }

    /**
     * The timestamp is taken when posting, not when the task runs. Nothing is posted without a
     * handler.
     */
    fun postTimestamped(obj: Any?) {
        if (this.primary != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            (primary as Handler?)?.post(TimedEventTask(this, obj, elapsedRealtime))
        }
    }

    /**
     * Drops every trace of the request key in the registry. The key's entry in b, and the Int it
     * maps to in a, are removed only when d does not contain the key. The key is then removed from
     * e, its f entry and saved Bundle entry in g are dropped with a warning, and the c entry has
     * its observers cleared before removal.
     */
    fun clearPendingRequest() {
        val registry = this.primary as androidx.activity.l_2
        val key = this.secondary as String?

        Intrinsics.checkNotNullParameter(key, "key")
        if (!registry.d.contains(key)) {
            val num = registry.b.remove(key) as Int?
            if (num != null) {
                registry.a.remove(num)
            }
        }
        registry.e.remove(key)

        val parsedPendingResults = registry.f
        if (parsedPendingResults.containsKey(key)) {
            val result = parsedPendingResults.get(key)
            Log.w("ActivityResultRegistry","Dropping pending result for request $key: $result")
            parsedPendingResults.remove(key)
        }

        val bundle = registry.g
        if (bundle.containsKey(key)) {
            // From API 34 the typed lookup is used. Older versions read the value untyped and keep
            // it only if it is a PendingResult, so any other parcel is logged as null.
            val pending: PendingResult? = if (Build.VERSION.SDK_INT >= 34) {
                BundleCompatApi.getParcelable(bundle, key, PendingResult::class.java) as PendingResult?
            } else {
                val parcel: Any? = bundle.getParcelable<Parcelable>(key)
                if (PendingResult::class.java.isInstance(parcel)) {
                    parcel as PendingResult
                } else {
                    null
                }
            }
            Log.w("ActivityResultRegistry", "Dropping pending result for request $key: $pending")
            bundle.remove(key)
        }

        val container = registry.c.get(key) as androidx.activity.LifecycleContainer?
        if (container != null) {
            container.clearObservers()
            registry.c.remove(key)
        }
    }

    /**
     * Posts task code 19, or does nothing when no handler is held.
     */
    fun postEvent(event: MediaEvent?) {
        (primary as Handler?)?.post(CallbackTask(this, 19, event))
    }

    /**
     * Returns the cached status for the client's minimum version. On a miss, a larger cached
     * version with status 0 makes the answer 0 without calling the checker; otherwise the checker
     * decides. The answer is cached either way. For example, with {20: 0} cached, version 15 gives
     * 0 directly, while version 25 calls the checker.
     */
    fun getCachedStatusCode(
        context: Context,
        client: ApiClient
    ): Int {
        Guard.notNull(context)
        Guard.notNull(client)
        val version = client.getMinApkVersion()
        val sparseIntArray = primary as SparseIntArray
        var status = sparseIntArray.get(version, -1)
        if (status == -1) {
            status = 0
            var i = 0
            while (true) {
                if (i >= sparseIntArray.size()) {
                    status = -1
                    break
                }
                val keyAt = sparseIntArray.keyAt(i)
                if (keyAt > version && sparseIntArray.get(keyAt) == 0) {
                    break
                }
                i++
            }
            if (status == -1) {
                status = (secondary as AvailabilityChecker).check(context, version)
            }
            sparseIntArray.put(version, status)
            return status
        }
        return status
    }

    /**
     * Both paths return an already completed task. With settings present, cached reports are sent
     * on the executor in primary, and unsentReports is completed with null.
     */
    override fun then(settings: Any?): PendingTask {
        val task: PendingTask
        if ((settings as AppSettings?) == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            task = TaskUtils.forResult(null)
        } else {
            val reportTask = this.secondary as ReportTask
            ReportCore.checkReady((reportTask.controller as ReportController).core as ReportCore)
            val controller = reportTask.controller as ReportController
            (controller.core as ReportCore).sender.sendReports(primary as ExecutorService?, null)
            (controller.core as ReportCore).unsentReports.complete(null)
            task = TaskUtils.forResult(null)

        }
        return task
    }

    /**
     * Copies each map while holding its own lock, so the loops run without locks while other
     * threads change the maps. failAll fails every entry; otherwise only entries whose value is
     * true are failed. Pending results are forced to fail with status, and tasks get a
     * StatusException.
     */
    fun notifyListeners(
         failAll: Boolean,
        status: Status?
    ) {
        val pendingResults: HashMap<Any?, Any?>
        synchronized(primary as Map<*, *>) {
            pendingResults = HashMap(this.primary as Map<Any?, Any?>)
        }
        val pendingTasks: HashMap<Any?, Any?>
        synchronized (secondary as Map<*, *> )
        {
            pendingTasks = HashMap(this.secondary as Map<Any?, Any?>)
        }

        for (entry in pendingResults.entries) {
            if (failAll || (entry.value as Boolean)) {
                (entry.key as BasePendingResult).forceFailureUnlessReady(status)
            }
        }

        for (entry in pendingTasks.entries) {
            if (failAll || ((entry.value) as Boolean)) {
                (entry.key as TaskSource).trySetException(StatusException(status))
            }
        }

    }

    /**
     * Hands the same unconsumed insets to every pager child and keeps, for each side, the smallest
     * inset any child returned, starting from the parent's own. For example, a parent top of 48
     * and children returning 48 and 0 give 0. Consumed insets are returned unchanged, without
     * reaching the children.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val applied = InsetsCompat.onApplyWindowInsets(view, insets)
        if (applied.impl.isConsumed()) {
            return applied
        } else {
            val rect = this.primary as Rect
            rect.left=applied.getSystemWindowInsetLeft()
            rect.top=applied.getSystemWindowInsetTop()
            rect.right=applied.getSystemWindowInsetRight()
            rect.bottom=applied.getSystemWindowInsetBottom()
            val viewGroup :ViewGroup = this.secondary as androidx.viewpager.widget.l_2
            var index = 0
            val childCount: Int = viewGroup.getChildCount()
            while (index < childCount) {
                val childInsets: WindowInsetsCompat =
                    InsetsCompat.dispatchApplyWindowInsets(viewGroup.getChildAt(index), applied)
                rect.left=Math.min(childInsets.getSystemWindowInsetLeft(), rect.left)
                rect.top=Math.min(childInsets.getSystemWindowInsetTop(), rect.top)
                rect.right=Math.min(childInsets.getSystemWindowInsetRight(), rect.right)
                rect.bottom=Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom)
                index++
            }
            return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    companion object {
        @JvmField
        var getOldestImported: DispatchHolder?=null
    }
}
