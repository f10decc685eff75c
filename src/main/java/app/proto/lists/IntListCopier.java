package app.proto.lists;

import com.google.protobuf.Internal;

public final class IntListCopier {

  public static Internal.ProtobufList<Integer> copyWithCapacity(
      Internal.IntList list, int capacity) {
    // Returns the mutableCopyWithCapacity_2 result for capacity, typed as ProtobufList.
    return list.mutableCopyWithCapacity_2(capacity);
  }
}
