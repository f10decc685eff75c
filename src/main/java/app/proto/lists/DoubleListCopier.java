package app.proto.lists;

import com.google.protobuf.Internal;

public final class DoubleListCopier {

  public static Internal.ProtobufList<Double> copyWithCapacity(
      Internal.DoubleList list, int capacity) {
    // Returns the mutableCopyWithCapacity result for capacity, typed as ProtobufList.
    return list.mutableCopyWithCapacity(capacity);
  }
}
