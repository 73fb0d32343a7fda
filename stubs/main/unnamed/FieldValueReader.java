/*
 * Stand-in for a protobuf-lite schema helper that reads one long field value. Dead: the settings
 * store is the app's own file, so no protocol buffer is parsed.
 */
package unnamed;

public interface FieldValueReader {

   long readFieldValue(FieldReader reader, int tag);
}
