/*
 * Final class declaring no fields or methods; it holds no state.
 */
package ads.bridge;

public final class EmptyHolderA {
}
