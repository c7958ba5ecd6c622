/*
 * Callback that accepts an Intent to start, so callers need not hold the component that starts it.
 */
package com.brimelio.homeinsurance.adapters.callbacks;

import android.content.Intent;

public interface StartActivityCallback {
    void startActivity(Intent intent);
}
