/*
 * Describes an ad network adapter to AdapterInfo. It supplies a name and version decoded by
 * decodeText, UnityServices as the ad unit class, and a NetworkAdapter built from the version. The
 * nested UnityAdUnitConfig answers differently depending on whether AdapterChecks.isAvailable
 * accepts a fresh UnityAdapterConfig: when it does not, it returns decoded text and
 * AdUnitActivity. Both decoders lock a shared state object because their cursors are static
 * fields. The getters rewrite stateSeed and stateIndex, so call order changes those values.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

import java.io.UnsupportedEncodingException;

public final class UnityAdapterConfig extends AdapterInfo {
    public static int stateSeed = 1;
    public static int stateIndex = 0;
    /**
     * These four chars form the round key of decodeText; the static block assigns them when the
     * class is initialized.
     */
    public static char quoteChar;
    public static char slashChar;
    public static char maskChar2;
    public static char maskChar1;

    // Decodes an obfuscated string constant (16-round block cipher on char pairs).
    private static String decodeText(String text, int length) {
        char[] input = text != null ? text.toCharArray() : null;

        synchronized (DecodeStateC.lock) {
            // Input is consumed two chars at a time, so it must have even length or index + 1 runs
            // off the end.
            char[] output = new char[input.length];
            DecodeStateC.index = 0;
            char[] block = new char[2];

            while(DecodeStateC.index < input.length) {
                block[0] = input[DecodeStateC.index];
                block[1] = input[DecodeStateC.index + 1];
                // sum starts at 58224 and drops by 40503 each round, ending at 58224 - 16 × 40503
                // = -589824. sum is an int, while the block values are cut to 16 bits by the char
                // casts.
                int sum = 58224;
                int delta = 40503;

                for(int i = 0; i < 16; ++i) {
                    // Addition binds tighter than XOR, so the term subtracted from the other half
                    // is ((b0 << 4) + maskChar1) ^ (b0 + sum) ^ ((b0 >>> 5) + maskChar2).
                    block[1] = (char)(block[1] - ((block[0] << 4) + maskChar1 ^ block[0] + sum ^ (block[0] >>> 5) + maskChar2));
                    block[0] = (char)(block[0] - ((block[1] << 4) + quoteChar ^ block[1] + sum ^ (block[1] >>> 5) + slashChar));
                    sum -= delta;
                }

                output[DecodeStateC.index] = block[0];
                output[DecodeStateC.index + 1] = block[1];
                DecodeStateC.index += 2;
            }

            // Trims to length chars, which must not exceed the input length.
            return new String(output, 0, length);
        }
    }

    @Override public String getAdapterName() {
        stateIndex = (stateSeed + 5) % 128;
        // Color.blue(0) is 0, so the requested length is 34.
        String adapterName = decodeText("", 34 + Color.blue(0)).intern();
        int next = stateIndex + 39;
        stateSeed = next % 128;
        if(next % 2 == 0) {
            throw null;
        }

        return adapterName;
    }

    @Override public String getAdapterVersion() {
        int next = stateIndex + 35;
        stateSeed = next % 128;
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Sign of the global action key timeout: -1, 0 or 1.
        int timeoutSign = timeout < 0L ? -1 : (timeout == 0L ? 0 : 1);
        String adapterVersion;
        if(next % 2 == 0) {
            adapterVersion = decodeText("", 107 % timeoutSign).intern();
        } else {
            // Here the length is 9 minus the sign, so 10, 9 or 8.
            adapterVersion = decodeText("", 9 - timeoutSign).intern();
        }

        return adapterVersion;
    }

    @Override public Class getAdUnitClass() {
        stateIndex = (stateSeed + 121) % 128;
        int next = stateIndex + 77;
        stateSeed = next % 128;
        if(next % 2 == 0) {
            throw null;
        }

        return UnityServices.class;
    }

    @Override public AdNetworkAdapter createAdapterInfo() {
        // Calls getAdapterVersion, so building the info also advances stateSeed.
        NetworkAdapter info = new NetworkAdapter(this.getAdapterVersion());
        stateIndex = (stateSeed + 47) % 128;
        return info;
    }

    static {
        quoteChar = '\u1e49';
        slashChar = '\u2328';
        maskChar2 = '\ua6e7';
        maskChar1 = '\uf6d9';
        stateIndex = 0;
    }

    public static final class UnityAdUnitConfig extends AdapterInfo {
        /**
         * Source chars for decodeBytes; params[0] and params[1] select the slice copied from here.
         */
        public static char[] encodedChars = new char[0];
        public static int stateIndex;
        public static int stateSeed;

        private static boolean isUnityReady() {
            // A new outer config is checked on each call, so readiness reflects what AdapterChecks
            // reports at that moment.
            UnityAdapterConfig adapter = new UnityAdapterConfig();
            boolean ready = AdapterChecks.isAvailable(adapter);

            stateIndex = (stateSeed + 113) % 128;
            if(stateIndex % 2 != 0) {
              int a = 71/0;
            }

            return ready;
        }

        // Decodes an obfuscated string constant taken from encodedChars.
        private static String decodeBytes (boolean reverse, int[] params, String text) {
            byte[] seq1;
            try {
                seq1 = text != null ? text.getBytes("") : null;
            } catch (UnsupportedEncodingException error) {
                throw sneakyThrow(error);
            }

            synchronized (DecodeState2.lock) {
                // params needs four entries: slice start, slice length, the amount subtracted at
                // the end, and the left rotation.
                int count = params[0];
                int length2 = params[1];
                int offset2 = params[2];
                int offset1 = params[3];
                char[] buffer = new char[length2];
                System.arraycopy(encodedChars, count, buffer, 0, length2);
                // When text is given, its bytes act as per-position flags: each char becomes twice
                // the slice char, plus 1 where the flag byte is 1, minus the previous result. For
                // slice [5, 7] and flags [1, 0] this yields 11, then 14 - 11 = 3. text must supply
                // at least length2 bytes.
                if (seq1 != null) {
                    char[] seq = new char[length2];
                    char previous = 0;
                    DecodeState2.position = 0;

                    while (DecodeState2.position < length2) {
                        if (seq1[DecodeState2.position] == 1) {
                            seq[DecodeState2.position] = (char) (((buffer[DecodeState2.position] << 1) + 1) - previous);
                        } else {
                            seq[DecodeState2.position] = (char) ((buffer[DecodeState2.position] << 1) - previous);
                        }

                        previous = seq[DecodeState2.position];
                        ++DecodeState2.position;
                    }

                    buffer = seq;
                }

                int offary;
                int shift;
                char[] scratch;
                // Rotates left by offset1, so offset1 2 turns "abcde" into "cdeab".
                if (offset1 > 0) {
                    scratch = new char[length2];
                    System.arraycopy(buffer, 0, scratch, 0, length2);
                    offary = length2 - offset1;
                    System.arraycopy(scratch, 0, buffer, offary, offset1);
                    shift = offset1;
                    System.arraycopy(scratch, shift, buffer, 0, offary);
                }

                if (reverse) {
                    scratch = new char[length2];

                    for (DecodeState2.position = 0; DecodeState2.position < length2; ++DecodeState2.position) {
                        scratch[DecodeState2.position] = buffer[length2 - DecodeState2.position - 1];
                    }

                    buffer = scratch;
                }

                if (offset2 > 0) {
                    // scratch aliases buffer, so the subtraction changes buffer in place and the
                    // returned string sees it.
                    scratch = buffer;
                    for (DecodeState2.position = 0; DecodeState2.position < length2; ++DecodeState2.position) {
                        scratch[DecodeState2.position] = (char) (scratch[DecodeState2.position] - params[2]);
                    }
                }

                return new String(buffer);
            }
        }

        @Override
        public String getAdapterName() {
            stateIndex = (stateSeed + 125) % 128;
            if(stateIndex % 2 != 0) {
                boolean ready = isUnityReady();
                int c = 57/0;
                if(!ready) {
                    // When AdapterChecks rejects the adapter, the decoded name is returned; the
                    // path that falls through returns null.
                    return decodeBytes(true, new int[]{}, "").intern();
                }
            } else if(!isUnityReady()) {
                return decodeBytes(true, new int[]{}, "").intern();
            }

            int next = stateIndex + 65;
            stateSeed = next % 128;
            if(next % 2 == 0) {
              int a = 8/0;
            }

            return null;
        }

        @Override
        public String getAdapterVersion() {
            stateIndex = (stateSeed + 23) % 128;
            String adapterVersion = decodeBytes(false, new int[]{}, "").intern();
            stateIndex = (stateSeed + 59) % 128;
            return adapterVersion;
        }

        @Override
        public Class getAdUnitClass() {
            stateIndex = (stateSeed + 85) % 128;
            Class adUnitClass;
            // When the adapter is not available, AdUnitActivity is returned; on the available path
            // the result is null wherever the method returns.
            if(isUnityReady()) {
                int next = stateSeed + 95;
                stateIndex = next % 128;
                if(next % 2 != 0) {
                    throw null;
                }
                adUnitClass = null;
            } else {
                adUnitClass = AdUnitActivity.class;
            }

            return adUnitClass;
        }

        @Override
        public AdNetworkAdapter createAdapterInfo() {
            // getAdapterVersion runs first, so stateIndex is rewritten before stateSeed here.
            NetworkAdapter.AdUnitAdapter infoOld = new NetworkAdapter.AdUnitAdapter(this.getAdapterVersion());
            stateSeed = (stateIndex + 123) % 128;
            return infoOld;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked at run time, so a checked exception leaves without a
            // throws clause; the RuntimeException return type lets callers write throw
            // sneakyThrow(e).
            throw (T) thrown;
        }

        static {
            stateIndex = 0;
            stateSeed = 1;
        }
    }
}
