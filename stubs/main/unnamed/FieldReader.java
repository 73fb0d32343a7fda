/*
 * Stand-in for protobuf-lite's field reader over a coded input (the current tag and its input).
 * Dead, like all of protobuf-lite here.
 */
package unnamed;

public interface FieldReader {

   Object getInput();

   int getTag();

   void requireWireType(int wireType);

   Object readBytes();

   int getFieldNumber();
}
