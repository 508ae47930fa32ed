// Stand-in for Google UMP under its obfuscated name (d_2 = ConsentRequestParameters, a_2 its Builder: b setConsentDebugSettings, a build), not served here.
package m3;

public class d_2 {
    private d_2() {
    }

    public static class a_2 {
        public a_2 b(m3.a_2 debugSettings) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
