// Stand-in for Google's User Messaging Platform (UMP, not served here): an error of a consent form.
// The form here never fails, so none is ever made, and the app reads nothing from one.
package com.google.android.ump;

public final class FormError {
}
