/*
 * Builds the app-wide dependency container once per process and keeps it in the public container
 * field. onCreate creates one shared scope and passes it to a SettingsRepository, a
 * ThumbnailRepository, a VaultManager and a DateRepository, then starts their background tasks. It
 * then combines their state flows into the container's photo and media flows, adds an AppLock
 * backed by shared preferences, and registers the container with ServiceRegistry. The container
 * field is set only near the end of onCreate, so getContainer throws if it is called before that
 * point.
 */
package com.raldevex.galleryctrl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.security.SecureRandom;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import unnamed.AppContainer;
import unnamed.AppLifecycleObserver;
import unnamed.AppLock;
import unnamed.ChannelFlowWrapper;
import unnamed.CombineLambda;
import unnamed.CombinedFlow;
import unnamed.ConfigObject;
import unnamed.ContainerProvider;
import unnamed.ContainerSyncTask;
import unnamed.ContainerTask;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineLaunchers;
import unnamed.CoroutineUtils;
import unnamed.DerivedFlow;
import unnamed.Errors;
import unnamed.Extensions;
import unnamed.FlowOps;
import unnamed.FlowSource;
import unnamed.FusibleFlow;
import unnamed.GallerySettings;
import unnamed.GalleryStorageHelper;
import unnamed.InitialValue;
import unnamed.IoDispatcher;
import unnamed.JsonFactory;
import unnamed.JsonInitializer;
import unnamed.KotlinUtils;
import unnamed.LifecycleHolder;
import unnamed.LockObject;
import unnamed.LockTiming;
import unnamed.MapLambda;
import unnamed.MediaObserver;
import unnamed.MergeLambda;
import unnamed.MutableState;
import unnamed.PhotoDateResolver;
import unnamed.ProcessOwner;
import unnamed.ScopeExceptionHandler;
import unnamed.ServiceFactory;
import unnamed.ServiceRegistry;
import unnamed.SessionState;
import unnamed.SettingsStoreAccess;
import unnamed.SettingsTask;
import unnamed.SizedCache;
import unnamed.SortOption;
import unnamed.StateFactory;
import unnamed.StateFlowView;
import unnamed.SuspendInvoker;
import unnamed.ThumbnailCache;
import unnamed.VaultStore;
import unnamed.VaultTask;

public final class GalleryCtrlApp extends Application {
    /**
     * Null until onCreate reaches its final steps; read it through getContainer rather than
     * directly.
     */
    public AppContainer container;

