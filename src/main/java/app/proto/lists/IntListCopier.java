package app.proto.lists;

import com.google.protobuf.Internal;

public final class IntListCopier {

  public static Internal.ProtobufList<Integer> copyWithCapacity(
      Internal.IntList list, int capacity) {
    // Returns the mutableCopyWithCapacity result for capacity, typed as ProtobufList.
    return list.mutableCopyWithCapacity(capacity);
  }
}
