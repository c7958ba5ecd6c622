/*
 * Static helpers that build and show styled MaterialDialog dialogs: confirmations, info alerts,
 * two-button prompts, plain and single-choice lists, text input, and a bottom-sheet date picker.
 * Each method creates a new MaterialDialog.Builder, applies the app's color resources, attaches
 * only the non-null callbacks and calls show() at once; no state is kept between calls. The
 * confirmation overloads chain down to the eight-argument version, filling the missing arguments
 * with string resources or null, and showInfoMessage and showMessageWithTwoButtons delegate to
 * their fuller forms in the same way. The info variants skip showing when given an
 * AppCompatActivity whose window lacks focus.
 */
package uk.co.elnero.android.core_android.ui.materialdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.philliphsu.bottomsheetpickers.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

import uk.co.elnero.android.core_android.R;

public class DialogHelper {

    /**
     * Takes both button labels from string resources, then delegates with no negative callback and
     * no cancel listener.
     */
    public static void showConfirmationMessage(
            Context context,
            String title,
            String message,
            MaterialDialog.SingleButtonCallback positiveCallBack) {

        String positiveText = context.getString(
                R.string.trustee_activity_delete_trustee_question_yes);

        String negativeText = context.getString(
                R.string.trustee_activity_delete_trustee_question_no);

        DialogHelper.showConfirmationMessage(
                context,
                title,
                message,
                positiveText,
                negativeText,
                positiveCallBack);
    }

    /**
     * Passes a null negative callback, so no handler is attached to the negative button.
     */
    public static void showConfirmationMessage(
            Context context,
            String title,
            String message,
            String positiveTitle,
            String negativeTitle,
            MaterialDialog.SingleButtonCallback positiveCallBack) {

        showConfirmationMessage(context, title, message, positiveTitle, negativeTitle,
                positiveCallBack, null);
    }

    public static void showConfirmationMessage(
            Context context,
            String title,
            String message,
            String positiveTitle,
            String negativeTitle,
            MaterialDialog.SingleButtonCallback positiveCallBack,
            MaterialDialog.SingleButtonCallback negativeCallBack) {

        showConfirmationMessage(context, title, message, positiveTitle, negativeTitle,
                positiveCallBack, negativeCallBack, null);
    }

    /**
     * All confirmation overloads end here. cancelable is not set, so the dialog keeps the
     * builder's default, which is what lets cancelListener fire.
     */
    public static void showConfirmationMessage(
            Context context,
            String title,
            String message,
            String positiveTitle,
            String negativeTitle,
            MaterialDialog.SingleButtonCallback positiveCallBack,
            MaterialDialog.SingleButtonCallback negativeCallBack,
            DialogInterface.OnCancelListener cancelListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        builder.title(title);
        builder.positiveText(positiveTitle);
        builder.negativeText(negativeTitle);

        // The positive button gets the darker accent and the negative button the lighter one.
        builder.positiveColor(ContextCompat.getColor(context, R.color.colorAccent2Dark));
        builder.negativeColor(ContextCompat.getColor(context, R.color.colorAccent2));
        builder.backgroundColor(ContextCompat.getColor(context, R.color.colorText));
        builder.contentColor(ContextCompat.getColor(context, R.color.colorTextDark));
        builder.titleColor(ContextCompat.getColor(context, R.color.colorTextDark));

        // A null or empty message adds no content, leaving only the title and the buttons.
        if (message != null && message.length() > 0) {
            builder.content(message);
        }

        // Each handler is registered only when non-null, so a null argument leaves the builder's
        // default behaviour for that button or for cancel.
        if (positiveCallBack != null) {
            builder.onPositive(positiveCallBack);
        }
        if (negativeCallBack != null) {
            builder.onNegative(negativeCallBack);
        }

        if (cancelListener != null) {
            builder.cancelListener(cancelListener);
        }

        builder.show();
    }

    /**
     * Does nothing on a null context; otherwise shows an info dialog with the general error title
     * and message and no positive callback.
     */
    public static void showGeneralErrorMessage(Context context) {
        if (context != null) {
            DialogHelper.showInfoMessage(context, context.getString(R.string.general_error_title),
                    context.getString(R.string.general_error_message));
        }
    }

