/*
 * Checks form fields for emptiness and email shape, and attaches the matching error messages to
 * MaterialEditText inputs. The string checks are plain predicates. The field methods trim the
 * input, then give validateWith a METValidator whose isValid calls one of those predicates. The
 * isAll methods combine both steps over several fields and return one boolean for the whole form.
 */
package com.brimelio.homeinsurance.helpers;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.co.elnero.retail.android.R;

public class FieldValidationHelper {

    public final static Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^.+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2}[A-Za-z]*$", Pattern.CASE_INSENSITIVE);

    public static boolean isEmailCorrect(String mail){
        if(mail!=null && mail.trim().length() > 0) {
            Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(mail);
            // With the ^ and $ anchors, find only succeeds when the whole string matches.
            return matcher.find();
        }
        return false;
    }

    public static boolean isFirstNameValid(String firstName){
        return firstName != null && firstName.trim().length() > 0;
    }

    public static boolean isFieldNotEmptyValid(String field){
        return field != null && field.trim().length() > 0;
    }

    public static boolean isLastNameValid(String lastName){
        return lastName != null && lastName.trim().length() > 0;
    }

    public static void validFirstNameField(MaterialEditText  nameInput){
        // Trimming writes back to the field, so the user sees and submits the trimmed text.
        nameInput.setText(nameInput.getText().toString().trim());
        nameInput.validateWith(new METValidator(nameInput.getContext().getString(R.string.validation_field_required)) {
            @Override
            public boolean isValid(CharSequence firstNameText, boolean isEmpty) {
                return isFirstNameValid(String.valueOf(firstNameText));
            }
        });
    }

    public static void validLastNameField(MaterialEditText  nameInput){
        nameInput.setText(nameInput.getText().toString().trim());
        nameInput.validateWith(new METValidator(nameInput.getContext().getString(R.string.validation_field_required)) {
            @Override
            public boolean isValid(CharSequence firstNameText, boolean isEmpty) {
                return isLastNameValid(String.valueOf(firstNameText));
            }
        });
    }

    public static void showValidationRequiredMessage(MaterialEditText  nameInput, boolean valid){
        // The validator ignores the text, so the outcome is decided by the caller's flag alone.
        nameInput.validateWith(new METValidator(nameInput.getContext().getString(R.string.validation_field_required)) {
            @Override
            public boolean isValid(CharSequence firstNameText, boolean isEmpty) {
                return valid;
            }
        });
    }

    public static void validRequiredField(MaterialEditText  nameInput){
        nameInput.setText(nameInput.getText().toString().trim());
        nameInput.validateWith(new METValidator(nameInput.getContext().getString(R.string.validation_field_required)) {
            @Override
            public boolean isValid(CharSequence firstNameText, boolean isEmpty) {
                return isFieldNotEmptyValid(String.valueOf(firstNameText));
            }
        });
    }

    public static void validEmailField(MaterialEditText  nameInput){
        // Empty input gets the required message from an always-failing validator and returns
        // early, so the format message only applies to non-empty text.
        if(nameInput.getText().length() < 1){
            nameInput.validateWith(new METValidator(nameInput.getContext().getString(R.string.validation_field_required)) {
                @Override
                public boolean isValid(CharSequence firstNameText, boolean isEmpty) {
                    return false;
                }
            });
            return;
        }

        nameInput.validateWith(new METValidator(nameInput.getContext()
                .getString(R.string.validation_field_mail_incorrect)) {
            @Override
            public boolean isValid(CharSequence firstNameText, boolean isEmpty) {
                // Reads the field's current text rather than the passed characters; the email
                // field is not trimmed here.
                return isEmailCorrect(nameInput.getText().toString());
            }
        });
    }

    public static boolean isAllRequiredFieldValid(MaterialEditText ...  nameInput){
        boolean isValid = true;
        for (MaterialEditText editText: nameInput) {
            editText.setText(editText.getText().toString().trim()); // trim whitespace from the input
            // Each field is marked before the combined result is computed, so every empty field
            // gets its message even after an earlier field has failed.
            validRequiredField(editText);
            isValid = isValid && isFieldNotEmptyValid(editText.getText().toString());
        }
        return isValid;
    }

    public static boolean isEmailAndAllRequiredFieldValid(MaterialEditText nameImputEmail,MaterialEditText ...  nameInput){
        validEmailField(nameImputEmail);

        // The result starts from the email check, so a bad email makes the form invalid while the
        // other fields are still marked.
        boolean isValid = isEmailCorrect(nameImputEmail.getText().toString());
        for (MaterialEditText editText: nameInput) {
            editText.setText(editText.getText().toString().trim()); // trim whitespace from the input
            validRequiredField(editText);
            isValid = isValid && isFieldNotEmptyValid(editText.getText().toString());
        }
        return isValid;
    }

}
