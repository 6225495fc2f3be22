/*
 * Binds an address form from an inflated view tree. bind looks up each required field in a fixed
 * order, binds the footer and the postal code section through their own binding classes, and
 * throws as soon as one id is missing. The result holds the inner fields, the two nested bindings
 * and the submit button, but not the TextInputLayout wrappers it checks.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.telnorio.ewano.R;
import com.telnorio.ewano.ui.view.GenericNumberTextFiled;
import com.telnorio.ewano.ui.view.GenericTextFiled;
import com.telnorio.ewano.ui.view.PostalCodeTextFiled;
import com.telnorio.ewano.util.view.LoadingButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
    @NonNull
    public final GenericNumberTextFiled floor;
    @NonNull
    public final GenericTextFiled name;
    @NonNull
    public final TextInputEditText nameEt;
    @NonNull
    public final TextInputEditText phoneNumber;
    /**
     * Built from the view with id footer, not from a view named for the address section.
     */
    @NonNull
    public final AddressSectionBinding addressSection;
    /**
     * Bound from the postal_code_section view; the PostalCodeTextFiled itself is held in
     * postalCode.
     */
    @NonNull
    public final ContainerBinding postalCodeSection;
    @NonNull
    public final PostalCodeTextFiled postalCode;
    @NonNull
    public final LoadingButton submit;
    @NonNull
    public final TextInputEditText wayType;
    /**
     * Filled from the view with id way_type2.
     */
    @NonNull
    public final GenericNumberTextFiled wayNumber;

    /**
     * Parameters follow the field order one to one; floor and wayNumber share the
     * GenericNumberTextFiled type, so swapping them still compiles.
     */
    public FormBinding(@NonNull GenericNumberTextFiled floor,
                       @NonNull GenericTextFiled name, @NonNull TextInputEditText nameEt,
                       @NonNull TextInputEditText phoneNumber,
                       @NonNull AddressSectionBinding addressSection,
                       @NonNull ContainerBinding postalCodeSection,
                       @NonNull PostalCodeTextFiled postalCode,
                       @NonNull LoadingButton submit,
                       @NonNull TextInputEditText wayType,
                       @NonNull GenericNumberTextFiled wayNumber) {
        this.floor = floor;
        this.name = name;
        this.nameEt = nameEt;
        this.phoneNumber = phoneNumber;
        this.addressSection = addressSection;
        this.postalCodeSection = postalCodeSection;
        this.postalCode = postalCode;
        this.submit = submit;
        this.wayType = wayType;
        this.wayNumber = wayNumber;
    }

    /**
     * Walks the ids in this order: floor, name, name_et, name_lt, phone_number, phone_number_lt,
     * footer, postal_code_section, postal_code, submit_btn, way_type, way_type_lt, way_type2. id
     * is set before each lookup, so a null result makes every nested if fail with id still naming
     * that view. For example, a layout that lacks phone_number_lt fails there even though
     * phone_number was found.
     */
    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.floor;
            // If a view with this id is not a GenericNumberTextFiled, the cast throws
            // ClassCastException instead of reaching the missing-id message.
            GenericNumberTextFiled floor = (GenericNumberTextFiled) ViewBindings.findChildViewById(rootView, R.id.floor);
            if (floor != null) {
                id = R.id.name;
                GenericTextFiled name = (GenericTextFiled) ViewBindings.findChildViewById(rootView, R.id.name);
                if (name != null) {
                    id = R.id.name_et;
                    TextInputEditText nameEt = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.name_et);
                    if (nameEt != null) {
                        // The wrappers name_lt, phone_number_lt and way_type_lt must exist for
                        // bind to succeed, yet none of them is passed to the constructor.
                        id = R.id.name_lt;
                        TextInputLayout nameLt = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.name_lt);
                        if (nameLt != null) {
                            id = R.id.phone_number;
                            TextInputEditText phoneNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.phone_number);
                            if (phoneNumber != null) {
                                id = R.id.phone_number_lt;
                                TextInputLayout phoneNumberLt = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.phone_number_lt);
                                if (phoneNumberLt != null) {
                                    id = R.id.footer;
                                    View footer = (View) ViewBindings.findChildViewById(rootView, R.id.footer);
                                    if (footer != null) {
                                        // Any exception from AddressSectionBinding.bind escapes
                                        // here, before postal_code_section and the later ids are
                                        // looked up.
                                        AddressSectionBinding addressSection = AddressSectionBinding.bind(footer);
                                        id = R.id.postal_code_section;
                                        View postalCodeSection = (View) ViewBindings.findChildViewById(rootView, R.id.postal_code_section);
                                        if (postalCodeSection != null) {
                                            // postal_code is looked up afterwards on the whole
                                            // tree, not inside this section binding.
                                            ContainerBinding postalCodeSectionBinding = ContainerBinding.bind(postalCodeSection);
                                            id = R.id.postal_code;
                                            PostalCodeTextFiled postalCode = (PostalCodeTextFiled) ViewBindings.findChildViewById(rootView, R.id.postal_code);
                                            if (postalCode != null) {
                                                // The id searched is submit_btn, while the field is
                                                // named submit.
                                                id = R.id.submit_btn;
                                                LoadingButton submit = (LoadingButton) ViewBindings.findChildViewById(rootView, R.id.submit_btn);
                                                if (submit != null) {
                                                    id = R.id.way_type;
                                                    TextInputEditText wayType = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.way_type);
                                                    if (wayType != null) {
                                                        id = R.id.way_type_lt;
                                                        TextInputLayout wayTypeLt = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.way_type_lt);
                                                        if (wayTypeLt != null) {
                                                            id = R.id.way_type2;
                                                            // wayType2 becomes the wayNumber field of the
                                                            // result.
                                                            GenericNumberTextFiled wayType2 = (GenericNumberTextFiled) ViewBindings.findChildViewById(rootView, R.id.way_type2);
                                                            if (wayType2 != null) {
                                                                // the root must be a ConstraintLayout even though it is not kept
                                                                ConstraintLayout root = (ConstraintLayout) rootView;
                                                                return new FormBinding(floor,
                                                                        name,
                                                                        nameEt,
                                                                        phoneNumber,
                                                                        addressSection,
                                                                        postalCodeSectionBinding,
                                                                        postalCode,
                                                                        submit,
                                                                        wayType,
                                                                        wayType2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id then holds the first missing id, and
        // getResourceName gives its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
