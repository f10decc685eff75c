package app.proto.lists;

import com.google.protobuf.Internal;

public final class FloatListCopier {

  public static Internal.ProtobufList<Float> copyWithCapacity(
      Internal.FloatList list, int capacity) {
    // Returns the mutableCopyWithCapacity result for capacity, typed as ProtobufList.
    return list.mutableCopyWithCapacity(capacity);
  }
}
