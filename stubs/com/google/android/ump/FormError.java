// Stand-in for Google UMP's FormError (the SDK is not served here): the stand-in consent never fails,
// so no FormError is ever made; callers read nothing from it.
package com.google.android.ump;

public class FormError {
    private FormError() {
    }
}
