package app.proto.lists;

import com.google.protobuf.Internal;

public final class LongListCopier {

  public static Internal.ProtobufList<Long> copyWithCapacity(
      Internal.LongList list, int capacity) {
    // Returns the mutableCopyWithCapacity result for capacity, typed as ProtobufList.
    return list.mutableCopyWithCapacity(capacity);
  }
}
