/*
 * Renders composable media views: a video player with frame-step buttons, a playback-speed label
 * and a speed picker dialog, and a canvas that draws an animated image drawable. VideoPlayer keeps
 * a MediaPlayer state, volume and progress holders, the playing flag and one VideoView in
 * remembered slots. It hands them to the effect, surface, frame-step and speed lambdas, so all of
 * these read and write the same state. The remembered slots must be read in the same order on
 * every composition, and each started node or group must be closed in reverse order. AnimatedImage
 * likewise shares a generation counter between a drawable callback and the draw lambda.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimatedImageDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.MediaController;
import android.widget.VideoView;

import com.raldevex.galleryctrl.R;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class MediaComposables {

    /**
     * MIME types treated as possibly animated images; membership is an exact string match, so a
     * type with parameters or different case will not match.
     */
    public static final Set<String> animatedImageMimeTypes = ArraySets.toSet(new String[]{
        "image/gif", "image/webp", "image/avif", "image/heif-sequence", "image/heic-sequence"});

    /**
     * Choices listed in the speed dialog, in display order; 1.0 is the value the volume holder
     * starts at for each new uri.
     */
    public static final List<Float> playbackSpeeds = Objects2.listOf(new Float[]{0.25F, 0.5F, 1.0F, 1.5F, 2.0F});

    /**
     * Each remember block below reads the next remembered slot and fills it when it is still
     * Compositions.empty, so the order of these reads must stay the same between compositions.
     * Slots recreated on a uri change reset their state.
     */
    public static final void VideoPlayer(final Uri uri, final boolean playing, ModifierElement holderInteractor, UiComposer composer, int changed) {
        composer.startRestartGroup(-109153967);

        // Bit flags telling the runtime which arguments changed since the last composition
        int resolvedInput = (composer.changedInstance(uri) ? 4 : 2) | changed;
        int inputChanged;
        // The caller already reports the playing flag's state in bits 16 and 32, so it is only
        // compared here when both are clear.
        if ((changed & 48) == 0) {
            inputChanged = composer.changed(playing)
                ? resolvedInput | 32
                : resolvedInput | 16;
        } else {
            inputChanged = resolvedInput;
        }
        int dirty = composer.changed(holderInteractor)
            ? inputChanged | 256
            : inputChanged | 128;

        // 147 is bits 1, 2, 16 and 128, and 146 drops bit 1. The body is skipped only when all
        // three arguments carry their unchanged bit and bit 1 is clear. For example, dirty 146
        // gives false and may skip, while 150 (uri changed, bit 4) gives true and composes.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Object rememberedPlayer = composer.rememberedValue();
            if (rememberedPlayer == Compositions.empty) {
                // Holds the MediaPlayer once one is available; it stays null until then, and the
                // step and speed controls are disabled while it is null.
                rememberedPlayer = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedPlayer);
            }
            final MutableValue playerState = (MutableValue) rememberedPlayer;
            // Checking the uri makes a new source start again at 1.0 in this holder, which the
            // speed label and the speed dialog read and write.
            boolean volumeInvalid = composer.changed(uri);
            Object rememberedVolume = composer.rememberedValue();
            if (volumeInvalid || rememberedVolume == Compositions.empty) {
                rememberedVolume = new FloatStateHolder(1.0f);
                composer.updateRememberedValue(rememberedVolume);
            }
            final FloatStateHolder volume = (FloatStateHolder) rememberedVolume;
            // Progress likewise restarts at 0.0 whenever the uri changes.
            boolean progressInvalid = composer.changed(uri);
            Object rememberedProgress = composer.rememberedValue();
            if (progressInvalid || rememberedProgress == Compositions.empty) {
                rememberedProgress = new FloatStateHolder(0.0f);
                composer.updateRememberedValue(rememberedProgress);
            }
            final FloatStateHolder progress = (FloatStateHolder) rememberedProgress;
            Object rememberedShowSpeed = composer.rememberedValue();
            if (rememberedShowSpeed == Compositions.empty) {
                rememberedShowSpeed = StateFactory.mutableStateOf(false);
                composer.updateRememberedValue(rememberedShowSpeed);
            }
            final MutableValue showSpeed = (MutableValue) rememberedShowSpeed;
            // Frame-duration value reported until the loader produces one.
            Integer initialFrameDuration = 33;
            // The loader is rebuilt when either the context or the uri is a different instance, so
            // produceState reloads for the new source.
            boolean loaderInvalid = composer.changedInstance(context) | composer.changedInstance(uri);
            Object rememberedLoader = composer.rememberedValue();
            if (loaderInvalid || rememberedLoader == Compositions.empty) {
                rememberedLoader = new FrameDurationLoader(context, uri, null, (byte) 1);
                composer.updateRememberedValue(rememberedLoader);
            }
            final MutableValue duration = ComposeHelpers.produceState(initialFrameDuration, uri, (SuspendFunction) rememberedLoader, composer, dirty << 3 & 112 | 6);
            Object rememberedView = composer.rememberedValue();
            // The VideoView and its MediaController are created only on the first composition and
            // kept for the life of this slot, even across uri changes; the controller is anchored
            // to the view before being attached.
            if (rememberedView == Compositions.empty) {
                VideoView newView = new VideoView(context);
                rememberedView = newView;
                MediaController controller = new MediaController(context);
                controller.setAnchorView(newView);
                newView.setMediaController(controller);
                composer.updateRememberedValue(rememberedView);
            }
            VideoView videoView = (VideoView) rememberedView;
            Object rememberedPlaying = composer.rememberedValue();
            if (rememberedPlaying == Compositions.empty) {
                rememberedPlaying = StateFactory.mutableStateOf(playing);
                composer.updateRememberedValue(rememberedPlaying);
            }
            final MutableValue currentPlaying = (MutableValue) rememberedPlaying;
            // Written on every composition so the lambdas that captured this state see the newest
            // playing flag without being rebuilt.
            currentPlaying.setValue(playing);
            // The effect lambda is rebuilt when the view, either float holder or the uri changes;
            // disposableEffect is keyed on the uri, so its dispose and setup rerun on a new
            // source.
            boolean effectInvalid = composer.changedInstance(videoView) | composer.changed(progress) | composer.changed(volume) | composer.changedInstance(uri);
            Object rememberedEffect = composer.rememberedValue();
            if (effectInvalid || rememberedEffect == Compositions.empty) {
                VideoEffectLambda videoEffect = new VideoEffectLambda((byte) 2);
                rememberedEffect = videoEffect;
                videoEffect.videoView = videoView;
                videoEffect.uri = uri;
                videoEffect.playerState = playerState;
                videoEffect.progress = progress;
                videoEffect.speed = volume;
                videoEffect.playing = currentPlaying;
                // The fence orders the field writes before the lambda is published through the
                // slot table.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedEffect);
            }
            Effects.disposableEffect(uri, (Lambda1) rememberedEffect, composer);
            // (dirty & 112) == 32 is true only when the playing flag changed, which forces a new
            // play lambda carrying the new value.
            boolean playInvalid = (dirty & 112) == 32 | composer.changedInstance(videoView);
            Object rememberedPlay = composer.rememberedValue();
            if (playInvalid || rememberedPlay == Compositions.empty) {
                rememberedPlay = new EffectLambda(playing, videoView, null, (byte) 11);
                composer.updateRememberedValue(rememberedPlay);
            }
            Effects.launchedEffect((SuspendFunction) rememberedPlay, composer, playing);
            // The column fills the available size first and then applies the caller's modifier.
            UiModifier columnModifier = PaddingModifiers.then(SizeModifiers.fillMaxSize, holderInteractor);
            ColumnPolicy columnPolicy = ColumnPolicies.create(CoroutineLaunchers.columnArrangement, ComposeNodes.centerHorizontally, composer, 54);
            // The compound key hash, current locals and materialized modifier are read before the
            // node starts, so they belong to this position in the tree.
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocalMap();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            // While inserting, a new layout node is created; on recomposition the existing node is
            // reused and only the set calls below update it.
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(ComposeNodes.setMeasurePolicy, composer, columnPolicy);
            ComposeSupport.set(ComposeNodes.setLocalMap, composer, columnLocals);
            Integer columnKeyHashValue = columnKeyHash;
            ComposeSupport.set(ComposeNodes.setKeyHash, composer, columnKeyHashValue);
            ComposeSupport.applyKeyHash(composer);
            ComposeSupport.set(ComposeNodes.setModifier, composer, columnMaterialized);
            // Weight 1.0 lets the video box take the column space left over after the control row
            // below it.
            WeightModifier weightModifier = new WeightModifier(1.0f, false);
            BoxAlignment center = ComposeNodes.center;
            // The surface lambda gets the same VideoView and progress holder that the effect
            // writes into.
            VideoSurfaceLambda surface = new VideoSurfaceLambda((byte) 0);
            surface.videoView = videoView;
            surface.progress = progress;
            VarHandle.storeStoreFence();
            Effects.boxWithConstraints(weightModifier, center, ComposeLambdas.composableLambda(629152029, surface, composer), composer, 3120, 4);
            UiModifier root = ModifierRoot.instance;
            UiModifier clipped = CoroutineLaunchers.clip(PaddingModifiers.paddingSides(root, 0.0f, 10.0f, 0.0f, 0.0f, 13), RoundedShapes.rounded(16.0f));
            long black = Colors.black;
            // The row gets a black background at 0.45 alpha, clipped to rounded corners of 16,
            // with padding of 6 on every side.
            UiModifier rowModifier = PaddingModifiers.paddingAll(Backgrounds.background(clipped, Colors.withAlpha(0.45f, black), CoroutineLaunchers.backgroundShape), 6.0f);
            VerticalAlignment centerVertically = ComposeNodes.centerVertically;
            RowPolicy rowPolicy = RowPolicies.create(CoroutineLaunchers.spacedBy(10.0f), centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocals = composer.currentLocalMap();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(ComposeNodes.setMeasurePolicy, composer, rowPolicy);
            ComposeSupport.set(ComposeNodes.setLocalMap, composer, rowLocals);
            KeyHashes.setCompositeKeyHash(rowKeyHash, composer, ComposeNodes.setKeyHash, composer);
            ComposeSupport.set(ComposeNodes.setModifier, composer, rowMaterialized);
            // The icon is built once and cached for the whole process
            VectorIcon skipPrevious = IconCache.skipPreviousIcon;
            // Built from path commands on first use only, then stored in IconCache and reused by
            // later compositions.
            if (skipPrevious == null) {
                VectorIconBuilder builder = new VectorIconBuilder(
                    "Outlined.SkipPrevious",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    false,
                    96);
                int fillType = PathDefaults.fillType;
                SolidBrush fill = new SolidBrush(black);
                PathCommands path = new PathCommands((byte) 27);
                path.moveTo(6.0f, 6.0f);
                path.horizontalLineRelative(2.0f);
                path.verticalLineRelative(12.0f);
                path.lineTo(6.0f, 18.0f);
                path.close();
                path.moveTo(9.5f, 12.0f);
                path.lineRelative(8.5f, 6.0f);
                path.lineTo(18.0f, 6.0f);
                path.lineRelative(-8.5f, 6.0f);
                path.close();
                path.moveTo(16.0f, 14.14f);
                path.lineTo(12.97f, 12.0f);
                path.lineTo(16.0f, 9.86f);
                path.verticalLineRelative(4.28f);
                path.close();
                VectorIconBuilder.addPath(
                    builder,
                    (ArrayList) path.nodes,
                    fill);
                skipPrevious = builder.build();
                IconCache.skipPreviousIcon = skipPrevious;
            }
            String backLabel = ComposeSupport.stringResource(R.string.video_frame_back, composer);
            // The back-step lambda is rebuilt when the view or the frame-duration state changes,
            // so it always steps by the newest duration.
            boolean backInvalid = composer.changedInstance(videoView) | composer.changed(duration);
            Object rememberedBack = composer.rememberedValue();
            if (backInvalid || rememberedBack == Compositions.empty) {
                FrameStepLambda stepBack = new FrameStepLambda((byte) 0);
                rememberedBack = stepBack;
                stepBack.playerState = playerState;
                stepBack.videoView = videoView;
                stepBack.frameDuration = duration;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedBack);
            }
            Lambda0 onBack = (Lambda0) rememberedBack;
            long white = Colors.white;
            boolean backEnabled;
            // Stepping needs the MediaPlayer, so the button is enabled only once playerState holds
            // one.
            if (((MediaPlayer) playerState.getValue()) != null) {
                backEnabled = true;
            } else {
                backEnabled = false;
            }
            IconButtons.iconButton(skipPrevious, backLabel, onBack, null, 0.0f, white, backEnabled, composer, 196608, 24);
            UiModifier speedBase = CoroutineLaunchers.clip(SizeModifiers.size(root, 44.0f, Float.NaN), RoundedShapes.rounded(12.0f));
            // The speed box is clickable only while a player exists; its click lambda only
            // captures showSpeed and is built once.
            boolean hasPlayer = ((MediaPlayer) playerState.getValue()) != null;
            Object rememberedToggle = composer.rememberedValue();
            if (rememberedToggle == Compositions.empty) {
                SpeedToggleLambda toggle = new SpeedToggleLambda((byte) 29);
                rememberedToggle = toggle;
                toggle.showSpeed = showSpeed;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedToggle);
            }
            UiModifier speedModifier = PaddingModifiers.paddingAxes(ComposeLambdas.clickable(speedBase, hasPlayer, null, null, (Lambda0) rememberedToggle, 14), 14.0f, 0.0f, 2);
            BoxPolicy boxPolicy = BoxPolicies.create(center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentLocalMap();
            UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, speedModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(ComposeNodes.setMeasurePolicy, composer, boxPolicy);
            ComposeSupport.set(ComposeNodes.setLocalMap, composer, boxLocals);
            KeyHashes.setCompositeKeyHash(boxKeyHash, composer, ComposeNodes.setKeyHash, composer);
            ComposeSupport.set(ComposeNodes.setModifier, composer, boxMaterialized);
            // The label shows the volume holder's value as a speed, e.g. 1.0 becomes "1×".
            Texts.text(formatSpeed(volume.floatValue()), null, white, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, composer, 384, 0, 131066);
            // Closes the speed box node; the two ends after the forward button close the row and
            // then the column, in reverse order of their start calls.
            composer.end(true);
            // The icon is built once and cached for the whole process
            VectorIcon skipNext = ComposeHelpers.skipNextIcon;
            // Cached the same way as the back icon, but held on ComposeHelpers.
            if (skipNext == null) {
                VectorIconBuilder builder = new VectorIconBuilder(
                    "Outlined.SkipNext",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    false,
                    96);
                int fillType = PathDefaults.fillType;
                SolidBrush fill = new SolidBrush(black);
                PathCommands path = new PathCommands((byte) 27);
                path.moveTo(6.0f, 18.0f);
                path.lineRelative(8.5f, -6.0f);
                path.lineTo(6.0f, 6.0f);
                path.verticalLineRelative(12.0f);
                path.close();
                path.moveTo(8.0f, 9.86f);
                path.lineTo(11.03f, 12.0f);
                path.lineTo(8.0f, 14.14f);
                path.lineTo(8.0f, 9.86f);
                path.close();
                path.moveTo(16.0f, 6.0f);
                path.horizontalLineRelative(2.0f);
                path.verticalLineRelative(12.0f);
                path.horizontalLineRelative(-2.0f);
                path.close();
                VectorIconBuilder.addPath(
                    builder,
                    (ArrayList) path.nodes,
                    fill);
                skipNext = builder.build();
                ComposeHelpers.skipNextIcon = skipNext;
            }
            String forwardLabel = ComposeSupport.stringResource(R.string.video_frame_forward, composer);
            // Same rebuild rule as the back button; the lambda differs only in the step direction
            // set by its constructor byte.
            boolean forwardInvalid = composer.changedInstance(videoView) | composer.changed(duration);
            Object rememberedForward = composer.rememberedValue();
            if (forwardInvalid || rememberedForward == Compositions.empty) {
                FrameStepLambda stepForward = new FrameStepLambda((byte) 1);
                rememberedForward = stepForward;
                stepForward.playerState = playerState;
                stepForward.videoView = videoView;
                stepForward.frameDuration = duration;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedForward);
            }
            IconButtons.iconButton(skipNext, forwardLabel, (Lambda0) rememberedForward, null, 0.0f, white, ((MediaPlayer) playerState.getValue()) != null, composer, 0x30000, 24);
            composer.end(true);
            composer.end(true);
            // Each branch opens its own replace group, with the else branch left empty, so showing
            // or hiding the dialog keeps the group structure balanced.
            if (((Boolean) showSpeed.getValue()).booleanValue()) {
                composer.startReplaceGroup(-511545268);
                String speedTitle = ComposeSupport.stringResource(R.string.video_speed, composer);
                // One option per speed, each paired with its formatted label, e.g. 0.25 with
                // "0.25×".
                ArrayList<ValuePair> options = new ArrayList<>(CollectionUtils.sizeOrDefault(playbackSpeeds, 10));
                for (Number number : playbackSpeeds) {
                    float speed = number.floatValue();
                    ValuePair option = new ValuePair(Float.valueOf(speed), formatSpeed(speed));
                    options.add(option);
                }
                // The dialog marks the option equal to the holder's current value; after a uri
                // change that is 1.0.
                Float currentSpeed = volume.floatValue();
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == Compositions.empty) {
                    SpeedDismissLambda dismiss = new SpeedDismissLambda((byte) 0);
                    rememberedDismiss = dismiss;
                    dismiss.showSpeed = showSpeed;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Lambda0 onDismiss = (Lambda0) rememberedDismiss;
                // The select lambda captures the volume holder, so it is rebuilt when a uri change
                // replaces that holder.
                boolean selectInvalid = composer.changed(volume);
                Object rememberedSelect = composer.rememberedValue();
                if (selectInvalid || rememberedSelect == Compositions.empty) {
                    SpeedSelectLambda select = new SpeedSelectLambda((byte) 21);
                    rememberedSelect = select;
                    select.showSpeed = showSpeed;
                    select.speed = volume;
                    select.playerState = playerState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedSelect);
                }
                OptionDialogs.optionDialog(speedTitle, options, currentSpeed, onDismiss, (Lambda1) rememberedSelect, composer, 3072);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-511294447);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed on its own; the update block stores
        // the arguments so it can be invoked again with them.
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            VideoPlayerUpdate update = new VideoPlayerUpdate((byte) 1);
            update.uri = uri;
            update.playing = playing;
            update.modifier = holderInteractor;
            update.changed = (byte) changed;
            VarHandle.storeStoreFence();
            updateScope.updateBlock = update;
        }
    }

    /**
     * Steps the playback position by direction times the integer value of currentPlaying. The step
     * happens only when a MediaPlayer is present and it pauses playback first. Any failure is
     * passed to ResultUtils.reportFailure and not thrown.
     */
    public static final void seekRelative(MutableValue playerState, VideoView videoView, MutableValue currentPlaying, int direction) {
        MediaPlayer player = (MediaPlayer) playerState.getValue();
        if (player == null) {
            return;
        }
        try {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            // For example, position 1000, direction -1 and a value of 33 give 967.
            int position = videoView.getCurrentPosition() + (direction * ((Number) currentPlaying.getValue()).intValue());
            int duration = videoView.getDuration();
            // A negative duration is treated as 0, so the clamp below then forces the target to 0.
            if (duration < 0) {
                duration = 0;
            }
            // The target is clamped to [0, duration]; mode 3 is MediaPlayer.SEEK_CLOSEST, which
            // seeks to the nearest frame and not only to a sync frame.
            player.seekTo(ComposeHelpers.coerceIn(position, 0, duration), 3);
        } catch (Throwable e) {
            ResultUtils.reportFailure(e);
        }
    }

    /**
     * Whole values drop the fraction and others keep it, so 1.0 gives "1×" and 1.5 gives "1.5×";
     * the int cast means values beyond the int range do not compare equal and keep their float
     * form.
     */
    public static final String formatSpeed(float speed) {
        String valueStr = speed == ((float) ((int) speed)) ? String.valueOf((int) speed) : String.valueOf(speed);
        return valueStr + "×";
    }

    /**
     * The drawable, playing flag and modifier go through the same dirty-bit check as VideoPlayer;
     * when the body runs, the drawable is attached to a callback, playback is started or stopped
     * by an effect and the drawable is drawn on a canvas.
     */
    public static final void AnimatedImage(final AnimatedImageDrawable drawable, boolean playing, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-1691803001);

        // Bit flags telling the runtime which arguments changed since the last composition
        int dirty = (changed & 6) == 0
            ? (composer.changedInstance(drawable) ? 4 : 2) | changed
            : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(playing)
                ? 32
                : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier)
                ? 256
                : 128;
        }

        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Object rememberedGeneration = composer.rememberedValue();
            if (rememberedGeneration == Compositions.empty) {
                // Generation counter shared by the callback and the draw lambda below; it starts
                // at 0 and lives as long as this composition.
                rememberedGeneration = new IntStateHolder(0);
                composer.updateRememberedValue(rememberedGeneration);
            }
            IntStateHolder generation = (IntStateHolder) rememberedGeneration;
            boolean callbackInvalid = composer.changed(drawable);
            Object rememberedCallback = composer.rememberedValue();
            // A new callback, holding the counter and a handler on the main looper, is made
            // whenever the drawable changes.
            if (callbackInvalid || rememberedCallback == Compositions.empty) {
                Handler handler = new Handler(Looper.getMainLooper());
                AnimatedImageCallback newCallback = new AnimatedImageCallback();
                rememberedCallback = newCallback;
                newCallback.counter = generation;
                newCallback.handler = handler;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedCallback);
            }
            AnimatedImageCallback callback = (AnimatedImageCallback) rememberedCallback;
            // The attach lambda is rebuilt for a new drawable or callback; disposableEffect is
            // keyed on the drawable, so a new drawable disposes the old setup before the new one
            // runs.
            boolean attachInvalid = composer.changedInstance(drawable) | composer.changed(callback);
            Object rememberedAttach = composer.rememberedValue();
            if (attachInvalid || rememberedAttach == Compositions.empty) {
                DrawableLambda attach = new DrawableLambda((byte) 9);
                rememberedAttach = attach;
                attach.drawable = drawable;
                attach.state = callback;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedAttach);
            }
            Effects.disposableEffect(drawable, (Lambda1) rememberedAttach, composer);
            // (dirty & 112) == 32 is true only when the playing flag changed; the effect is keyed
            // on both drawable and playing, so either change relaunches it.
            boolean playInvalid = (dirty & 112) == 32 | composer.changedInstance(drawable);
            Object rememberedPlay = composer.rememberedValue();
            if (playInvalid || rememberedPlay == Compositions.empty) {
                rememberedPlay = new EffectLambda(playing, drawable, null, (byte) 10);
                composer.updateRememberedValue(rememberedPlay);
            }
            Effects.launchedEffect(drawable, playing, (SuspendFunction) rememberedPlay, composer);
            boolean drawInvalid = composer.changedInstance(drawable);
            Object rememberedDraw = composer.rememberedValue();
            if (drawInvalid || rememberedDraw == Compositions.empty) {
                DrawableLambda draw = new DrawableLambda((byte) 10);
                rememberedDraw = draw;
                draw.drawable = drawable;
                // The draw lambda gets the generation counter instead of the callback.
                draw.state = generation;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedDraw);
            }
            // Shifting by 6 moves the modifier's bits 128 and 256 down to 2 and 4, the slot canvas
            // uses for its first parameter; e.g. 256 >> 6 & 14 is 4.
            CoroutineLaunchers.canvas(modifier, (Lambda1) rememberedDraw, composer, (dirty >> 6) & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            AnimatedImageUpdate update = new AnimatedImageUpdate((byte) 1);
            update.drawable = drawable;
            update.playing = playing;
            update.modifier = modifier;
            update.changed = changed;
            VarHandle.storeStoreFence();
            updateScope.updateBlock = update;
        }
    }
}