    /**
     * One-button dialog whose confirm label comes from a string resource; a null context shows
     * nothing.
     */
    public static void showInfoMessage(Context context, String title, String message, MaterialDialog.SingleButtonCallback positiveCallBack) {

        if (context != null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

            builder.title(title);
            builder.positiveText(R.string.general_error_confirm);
            builder.backgroundColor(ContextCompat.getColor(context, R.color.colorText));
            builder.contentColor(ContextCompat.getColor(context, R.color.colorTextDark));
            builder.titleColor(ContextCompat.getColor(context, R.color.colorTextDark));

            if (message != null && message.length() > 0) {
                builder.content(message);
            }

            if (positiveCallBack != null) {
                builder.onPositive(positiveCallBack);
            }

            // cancelable(false) keeps back presses and outside taps from dismissing it, so the
            // positive button is the exit.
            builder.cancelable(false);

            // With an AppCompatActivity context the dialog is shown only while its window has
            // focus; otherwise the call does nothing and positiveCallBack never runs. Any other
            // context is shown unconditionally.
            if (context instanceof AppCompatActivity)  {
                if ((((AppCompatActivity) context).hasWindowFocus())) {
                    builder.show();
                }
            } else {
                builder.show();
            }
        }
    }

    /**
     * Same as showInfoMessage, except the positive label is the given string rather than a
     * resource id.
     */
    public static void showInfoMessageWithCustomButtonText(Context context, String title, String message, String posButtonString, MaterialDialog.SingleButtonCallback positiveCallBack) {

        if (context != null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

            builder.title(title);
            builder.positiveText(posButtonString);
            builder.backgroundColor(ContextCompat.getColor(context, R.color.colorText));
            builder.contentColor(ContextCompat.getColor(context, R.color.colorTextDark));
            builder.titleColor(ContextCompat.getColor(context, R.color.colorTextDark));

            if (message != null && message.length() > 0) {
                builder.content(message);
            }

            if (positiveCallBack != null) {
                builder.onPositive(positiveCallBack);
            }

            builder.cancelable(false);

            // Same focus check as showInfoMessage: an activity without window focus gets no
            // dialog.
            if (context instanceof AppCompatActivity)  {
                if ((((AppCompatActivity) context).hasWindowFocus())) {
                    builder.show();
                }
            } else {
                builder.show();
            }
        }
    }

    /**
     * Resolves the title and message resource ids to strings, then delegates; context must be
     * non-null here, since getString is called before any check.
     */
    public static void showMessageWithTwoButtonsAndButtonsText(Context context, int title, int message, int posButtonText, int negButtonText, MaterialDialog.SingleButtonCallback positiveCallBack, MaterialDialog.SingleButtonCallback negativeCallBack) {
        showMessageWithTwoButtonsAndButtonsText(context, context.getString(title), context.getString(message), posButtonText, negButtonText, positiveCallBack, negativeCallBack);
    }
        /**
         * Non-cancelable two-button dialog whose button labels are string resource ids; the
         * negative button uses the red color rather than the accent.
         */
        public static void showMessageWithTwoButtonsAndButtonsText(Context context, String title, String message, int posButtonText, int negButtonText, MaterialDialog.SingleButtonCallback positiveCallBack, MaterialDialog.SingleButtonCallback negativeCallBack) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        builder.title(title);
        builder.positiveText(posButtonText);
        builder.negativeText(negButtonText);

        builder.positiveColor(ContextCompat.getColor(context, R.color.colorAccent2Dark));
        builder.negativeColor(ContextCompat.getColor(context, R.color.dialog_red));
        builder.backgroundColor(ContextCompat.getColor(context, R.color.colorText));
        builder.contentColor(ContextCompat.getColor(context, R.color.colorTextDark));
        builder.titleColor(ContextCompat.getColor(context, R.color.colorTextDark));

        if (message != null && message.length() > 0) {
            builder.content(message);
        }

        if (positiveCallBack != null) {
            builder.onPositive(positiveCallBack);
        }

        if (negativeCallBack != null) {
            builder.onNegative(negativeCallBack);
        }

