// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump, not served here): an error of the consent form.
package com.google.android.ump;

/**
 * Unlike UMP's FormError, carries no code or message.
 */
public final class FormError {
}
