// Stand-in for Intercom's io.intercom.android.sdk.utilities.KeyboardUtils (the Intercom SDK is not a dependency):
// the one member the onboarding screens call.
package io.intercom.android.sdk.utilities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
