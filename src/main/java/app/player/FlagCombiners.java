/*
 * Combines and masks int flag sets with bitwise OR and AND; the shorter combiners fill missing
 * arguments with zero and always OR in 128.
 */
package app.player;

import android.annotation.SuppressLint;

public final class FlagCombiners {
  /**
   * For example, combineFlags1(1) gives 1 | 128 = 129.
   */
  public static int combineFlags1(int command1) {
    return combineFlags3(command1, 0, 0);
  }

  /**
   * For example, combineFlags3(1, 2, 4) gives 1|2|4|0|128 = 135.
   */
  public static int combineFlags3(int command1, int command2, int command3) {
    return combineFlags5(command1, command2, command3, 0, 128);
  }

  @SuppressLint("WrongConstant")
  public static int combineFlags5(int command1, int command2, int command3, int command4,
      int command5) {
    return command1 | command2 | command3 | command4 | command5;
  }

  /**
   * 0x18 keeps bits 3 and 4, so 0xFF yields 24.
   */
  @SuppressLint("WrongConstant")
  public static int extractFlagsBits34(int bits) {
    return bits & 0x18;
  }

  /**
   * 0x180 keeps bits 7 and 8, so any result of combineFlags3 yields at least 128 here.
   */
  @SuppressLint("WrongConstant")
  public static int extractFlagsBits78(int bits) {
    return bits & 0x180;
  }

  /**
   * Keeps bits 0 to 2, giving a value from 0 to 7; 13 yields 5.
   */
  @SuppressLint("WrongConstant")
  public static int extractFlagsLow3(int flags) {
    return flags & 7;
  }

  @SuppressLint("WrongConstant")
  public static int extractFlagsBit6(int flags) {
    return flags & 0x40;
  }

  @SuppressLint("WrongConstant")
  public static int extractFlagsBit5(int bits) {
    return bits & 0x20;
  }
}
