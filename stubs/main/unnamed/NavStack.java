/*
 * Stand-in for navigation-compose's NavController as the main screen uses it: a back stack of the
 * ui/nav route objects, the top one shown. navigate pushes, back pops (false when only the start
 * route is left), and the stack is kept with the activity's saved state, each route encoded with
 * its own serializer, so that a recreated activity shows the same screens.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

public final class NavStack {
   private static final String KEY = "nav_stack";
   public final MutableValue stack;

   NavStack(List<Object> routes) {
      stack = new MutableValue(routes);
   }

   /** The stack of this composition: restored from the activity's saved state, else startRoute alone. */
   public static NavStack remember(BaseActivity activity, Object startRoute, Composer composer) {
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerConstants.EMPTY) {
         ArrayList<String> saved = activity.savedState == null ? null : activity.savedState.getStringArrayList(KEY);
         List<Object> routes = new ArrayList<>();
         if (saved != null) {
            for (String entry : saved) {
               routes.add(decode(entry));
            }
         } else {
            routes.add(startRoute);
         }
         NavStack nav = new NavStack(routes);
         activity.saveState = bundle -> bundle.putStringArrayList(KEY, nav.encoded());
         composer.updateRememberedValue(nav);
         remembered = nav;
      }
      return (NavStack) remembered;
   }

   @SuppressWarnings("unchecked")
   private List<Object> routes() {
      return (List<Object>) stack.getValue();
   }

   public Object current() {
      List<Object> routes = routes();
      return routes.get(routes.size() - 1);
   }

   public void navigate(Object route) {
      List<Object> routes = new ArrayList<>(routes());
      routes.add(route);
      stack.setValue(routes);
   }

   /** Goes back to the start route, dropping the rest. */
   public void home() {
      stack.setValue(new ArrayList<>(routes().subList(0, 1)));
   }

   public boolean back() {
      List<Object> routes = routes();
      if (routes.size() < 2) {
         return false;
      }
      stack.setValue(new ArrayList<>(routes.subList(0, routes.size() - 1)));
      return true;
   }

   private ArrayList<String> encoded() {
      ArrayList<String> entries = new ArrayList<>();
      for (Object route : routes()) {
         entries.add(route.getClass().getName() + "\n" + Json.Default.encodeToString(serializerOf(route.getClass()), route));
      }
      return entries;
   }

   private static Object decode(String entry) {
      int split = entry.indexOf('\n');
      try {
         Class<?> type = Class.forName(entry.substring(0, split));
         return Json.Default.decodeFromString(serializerOf(type), entry.substring(split + 1));
      } catch (ClassNotFoundException e) {
         throw new IllegalStateException(e);
      }
   }

   /** A route's serializer: its companion's serializer(), or an object route's own. */
   @SuppressWarnings("unchecked")
   private static KSerializer<Object> serializerOf(Class<?> type) {
      try {
         Object holder;
         try {
            holder = type.getField("Companion").get(null);
         } catch (NoSuchFieldException e) {
            holder = type.getField("INSTANCE").get(null);
         }
         return (KSerializer<Object>) holder.getClass().getMethod("serializer").invoke(holder);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException("no serializer for " + type, e);
      }
   }
}
