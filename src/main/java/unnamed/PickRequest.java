/*
 * What another app asked PickActivity for: the normalized MIME types, each exact (image/jpeg) or a
 * wildcard (image/*).
 */
package unnamed;

import java.util.List;

public final class PickRequest {
   public List<String> mimeTypes;
}
