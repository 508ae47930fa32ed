// Stand-in for Google UMP under its obfuscated name (a_2 = ConsentDebugSettings, a_3 its Builder: b setDebugGeography, a build), not served here.
package m3;

import android.content.Context;

public class a_2 {
    private a_2() {
    }

    /** The debug geography makes no difference here: consent is never required. */
    public static class a_3 {
        public a_3(Context context) {
        }

        public a_3 b(int debugGeography) {
            return this;
        }

        public a_2 a() {
            return new a_2();
        }
    }
}
