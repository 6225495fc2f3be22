/*
 * Watches MpgFragment's text fields and reacts only after each change, as chosen by kind. Kinds 0
 * to 3 publish the text to a view model flow, kind 4 moves focus to tvCardExpireDateYear once a
 * two-character month passes the check, and any other kind moves focus to the CVV input after two
 * characters. beforeTextChanged and onTextChanged do nothing.
 */
package app.mpg;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnorio.ewano.ui.fragments.mpg.MpgFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class EditTextWatcher implements TextWatcher {

    /**
     * Selects the field and reaction in afterTextChanged; values above 4 or below 0 all take the
     * default branch.
     */
    public final int kind;

    public final MpgFragment fragment;

    public EditTextWatcher(MpgFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment; }

    private void onInputEntered(int start, int before, int count, CharSequence chars) {}
    private void onInputCleared(int start, int before, int count, CharSequence chars) {}
    private void onInputPasted(int start, int before, int count, CharSequence chars) {}
    private void onInputDeleted(int start, int before, int count, CharSequence chars) {}
    private void onInputFocused(int start, int before, int count, CharSequence chars) {}
    private void onInputBlurred(int start, int before, int count, CharSequence chars) {}
    private void onInputValidated(int start, int before, int count, CharSequence chars) {}
    private void onInputRejected(int start, int before, int count, CharSequence chars) {}
    private void onInputSubmitted(int start, int before, int count, CharSequence chars) {}
    private void onInputReset(int start, int before, int count, CharSequence chars) {}
    private void onInputMasked(int start, int before, int count, CharSequence chars) {}
    private void onInputFormatted(int start, int before, int count, CharSequence chars) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
        int kind = this.kind; }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int kind = this.kind; }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Kinds 0 to 3 copy the whole text into the flow of the field they watch (card number as
        // typed, expiry year, expiry month, CVV2). A null editable is published as an empty string.
        switch (kind) {
            case 0 -> {
                // setValue replaces the flow value with the whole current text on each edit; a
                // StateFlow does not re-emit a value equal to the one it holds.
                MutableStateFlow input = fragment.getViewModel().getCardNumberInput();
                String raw = editable != null ? editable.toString() : null;
                if (raw == null) { raw = ""; }
                input.setValue(raw); }
            case 1 -> {
                MutableStateFlow input = fragment.getViewModel().getExpireYear();
                String raw = editable != null ? editable.toString() : null;
                if (raw == null) { raw = ""; }
                input.setValue(raw); }
            case 2 -> {
                MutableStateFlow input = fragment.getViewModel().getExpireMonth();
                String raw = editable != null ? editable.toString() : null;
                if (raw == null) { raw = ""; }
                input.setValue(raw); }
            case 3 -> {
                MutableStateFlow input = fragment.getViewModel().getCvv();
                String raw = editable != null ? editable.toString() : null;
                if (raw == null) { raw = ""; }
                input.setValue(raw); }
            case 4 -> {
            // Moves on once two valid characters are entered
            if (editable == null || editable.length() != 2 || !com.bumptech.glide.InputChecks.isTwoDigitMonth(editable.toString())) {
                return; }
            else {
                // Scrolls to the year field's Y position, cast to int, plus 100, then requests
                // focus on that field.
                fragment.getBinding().scrollView.smoothScrollTo(0, (int)fragment.getBinding().tvCardExpireDateYear.getY() + 100);
                fragment.getBinding().tvCardExpireDateYear.requestFocus(); } }
            default -> {
            // Unlike kind 4, the content is not checked here: any two characters, such as "ab",
            // move focus to the CVV input.
            if (editable == null || editable.length() != 2) {
                return; }
            else {
                String r = fragment.getLogTag();
                fragment.getBinding().scrollView.smoothScrollTo(0, (int)fragment.getBinding().etCvv.getY());
                fragment.getBinding().etCvv.getTextInput().requestFocus(); } }
        } } }
