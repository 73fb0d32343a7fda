/*
 * The folder names a settings backup writes beside the folder ids, keyed by folder (bucket) id.
 */
package unnamed;

import java.util.HashMap;

public final class FolderNames {
   public HashMap<Long, String> names;
}
