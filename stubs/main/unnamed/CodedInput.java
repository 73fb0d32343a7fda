/*
 * Stand-in for protobuf-lite's CodedInputStream, the scalar reads only. Dead.
 */
package unnamed;

public interface CodedInput {

   long readInt64();

   long readFixed64();

   int readFixed32();
}
