package app.proto.lists;

import com.google.protobuf.Internal;

public final class BooleanListCopier {

  public static Internal.ProtobufList<Boolean> copyWithCapacity(
      Internal.BooleanList list, int capacity) {
    // Returns the mutableCopyWithCapacity_2 result for capacity, typed as ProtobufList.
    return list.mutableCopyWithCapacity_2(capacity);
  }
}
