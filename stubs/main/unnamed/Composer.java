/*
 * Stand-in for Jetpack Compose's runtime Composer (ComposerImpl), the one composer object of the
 * stand-in toolkit. It keeps a tree of keyed groups; each group holds its remembered slots, its
 * child groups and, for a node group, the Android view that is the node. A start call enters the
 * next child group when its key matches (or a later sibling with that key, dropping the ones
 * between) and otherwise inserts a new group, with inserting set inside it; an end call drops the
 * children and slots that the pass did not visit, disposing their remembered resources and letting
 * their views go. Every state write schedules one coalesced pass over the whole root on the main
 * looper (shouldExecute always says true), with the group tree kept between passes.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public class Composer implements ComposeHost {
   // Key of the group that startReusableNode opens around a layout node
   private static final int NODE_KEY = 125;
   private static final CopyOnWriteArrayList<Composer> live = new CopyOnWriteArrayList<>();

   public boolean inserting;
   public long compoundKeyHash;

   public final Context context;
   // Effects run in this scope, on Dispatchers.Main; it is cancelled when the composition is
   // disposed.
   public final CoroutineScope scope;
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final ViewGroup rootView;
   private final Function2<Object, Object, Object> content;
   private final HashMap<CompositionKey, Object> rootLocals;
   private Group root = new Group(0);
   private Frame frame;
   private int lastSlot;
   private boolean scheduled;
   private boolean disposed;
   private final ArrayList<RememberObserver> forgotten = new ArrayList<>();
   private final ArrayList<RememberObserver> remembered = new ArrayList<>();

   /** A keyed group of the composition: remembered slots, child groups and an optional node. */
   static final class Group {
      final int key;
      final ArrayList<Object> slots = new ArrayList<>();
      final ArrayList<Group> children = new ArrayList<>();
      View node;
      HashMap<Object, Object> nodeValues;

      Group(int key) {
         this.key = key;
      }
   }

   /** The cursor inside one entered group. */
   static final class Frame {
      final Frame parent;
      final Group group;
      final boolean inserting;
      final long keyHash;
      HashMap<CompositionKey, Object> locals;
      int slotIndex;
      int childIndex;

      Frame(Frame parent, Group group, boolean inserting, long keyHash, HashMap<CompositionKey, Object> locals) {
         this.parent = parent;
         this.group = group;
         this.inserting = inserting;
         this.keyHash = keyHash;
         this.locals = locals;
      }
   }

   public Composer(Context context, ViewGroup rootView, Function2<Object, Object, Object> content, HashMap<CompositionKey, Object> rootLocals) {
      this.context = context;
      this.rootView = rootView;
      this.content = content;
      this.rootLocals = rootLocals;
      this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
      root.node = rootView;
   }

   /** Runs one composition pass over the root content, then the remember and forget callbacks. */
   public final void compose() {
      if (disposed) {
         return;
      }
      live.addIfAbsent(this);
      boolean first = root.children.isEmpty() && root.slots.isEmpty();
      frame = new Frame(null, root, first, 0L, rootLocals);
      inserting = first;
      compoundKeyHash = 0L;
      content.invoke(this, 0);
      finishGroup(true);
      frame = null;
      dispatchObservers();
   }

   /** Asks for one more pass on the main looper; several requests before it runs make one pass. */
   public final void scheduleRecompose() {
      synchronized (this) {
         if (scheduled || disposed) {
            return;
         }
         scheduled = true;
      }
      handler.post(() -> {
         synchronized (this) {
            scheduled = false;
         }
         compose();
      });
   }

   /** Schedules a pass of every live composition: the stand-in's answer to any state write. */
   public static void invalidateAll() {
      for (Composer composer : live) {
         composer.scheduleRecompose();
      }
   }

   /** Drops the whole tree, disposing every remembered resource, and cancels the effects' scope. */
   public final void dispose() {
      if (disposed) {
         return;
      }
      disposed = true;
      live.remove(this);
      drop(root);
      root = new Group(0);
      dispatchObservers();
      CoroutineScopeKt.cancel(scope, null);
      rootView.removeAllViews();
   }

   private void dispatchObservers() {
      while (!forgotten.isEmpty() || !remembered.isEmpty()) {
         ArrayList<RememberObserver> leaving = new ArrayList<>(forgotten);
         ArrayList<RememberObserver> entering = new ArrayList<>(remembered);
         forgotten.clear();
         remembered.clear();
         for (RememberObserver observer : leaving) {
            observer.onForgotten();
         }
         for (RememberObserver observer : entering) {
            if (!disposed) {
               observer.onRemembered();
            }
         }
      }
   }

   private void startGroup(int key) {
      Frame current = frame;
      Group parent = current.group;
      Group group = null;
      boolean created = false;
      if (!current.inserting) {
         for (int index = current.childIndex; index < parent.children.size(); index++) {
            if (parent.children.get(index).key == key) {
               group = parent.children.get(index);
               while (index-- > current.childIndex) {
                  drop(parent.children.remove(current.childIndex));
               }
               break;
            }
         }
      }
      if (group == null) {
         group = new Group(key);
         parent.children.add(current.childIndex, group);
         created = true;
      }
      current.childIndex++;
      long hash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
      frame = new Frame(current, group, current.inserting || created, compoundKeyHash, current.locals);
      compoundKeyHash = hash;
      inserting = frame.inserting;
   }

   // Leaves the current group, dropping what the pass did not visit; a node group also puts its
   // children's views in order.
   private void finishGroup(boolean isNode) {
      Frame current = frame;
      Group group = current.group;
      while (group.children.size() > current.childIndex) {
         drop(group.children.remove(group.children.size() - 1));
      }
      while (group.slots.size() > current.slotIndex) {
         forget(group.slots.remove(group.slots.size() - 1));
      }
      if (isNode && (group.node instanceof LayoutNodeView || group.node instanceof android.widget.ScrollView) || group == root) {
         arrangeChildViews((ViewGroup) group.node, group);
      }
      frame = current.parent;
      compoundKeyHash = current.keyHash;
      inserting = frame != null && frame.inserting;
   }

   private void drop(Group group) {
      for (int index = group.children.size() - 1; index >= 0; index--) {
         drop(group.children.get(index));
      }
      for (int index = group.slots.size() - 1; index >= 0; index--) {
         forget(group.slots.get(index));
      }
      if (group.node != null && group.node.getParent() instanceof ViewGroup && group != root) {
         ((ViewGroup) group.node.getParent()).removeView(group.node);
      }
   }

   private void forget(Object value) {
      // A value remembered and forgotten within one pass gets neither callback.
      if (value instanceof RememberObserver && !remembered.remove(value)) {
         forgotten.add((RememberObserver) value);
      }
   }

   private static void collectViews(Group group, List<View> out) {
      for (Group child : group.children) {
         if (child.node != null) {
            out.add(child.node);
         } else {
            collectViews(child, out);
         }
      }
   }

   private static void arrangeChildViews(ViewGroup container, Group group) {
      ArrayList<View> views = new ArrayList<>();
      collectViews(group, views);
      for (int index = 0; index < views.size(); index++) {
         View view = views.get(index);
         if (container.getChildAt(index) == view) {
            continue;
         }
         if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
         }
         container.addView(view, index);
      }
      while (container.getChildCount() > views.size()) {
         container.removeViewAt(container.getChildCount() - 1);
      }
   }

   public final void startRestartGroup(int key) {
      startGroup(key);
   }

   public final RecomposeScope endRestartGroup() {
      finishGroup(false);
      return new RecomposeScope();
   }

   public final void startReplaceGroup(int key) {
      startGroup(key);
   }

   public final void end(boolean isNode) {
      finishGroup(isNode);
   }

   public final void endGroup(boolean isNode) {
      finishGroup(isNode);
   }

   /** Every body runs again on every pass, so the group is never skipped. */
   public final boolean shouldExecute(int forceBit, boolean paramsChanged) {
      return true;
   }

   public final void skipToGroupEnd() {
      frame.childIndex = frame.group.children.size();
      frame.slotIndex = frame.group.slots.size();
   }

   public final Object rememberedValue() {
      Group group = frame.group;
      lastSlot = frame.slotIndex++;
      if (lastSlot >= group.slots.size()) {
         group.slots.add(ComposerConstants.EMPTY);
      }
      return frame.inserting ? ComposerConstants.EMPTY : group.slots.get(lastSlot);
   }

   public final void updateRememberedValue(Object value) {
      Object old = frame.group.slots.set(lastSlot, value);
      if (old != value) {
         forget(old);
         if (value instanceof RememberObserver) {
            remembered.add((RememberObserver) value);
         }
      }
   }

   // One slot per comparison: it stores the new value and says whether it differs.
   private boolean changedSlot(Object value, boolean byInstance) {
      Object old = rememberedValue();
      boolean differs = old == ComposerConstants.EMPTY || (byInstance ? old != value : !java.util.Objects.equals(old, value));
      if (differs) {
         frame.group.slots.set(lastSlot, value);
      }
      return differs;
   }

   public final boolean changed(Object value) {
      return changedSlot(value, false);
   }

   public final boolean changed(boolean value) {
      return changedSlot(value, false);
   }

   public final boolean changedInstance(Object value) {
      return changedSlot(value, true);
   }

   public final boolean changedLong(long value) {
      return changedSlot(value, false);
   }

   public final Object consume(CompositionKey key) {
      HashMap<CompositionKey, Object> locals = frame.locals;
      if (locals.containsKey(key)) {
         return locals.get(key);
      }
      return key.defaultValue(this);
   }

   /** Opens a group inside which key reads value; close it with end(false). */
   public final void startProviding(int groupKey, CompositionKey key, Object value) {
      startGroup(groupKey);
      HashMap<CompositionKey, Object> locals = new HashMap<>(frame.locals);
      locals.put(key, value);
      frame.locals = locals;
   }

   public final LocalMap currentLocalMap() {
      return new LocalsMap(frame.locals);
   }

   public final LocalsMap currentLocals() {
      return new LocalsMap(frame.locals);
   }

   public final void startReusableNode() {
      startGroup(NODE_KEY);
   }

   public final void createNode(NodeFactory factory) {
      frame.group.node = factory.create(context);
   }

   public final void useNode() {
   }

   /** Opens a node group under its own key whose node is made by factory on insertion. */
   public final View startLeaf(int key, NodeFactory factory) {
      startGroup(key);
      Group group = frame.group;
      if (group.node == null) {
         group.node = factory.create(context);
      }
      return group.node;
   }

   /** Opens a node group under its own key whose node is the given view. */
   public final void startViewNode(int key, View view) {
      startGroup(key);
      frame.group.node = view;
   }

   /** Calls setter on the current node when inserting or when value differs from its last one. */
   public final void applyNodeValue(NodeSetter setter, Object value) {
      Group group = frame.group;
      if (group.nodeValues == null) {
         group.nodeValues = new HashMap<>();
      }
      if (inserting || !group.nodeValues.containsKey(setter) || !java.util.Objects.equals(group.nodeValues.get(setter), value)) {
         group.nodeValues.put(setter, value);
         setter.apply(group.node, value);
      }
   }
}
