/*
 * Implements try/catch for the step interpreter. execute runs tryStep in a new Context2 built from
 * the caller's context and returns its result. Any Throwable makes it run catchStep in a new
 * Context2 seeded with the throwable under the encoded errorKey name. When tryStep is null, or
 * there is no catchStep to handle a throwable, the result wraps null.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.HashMap;
import java.util.Map;

public final class TryStep
  extends Step
{
  public ValueStep tryStep;
  public ValueStep catchStep;
  public NamedAction errorKey;
  
  public TryStep(ValueStep tryStep, ValueStep catchStep, NamedAction action) {
    this.tryStep = tryStep;
    this.catchStep = catchStep;
    this.errorKey = action;
  }
  
  @Override
  public final EvalResult execute(Context2 context2, Interpreter interpreter) {
    try {
      if (this.tryStep != null) {
        return this.tryStep.execute(new Context2(context2), interpreter);
      }
    } catch (Throwable throwable) {
      // With no catchStep, the throwable is swallowed and control falls through to the null
      // result.
      if (this.catchStep != null) {
        Map<String, Object> hashMap = new HashMap<>();
        if (this.errorKey != null) {
          // The name goes through Encoder.encode before it is stored, so any lookup must use the
          // same encoded form.
          hashMap.put(Encoder.encode(this.errorKey.getName()), throwable);
        }
        return this.catchStep.execute(new Context2(hashMap, context2), interpreter);
      }
    }
    return new EvalResult(null);
  }
  
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) return false;
    if (TryStep.class != object.getClass()) return false;
    TryStep other = (TryStep)object;
    if (this.tryStep != null ? !this.tryStep.equals(other.tryStep) : other.tryStep != null) return false;
    if (this.catchStep != null ? !this.catchStep.equals(other.catchStep) : other.catchStep != null) return false;
    if (this.errorKey != null) {
      return this.errorKey.equals(other.errorKey);
    }
    return other.errorKey == null;
  }
  
  @Override
  public final int hashCode() {
    int n = this.tryStep != null ? this.tryStep.hashCode() : 0;
    int n2 = n * 31;
    n = this.catchStep != null ? this.catchStep.hashCode() : 0;
    // Combines the fields as (tryHash*31+catchHash)*31+errorKeyHash, with 0 for each null field.
    // For example, hashes 1, 2 and 3 give 1026.
    n = (n2 + n) * 31;
    n2 = this.errorKey != null ? this.errorKey.hashCode() : 0;
    return n + n2;
  }
}
