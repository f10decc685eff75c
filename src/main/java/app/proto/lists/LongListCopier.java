package app.proto.lists;

import com.google.protobuf.Internal;

public final class LongListCopier {

  public static Internal.ProtobufList<Long> copyWithCapacity(
      Internal.LongList list, int capacity) {
    // Returns the mutableCopyWithCapacity_2 result for capacity, typed as ProtobufList.
    return list.mutableCopyWithCapacity_2(capacity);
  }
}
