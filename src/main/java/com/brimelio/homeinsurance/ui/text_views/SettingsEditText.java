/*
 * Edit text that drops focus and emits a signal on a subject when the back key reaches it before
 * the input method does; callers subscribe through getBackButtonPressedSubject.
 */
package com.brimelio.homeinsurance.ui.text_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_tenant.ui.CustomEditText;

public class SettingsEditText extends CustomEditText {

    private PublishSubject<Irrelevant> backButtonPressedSubject = PublishSubject.create();

    public SettingsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The key action isn't checked, so both the down and the up event of one back press emit a
        // signal.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            clearFocus();
            backButtonPressedSubject.onNext(Irrelevant.INSTANCE);
        }

        // The event still goes to the superclass, so normal back handling is not consumed here.
        return super.onKeyPreIme(keyCode, event);
    }

    public PublishSubject<Irrelevant> getBackButtonPressedSubject() {
        return backButtonPressedSubject;
    }

    /**
     * Single-value marker used only as the subject's payload, because the signal carries no data.
     */
    public enum Irrelevant {
        INSTANCE
    }
}