    /**
     * Returns the container once onCreate has assigned it; otherwise it reports the uninitialized
     * property by throwing.
     */
    public final AppContainer getContainer() {
        AppContainer current = this.container;
        if (current != null) {
            return current;
        }
        KotlinUtils.throwUninitialized("container");
        // Only satisfies Java's rule that the method must end in a return or a throw; it runs only
        // if the call above returns instead of throwing.
        throw null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppContainer container = new AppContainer();
        container.app = this;
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // Every repository and launched task below receives this same scope, so they all share one
        // job and one exception handler.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(IoDispatcher.INSTANCE).plus(new ScopeExceptionHandler((byte) 0)));
        container.scope = scope;
        GalleryStorageHelper settingsRepository = new GalleryStorageHelper();
        settingsRepository.app = this;
        // Settings come from the SettingsStore data and are mapped through MapLambda; this
        // settingsFlow feeds both the repository and the derived flow built below.
        Flow settingsData = SettingsStoreAccess.Companion.storeOf(this).source.data();
        MapLambda mapper = new MapLambda(3, null);
        SuspendInvoker settingsFlow = new SuspendInvoker((byte) 2);
        settingsFlow.delegate = settingsData;
        settingsFlow.context = mapper;
        settingsRepository.settingsSource = settingsFlow;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Sets the starting settings values before any stored data arrives, and keeps one
        // EmptyList instance that is reused as the initial value for media, albums, vault entries
        // and the photo and folder states.
        MutableState settingsState = settingsRepository.firstStore = CoroutineUtils.stateFlowOf(new GallerySettings(4, true, SortOption.S4, true, LockTiming.IMMEDIATELY, false, false, EmptySet.INSTANCE, emptyList));
        MutableState busyState = settingsRepository.secondStore = CoroutineUtils.stateFlowOf(Boolean.FALSE);
        settingsRepository.thirdStore = settingsState;
        settingsRepository.fourthStore = busyState;
        // Started only after all four stores are assigned, because the task receives the fully
        // built repository.
        CoroutineLaunchers.launch(scope, null, new SettingsTask(settingsRepository, null, (byte) 13), 3);
        DerivedFlow derived = new DerivedFlow((byte) 1);
        derived.source = settingsFlow;
        derived.repository = settingsRepository;
        // settingsChanges is shared by both combined flows below, so each one reacts to the same
        // filtered settings stream.
        Flow settingsChanges = FlowOps.distinct(derived);
        container.storage = settingsRepository;

        ThumbnailCache thumbnailRepository = new ThumbnailCache();
        thumbnailRepository.context = this;
        thumbnailRepository.scope = scope;
        // The writable mediaState stays inside the repository while the read-only media view is
        // used for combining; loading starts as TRUE, before any scan has run.
        FlowSource media = thumbnailRepository.observerHolder = Extensions.asReadOnly(thumbnailRepository.pendingItems = CoroutineUtils.stateFlowOf(emptyList));
        MutableState loading = thumbnailRepository.isLoading = CoroutineUtils.stateFlowOf(Boolean.TRUE);
        StateFlowView albums = Extensions.asReadOnly(thumbnailRepository.items = CoroutineUtils.stateFlowOf(emptyList));
        thumbnailRepository.bitmapCache = new SizedCache(67108864, (byte) 0);
        CoroutineDispatcher background = IoDispatcher.INSTANCE;
        // Thumbnail work runs on the background dispatcher but with at most 4 tasks at a time.
        thumbnailRepository.dispatcher = background.limitedParallelism(4, null);
        // The handler is bound to the main looper, so MediaObserver work passed to it runs on the
        // main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        thumbnailRepository.observer = new MediaObserver(thumbnailRepository, handler, (byte) 0);
        // sentinel is static: every repository starts from the same "no query yet" value.
        thumbnailRepository.lastQuery = ThumbnailCache.sentinel;
        container.thumbnailCache = thumbnailRepository;

        VaultStore vaultManager = new VaultStore();
        vaultManager.app = this;
        vaultManager.scope = scope;
        // The vault lives under the app's private files directory, as vault/index.bin plus
        // vault/index.json.
        File file = new File(getFilesDir(), "vault");
        vaultManager.vaultDir = file;
        vaultManager.indexFile = new File(file, "index.bin");
        vaultManager.legacyIndexFile = new File(file, "index.json");
        vaultManager.json = JsonFactory.create(new JsonInitializer((byte) 6));
        vaultManager.entriesSource = Extensions.asReadOnly(vaultManager.entriesState = CoroutineUtils.stateFlowOf(emptyList));
        // The pending and converted counters both start at 0 and are exposed only through
        // read-only views.
        vaultManager.pendingCountFlow = Extensions.asReadOnly(vaultManager.pendingCountState = CoroutineUtils.stateFlowOf(0));
        vaultManager.convertedCountFlow = Extensions.asReadOnly(vaultManager.convertedCountState = CoroutineUtils.stateFlowOf(0));
        vaultManager.migrationLock = new LockObject();
        vaultManager.bufferPool = KotlinUtils.createLock();
        vaultManager.decodePermits = new SessionState(2);
        vaultManager.thumbnailCache = new SizedCache(33554432, (byte) 1);
        vaultManager.cryptoParams = new ConfigObject((byte) 12);
        vaultManager.handler = LazyKt.lazy(new ServiceFactory((byte) 27));
        // Launched after every vault field is set, because the task reads them from vaultManager.
        CoroutineLaunchers.launch(scope, background, new VaultTask(vaultManager, null, (byte) 9), 2);
        container.vaultStore = vaultManager;

        PhotoDateResolver dates = new PhotoDateResolver();
        dates.app = this;
        // A ConcurrentHashMap lets several threads read and write the cache without extra locking.
        dates.cache = new ConcurrentHashMap<>();
        container.dates = dates;

        CombineLambda combiner = new CombineLambda(4, null);
        // The order here (media, loading, settings) is the order in which CombineLambda receives
        // the latest values.
        Flow[] sources = {media, loading, settingsChanges};
        SuspendInvoker combined = new SuspendInvoker((byte) 5);
        Flow photos = combined;
        combined.delegate = sources;
        combined.context = combiner;
        CoroutineContext context = CoroutineDispatchers.DEFAULT;
        // If the default context carried a job, control skips to the throw at the end of the
        // method and the container is never assigned.
        if (context.get(Job.Key) == null) {
            if (!context.equals(EmptyCoroutineContext.INSTANCE)) {
                // A fusible flow takes the context directly; any other flow is wrapped in a
                // ChannelFlowWrapper instead.
                if (photos instanceof FusibleFlow) {
                    photos = FusibleFlow.fuse((FusibleFlow) photos, context, 0, null, 6);
                } else {
                    photos = new ChannelFlowWrapper(photos, context, 0, null, 12);
                }
            }
            // Until the combined flow emits, photosFlow holds the empty list together with a true
            // flag.
            InitialValue initial = new InitialValue(emptyList, true);
            SharingStarted started = SharingStarted.Companion.getEagerly();
            container.photosFlow = Extensions.stateIn(photos, scope, started, initial);
            MergeLambda merger = new MergeLambda(3, null);
            CombinedFlow mediaFlow = new CombinedFlow();
            mediaFlow.first = albums;
            mediaFlow.second = settingsChanges;
            mediaFlow.transform = merger;
            // mediaFlow merges albums with the same settingsChanges stream and starts as an empty
            // list.
            container.mediaFlow = Extensions.stateIn(mediaFlow, scope, started, emptyList);
            // sortState starts as null; MainActivity later sets it to 0 when it receives its
            // SHOW_PHOTOS action.
            container.sortState = CoroutineUtils.stateFlowOf(null);
            container.folderState = CoroutineUtils.stateFlowOf(emptyList);
            container.countState = CoroutineUtils.stateFlowOf(0);
            container.flagState = CoroutineUtils.stateFlowOf(Boolean.FALSE);
            container.zoomState = CoroutineUtils.stateFlowOf(emptyList);
            AppLock appLock = new AppLock();
            SharedPreferences sharedPreferences = (appLock.context = getApplicationContext())
                    .getSharedPreferences("app_lock_vault", Context.MODE_PRIVATE);
            appLock.prefs = sharedPreferences;
            appLock.random = new SecureRandom();
            // hasPin and hasBio only check whether the wrapped-key entries exist, not whether
            // their contents are usable.
            appLock.hasPin = StateFactory.ofBoolean(sharedPreferences.contains("pin_wrapped_key"));
            appLock.hasBio = StateFactory.ofBoolean(sharedPreferences.contains("bio_wrapped_key"));
            container.lockStore = appLock;

            ContainerProvider provider = new ContainerProvider((byte) 4);
            provider.container = container;
            // The provider is published globally before the two tasks below start, so they can
            // look the container up through ServiceRegistry.
            ServiceRegistry.provider = provider;
            CoroutineLaunchers.launch(scope, background, new ContainerTask(container, null, (byte) 0), 2);
            CoroutineLaunchers.launch(scope, background, new ContainerSyncTask(container, null, (byte) 0), 2);
            // Only from this point does getContainer return rather than throw.
            this.container = container;
            LifecycleHolder lifecycle = ProcessOwner.INSTANCE.lifecycle;
            AppLifecycleObserver observer = new AppLifecycleObserver();
            observer.app = this;
            lifecycle.addObserver(observer);
            return;
        }
        // The offending context is passed in so that it is reported together with this message.
        Errors.throwIllegalArgument(context, "Flow context cannot contain job in it. Had ");
    }
}
