package com.ironsource.adqualitysdk.sdk.tracking;

public final class ChainStep
  extends Step
{
  public static int stateA;
  public static int stateB = 1;
  public static char[] charTable = {};
  public Action2 first;
  public Action2 second;
  public Action2 third;
  public Step next;
  
  public ChainStep(Action2 first, Action2 second, Action2 third, Step next) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.next = next;
  }
  
  private static EvalResult runOptional(Action2 action, Context2 context2, Interpreter interpreter) {
    int n = stateB + 79;
    stateA = n % 128;
    if (n % 2 != 0) {
      throw null;
    }
    if (action != null) {
      return action.evaluate(context2, interpreter);
    }
    EvalResult evalResult = new EvalResult(null);
    stateA = (stateB + 73) % 128;
    return evalResult;
  }

  // Decodes an obfuscated string from the character table.
  private static String decode(boolean reverse, int[] params, String bits) {
    try {
      byte[] bitBytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
      String result;
      synchronized (DecodeState2.lock) {
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = charTable;
        char[] chars = new char[length];
        System.arraycopy(table, start, chars, 0, length);
        if (bitBytes != null) {
          char[] decoded = new char[length];
          DecodeState2.position = 0;
          char previous = '\0';
          while (true) {
            int index = DecodeState2.position;
            if (index >= length) {
              break;
            }
            if (bitBytes[index] == 1) {
              decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
            } else {
              decoded[index] = (char) ((chars[index] << 1) - previous);
            }
            previous = decoded[index];
            index++;
            DecodeState2.position = index;
          }
          chars = decoded;
        }
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int rest = length - rotation;
          System.arraycopy(copy, 0, chars, rest, rotation);
          System.arraycopy(copy, rotation, chars, 0, rest);
        }
        if (reverse) {
          char[] reversed = new char[length];
          DecodeState2.position = 0;
          while (true) {
            int index = DecodeState2.position;
            if (index >= length) {
              break;
            }
            reversed[index] = chars[length - index - 1];
            index++;
            DecodeState2.position = index;
          }
          chars = reversed;
        }
        if (shift > 0) {
          DecodeState2.position = 0;
          while (true) {
            int index = DecodeState2.position;
            if (index >= length) {
              break;
            }
            chars[index] -= params[2];
            index++;
            DecodeState2.position = index;
          }
        }
        result = new String(chars);
      }
      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  @Override
  public final EvalResult execute(Context2 context2, Interpreter interpreter) {
    runOptional(this.first, context2, interpreter);
    while (this.second.evaluate(context2, interpreter).isTruthy()) {
      EvalResult evalResult = this.next.execute(context2, interpreter);
      if (evalResult.isBreak()) break;
      int n = stateA + 45;
      stateB = n % 128;
      if (n % 2 == 0) {
        evalResult.isReturn();
        throw null;
      }
      if (evalResult.isReturn()) return evalResult;

      runOptional(this.third, context2, interpreter);
      stateA = (stateB + 95) % 128;
    }
    return new EvalResult(null);
  }
  
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) return false;
    stateB = (stateA + 3) % 128;
    if (ChainStep.class != object.getClass()) return false;
    ChainStep chainStep = (ChainStep)object;
    if (this.first != null ? !this.first.equals(chainStep.first) : chainStep.first != null) return false;
    if (this.second != null ? !this.second.equals(chainStep.second) : chainStep.second != null) return false;
    if (this.third != null ? !this.third.equals(chainStep.third) : chainStep.third != null) return false;
    if (this.next != null) {
      stateA = (stateB + 67) % 128;
      return this.next.equals(chainStep.next);
    }
    return chainStep.next == null;
  }
  
  @Override
  public final int hashCode() {
    int n;
    if (this.first != null) {
      stateB = (stateA + 13) % 128;
      n = this.first.hashCode();
    } else {
      n = 0;
    }
    int n2 = n * 31;
    if (this.second != null) {
      n = this.second.hashCode();
    } else {
      stateA = (stateB + 17) % 128;
      n = 0;
    }
    n = n2 + n;
    n2 = n * 31;
    n = this.third != null ? this.third.hashCode() : 0;
    n2 = (n2 + n) * 31;
    if (this.next != null) {
      stateA = (stateB + 91) % 128;
      n = this.next.hashCode();
    } else {
      n = 0;
    }
    return n2 + n;
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(decode(false, new int[]{}, "").intern());
    if (this.first != null) {
      stringBuilder.append(this.first);
      stateA = (stateB + 67) % 128;
    }
    stringBuilder.append(decode(false, new int[]{}, "\u0001\u0001").intern());
    stringBuilder.append(this.second);
    stringBuilder.append(decode(false, new int[]{}, "\u0001\u0001").intern());
    if (this.third != null) {
      stateB = (stateA + 63) % 128;
      stringBuilder.append(this.third);
    }
    return stringBuilder.append(decode(false, new int[]{}, "\u0001\u0001").intern()).append(this.next).toString();
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
