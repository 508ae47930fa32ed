/*
 * Maps the one font resource name to its packaged integer ID.
 */
package dormedor.com.amr_adapter_unity;

public final class R$font {
    public static final int roboto_medium_numbers = 0x7f090012;
}
