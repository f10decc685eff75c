package app.proto.lists;

import com.google.protobuf.Internal;

public final class BooleanListCopier {

  public static Internal.ProtobufList<Boolean> copyWithCapacity(
      Internal.BooleanList list, int capacity) {
    // Returns the mutableCopyWithCapacity result for capacity, typed as ProtobufList.
    return list.mutableCopyWithCapacity(capacity);
  }
}
