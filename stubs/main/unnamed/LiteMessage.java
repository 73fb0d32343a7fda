/*
 * Stand-in for protobuf-lite's GeneratedMessageLite, as the holder of its unknown fields. Dead.
 */
package unnamed;

public interface LiteMessage {

   UnknownFields getUnknownFields();

   void setUnknownFields(UnknownFields unknownFields);
}
