// Stand-in for Google UMP under its obfuscated name (e_2 = FormError), not served here; no form error arises.
package m3;

public class e_2 {
    private e_2() {
    }
}
