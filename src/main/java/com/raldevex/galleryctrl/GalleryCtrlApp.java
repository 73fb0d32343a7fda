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
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.security.SecureRandom;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppContainer;
import unnamed.AppLifecycleObserver;
import unnamed.AppLock;
import unnamed.BackgroundDispatcher;
import unnamed.ChannelFlowWrapper;
import unnamed.CombineLambda;
import unnamed.CombinedFlow;
import unnamed.ConfigObject;
import unnamed.ContainerProvider;
import unnamed.ContainerSyncTask;
import unnamed.ContainerTask;
import unnamed.ContextUtils;
import unnamed.CoroutineCtx;
import unnamed.CoroutineUtils;
import unnamed.DataFlow;
import unnamed.DataStoreImpl;
import unnamed.DateRepository;
import unnamed.DefaultDispatcher;
import unnamed.DerivedFlow;
import unnamed.DispatcherDefaults;
import unnamed.DispatcherHolder;
import unnamed.EmptyContext;
import unnamed.EmptyList;
import unnamed.EmptySet;
import unnamed.Errors;
import unnamed.Extensions;
import unnamed.FlowOps;
import unnamed.FusibleFlow;
import unnamed.InitialValue;
import unnamed.JobElement;
import unnamed.JsonConfig;
import unnamed.KotlinUtils;
import unnamed.LazyHolder;
import unnamed.LifecycleHolder;
import unnamed.LockDelay;
import unnamed.LockObject;
import unnamed.MapLambda;
import unnamed.MediaObserver;
import unnamed.MergeLambda;
import unnamed.MutableState;
import unnamed.ProcessOwner;
import unnamed.RegistryEntry;
import unnamed.Scope;
import unnamed.ScopeExceptionHandler;
import unnamed.Scopes;
import unnamed.ServiceRegistry;
import unnamed.SessionState;
import unnamed.SettingsRepository;
import unnamed.SettingsState;
import unnamed.SettingsStore;
import unnamed.SettingsTask;
import unnamed.SharingModes;
import unnamed.SizedCache;
import unnamed.SortMode;
import unnamed.StateFactory;
import unnamed.StateFlowView;
import unnamed.SupervisorJobImpl;
import unnamed.ThumbnailRepository;
import unnamed.TransformFlow;
import unnamed.VaultCallback;
import unnamed.VaultManager;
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
        AppContainer storage = new AppContainer();
        storage.app = this;
        SupervisorJobImpl job = new SupervisorJobImpl(null);
        DefaultDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
        // Every repository and launched task below receives this same scope, so they all share one
        // job and one exception handler.
        Scope CoroutineScope = Scopes.create(ContextUtils.combine(job, DispatcherHolder.io).plus(new ScopeExceptionHandler((byte) 0)));
        storage.scope = CoroutineScope;
        SettingsRepository thumbnails = new SettingsRepository();
        thumbnails.app = this;
        // Settings come from the SettingsStore data and are mapped through MapLambda; this
        // settingsFlow feeds both the repository and the derived flow built below.
        DataFlow settingsData = ((DataStoreImpl) SettingsStore.get(this).store).getData();
        MapLambda mapper = new MapLambda(3, null);
        TransformFlow settingsFlow = new TransformFlow((byte) 2);
        settingsFlow.source = settingsData;
        settingsFlow.transform = mapper;
        thumbnails.invoker = settingsFlow;
        EmptyList emptyList;
        // Sets the starting settings values before any stored data arrives, and keeps one
        // EmptyList instance that is reused as the initial value for media, albums, vault entries
        // and the photo and folder states.
        MutableState settingsState = thumbnails.firstStore = CoroutineUtils.stateFlowOf(new SettingsState(4, true, SortMode.DEFAULT, true, LockDelay.IMMEDIATELY, false, false, EmptySet.INSTANCE, emptyList = EmptyList.INSTANCE));
        Boolean disabled = Boolean.FALSE;
        MutableState busyState = thumbnails.secondStore = CoroutineUtils.stateFlowOf(disabled);
        thumbnails.thirdStore = settingsState;
        thumbnails.fourthStore = busyState;
        // Started only after all four stores are assigned, because the task receives the fully
        // built repository.
        CoroutineUtils.launch(CoroutineScope, null, new SettingsTask(thumbnails, null, (byte) 13), 3);
        DerivedFlow derived = new DerivedFlow((byte) 1);
        derived.source = settingsFlow;
        derived.repository = thumbnails;
        // settingsChanges is shared by both combined flows below, so each one reacts to the same
        // filtered settings stream.
        DataFlow settingsChanges = FlowOps.distinct(derived);
        storage.storage = thumbnails;

        ThumbnailRepository thumbnailRepository = new ThumbnailRepository();
        thumbnailRepository.app = this;
        thumbnailRepository.scope = CoroutineScope;
        // The writable mediaState stays inside the repository while the read-only media view is
        // used for combining; loading starts as TRUE, before any scan has run.
        StateFlowView media = thumbnailRepository.media = Extensions.asReadOnly(thumbnailRepository.mediaState = CoroutineUtils.stateFlowOf(emptyList));
        MutableState loading = thumbnailRepository.loadingState = CoroutineUtils.stateFlowOf(Boolean.TRUE);
        StateFlowView albums = Extensions.asReadOnly(thumbnailRepository.albumsState = CoroutineUtils.stateFlowOf(emptyList));
        thumbnailRepository.bitmapCache = new SizedCache(67108864, (byte) 0);
        BackgroundDispatcher background = BackgroundDispatcher.INSTANCE;
        // Thumbnail work runs on the background dispatcher but with at most 4 tasks at a time.
        thumbnailRepository.dispatcher = background.limitedParallelism(4);
        // The handler is bound to the main looper, so MediaObserver work passed to it runs on the
        // main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        thumbnailRepository.observer = new MediaObserver(thumbnailRepository, handler, (byte) 0);
        // SHARED_LOCK is static, so every ThumbnailRepository instance synchronizes on the same
        // object.
        thumbnailRepository.lock = ThumbnailRepository.SHARED_LOCK;
        storage.thumbnails = thumbnailRepository;

        VaultManager vaultManager = new VaultManager();
        vaultManager.app = this;
        vaultManager.scope = CoroutineScope;
        // The vault lives under the app's private files directory, as vault/index.bin plus
        // vault/index.json.
        File file = new File(getFilesDir(), "vault");
        vaultManager.vaultDir = file;
        vaultManager.indexFile = new File(file, "index.bin");
        vaultManager.legacyIndexFile = new File(file, "index.json");
        vaultManager.json = Extensions.buildJson(new JsonConfig((byte) 6));
        vaultManager.entries = Extensions.asReadOnly(vaultManager.entriesState = CoroutineUtils.stateFlowOf(emptyList));
        Integer zero = 0;
        // The pending and converted counters both start at 0 and are exposed only through
        // read-only views.
        vaultManager.pendingCountFlow = Extensions.asReadOnly(vaultManager.pendingCountState = CoroutineUtils.stateFlowOf(zero));
        vaultManager.convertedCountFlow = Extensions.asReadOnly(vaultManager.convertedCountState = CoroutineUtils.stateFlowOf(zero));
        vaultManager.migrationLock = new LockObject();
        vaultManager.bufferPool = KotlinUtils.createLock();
        vaultManager.sessionState = new SessionState(2);
        vaultManager.thumbnailCache = new SizedCache(33554432, (byte) 1);
        ConfigObject cryptoParams = new ConfigObject((byte) 12);
        vaultManager.cryptoParams = cryptoParams;
        VaultCallback callback = new VaultCallback((byte) 27);
        vaultManager.handler = new LazyHolder(callback);
        // Launched after every vault field is set, because the task reads them from vaultManager.
        CoroutineUtils.launch(CoroutineScope, background, new VaultTask(vaultManager, null, (byte) 9), 2);
        storage.vault = vaultManager;

        DateRepository dates = new DateRepository();
        dates.app = this;
        // A ConcurrentHashMap lets several threads read and write the cache without extra locking.
        dates.cache = new ConcurrentHashMap<>();
        storage.dates = dates;

        CombineLambda combiner = new CombineLambda(4, null);
        // The order here (media, loading, settings) is the order in which CombineLambda receives
        // the latest values.
        DataFlow[] sources = {media, loading, settingsChanges};
        TransformFlow combined = new TransformFlow((byte) 5);
        DataFlow photos = combined;
        combined.source = sources;
        combined.transform = combiner;
        CoroutineCtx context = DispatcherDefaults.DEFAULT;
        // If the default context carried a job, control skips to the throw at the end of the
        // method and the container is never assigned.
        if (context.get(JobElement.KEY) == null) {
            if (!context.equals(EmptyContext.INSTANCE)) {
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
            ConfigObject started = SharingModes.DEFAULT;
            storage.photosFlow = Extensions.stateIn(photos, CoroutineScope, started, initial);
            MergeLambda merger = new MergeLambda(3, null);
            CombinedFlow mediaFlow = new CombinedFlow();
            mediaFlow.first = albums;
            mediaFlow.second = settingsChanges;
            mediaFlow.transform = merger;
            // mediaFlow merges albums with the same settingsChanges stream and starts as an empty
            // list.
            storage.mediaFlow = Extensions.stateIn(mediaFlow, CoroutineScope, started, emptyList);
            // sortState starts as null; MainActivity later sets it to 0 when it receives its
            // SHOW_PHOTOS action.
            storage.sortState = CoroutineUtils.stateFlowOf(null);
            storage.folderState = CoroutineUtils.stateFlowOf(emptyList);
            storage.countState = CoroutineUtils.stateFlowOf(zero);
            storage.flagState = CoroutineUtils.stateFlowOf(disabled);
            storage.zoomState = CoroutineUtils.stateFlowOf(emptyList);
            AppLock appLock = new AppLock();
            SharedPreferences sharedPreferences = (appLock.context = getApplicationContext())
                    .getSharedPreferences("app_lock_vault", 0);
            appLock.prefs = sharedPreferences;
            appLock.random = new SecureRandom();
            // hasPin and hasBio only check whether the wrapped-key entries exist, not whether
            // their contents are usable.
            appLock.hasPin = StateFactory.ofBoolean(sharedPreferences.contains("pin_wrapped_key"));
            appLock.hasBio = StateFactory.ofBoolean(sharedPreferences.contains("bio_wrapped_key"));
            storage.lockStore = appLock;

            RegistryEntry registryEntry = ServiceRegistry.DEFAULT;
            ContainerProvider provider = new ContainerProvider((byte) 4);
            provider.container = storage;
            // The provider is published globally before the two tasks below start, so they can
            // look the container up through ServiceRegistry.
            ServiceRegistry.provider = provider;
            CoroutineUtils.launch(CoroutineScope, background, new ContainerTask(storage, null, (byte) 0), 2);
            CoroutineUtils.launch(CoroutineScope, background, new ContainerSyncTask(storage, null, (byte) 0), 2);
            // Only from this point does getContainer return rather than throw.
            this.container = storage;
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