        builder.cancelable(false);
        builder.show();
    }

    /**
     * Two-button dialog using the OK and Cancel labels from string resources.
     */
    public static void showMessageWithTwoButtons(Context context, String title, String message, MaterialDialog.SingleButtonCallback positiveCallBack, MaterialDialog.SingleButtonCallback negativeCallBack) {
        DialogHelper.showMessageWithTwoButtonsAndButtonsText(context, title, message, R.string.message_with_cancel_button_ok, R.string.message_with_cancel_button_cancel, positiveCallBack, negativeCallBack);
    }

    /**
     * Info dialog with no positive callback attached.
     */
    public static void showInfoMessage(Context context, String title, String message) {
        DialogHelper.showInfoMessage(context, title, message, null);
    }

    /**
     * Untitled plain list whose callback receives the tapped item; it uses the platform white
     * background rather than the app's colors.
     */
    public static void showListDialog(Context context, List<String> choices, MaterialDialog.ListCallback callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        builder.items(choices);
        builder.titleGravity(GravityEnum.CENTER);
        builder.itemsCallback(callback);
        builder.backgroundColor(ContextCompat.getColor(context, android.R.color.white));
        builder.negativeColorAttr(android.R.attr.textColorSecondaryInverse);

        builder.show();
    }

    /**
     * Single-choice list that starts with nothing selected; the choice callback handles the
     * selection, and the positive label comes from a string resource.
     */
    public static void showSingleChoiceDialog(Context context, String title, List<String> choices, MaterialDialog.ListCallbackSingleChoice choice) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        builder.title(title);
        builder.backgroundColor(ContextCompat.getColor(context, R.color.colorText));
        builder.contentColor(ContextCompat.getColor(context, R.color.colorTextDark));
        builder.titleColor(ContextCompat.getColor(context, R.color.colorTextDark));

        builder.positiveColor(ContextCompat.getColor(context, R.color.colorAccent2Dark));
        builder.widgetColorRes(R.color.colorAccent2);

        builder.items(choices);
        /**
         * Sets a single choice list. The initially selected index is -1, meaning no option
         * is selected. The callback is passed a reference to a {@code ListCallbackSingleChoice}
         *
         * @param selectedIndex The initially selected index
         * @param callback      A callback passed a reference to an {@code ListCallbackSingleChoice()}
         */
        builder.itemsCallbackSingleChoice(-1, choice);
        // The confirm button label comes from a string resource.
        builder.positiveText(R.string.device_details_chooser_confirmation);

        builder.show();
    }

    /**
     * The hint is the input field's hint; the dialog has no content text and nothing is prefilled.
     */
    public static void showInputDialog(Context context, String title, String hint, MaterialDialog.InputCallback callback) {
        showInputDialog(context, title, null, hint, callback);
    }

    /**
     * The content, when not null, is shown above the input field, whose hint is the hint; nothing
     * is prefilled.
     */
    public static void showInputDialog(Context context, String title, String content, String hint, MaterialDialog.InputCallback callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        builder.title(title);
        builder.backgroundColor(ContextCompat.getColor(context, R.color.colorText));
        builder.contentColor(ContextCompat.getColor(context, R.color.colorTextDark));
        builder.titleColor(ContextCompat.getColor(context, R.color.colorTextDark));

        // Capitalises each word and turns off keyboard suggestions.
        builder.inputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // The field starts empty. Input that is blank after trimming is replaced by a default name
        // from resources, and any other input is trimmed, so the callback never gets blank text: "
        // Deed  " becomes "Deed", and "   " becomes the default name.
        builder.input(hint, "", (dialog, input) -> {
            String inputString = input.toString();
            if (inputString.trim().length() < 1) {
                inputString = context.getString(R.string.insurance_attachment_default_name);
            } else {
                inputString = input.toString().trim();
            }
            callback.onInput(dialog, inputString);
        });
        // Only null is skipped; an empty string would still be set as content.
        if (content != null) {
            builder.content(content);
        }
        builder.show();
    }

    /**
     * Opens the bottom-sheet picker on the calendar's year, month and day under the fragment tag
     * "DatePickerDialog"; Calendar.MONTH is zero-based (March gives 2) and is passed on unchanged.
     */
    public static void showDatePickerDialog(FragmentManager fr, Calendar calendar,
                                     DatePickerDialog.OnDateSetListener listener) {

        new DatePickerDialog.Builder(
                listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))
                .build().show(fr, "DatePickerDialog");
    }
}
