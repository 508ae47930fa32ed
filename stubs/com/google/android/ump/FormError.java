// Stand-in for Google UMP (FormError), not served here; no form error arises.
package com.google.android.ump;

public class FormError {
    private FormError() {
    }
}
