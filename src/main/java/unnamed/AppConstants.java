/*
 * Where the app puts media it saves: relativePathFor gives the media store's relative path for a
 * destination folder, keeping a path under one of the shared top folders (DCIM/Camera) and putting
 * a bare folder name under Pictures, always with a trailing slash. TRAVERSE_KEY is the traverse
 * key of a library fragment's semantics node.
 */
package unnamed;

import android.os.Environment;

public final class AppConstants {
   private static final String[] TOP_FOLDERS = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DOCUMENTS};

   private AppConstants() {
   }

   public static String relativePathFor(String destination) {
      String path = destination.endsWith("/") ? destination : destination + "/";
      for (String top : TOP_FOLDERS) {
         if (path.startsWith(top + "/")) {
            return path;
         }
      }
      return Environment.DIRECTORY_PICTURES + "/" + path;
   }

   public static final Object TRAVERSE_KEY = new Object();
}
