/*
 * Turns each emitted kilometer string into a CarModelInfoEntity and hands it to the fragment's
 * kilometerObserver. The five validation results are fixed at construction, and their messages are
 * final, so each emission reuses the same field values. The car type code and the title texts are
 * read again from the fragment on every emission. Null messages become empty strings before the
 * entity is built. Empty kilometer text sends null to the observer instead of the entity.
 */
package app.carprice;

import cylavan.nav.UiActionLambda;
import com.telnorio.ewano.core.data.source.entity.car_price.CarModelInfoEntity;
import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CarModelInfoCollector implements FlowCollector {
    public final VehicleInfoFragment fragment;
    public final FieldValidationResult makeValidation;
    public final FieldValidationResult modelValidation;
    public final FieldValidationResult bodyValidation;
    public final FieldValidationResult engineValidation;
    public final FieldValidationResult trimValidation;

    /**
     * The argument order differs from the field order. The third argument is the fragment, and the
     * fourth, fifth and sixth go to trim, body shape and engine size.
     */
    public CarModelInfoCollector(FieldValidationResult validationResult, FieldValidationResult validationResult2, VehicleInfoFragment fragment, FieldValidationResult validationResult3, FieldValidationResult validationResult4, FieldValidationResult validationResult5) {
        this.makeValidation = validationResult;
        this.modelValidation = validationResult2;
        this.fragment = fragment;
        this.trimValidation = validationResult3;
        this.bodyValidation = validationResult4;
        this.engineValidation = validationResult5;
    }

    @Override
    public Object emit(Object value, final Continuation continuation) {
        // The emitted value must be a non-null String, because its length is checked below.
        String kilometerText = (String) value;
        String makeMessage = makeValidation.message;
        // The make message fills both the first and the second entity argument, so the two always
        // hold the same value.
        String str_make = makeMessage != null ? makeMessage : "";
        String str_manufacturer = makeMessage != null ? makeMessage : "";
        String str_model = modelValidation.message;
        if (str_model == null) {
            str_model = "";
        }
        // Comes from the view model on each emission rather than from a validation result, and no
        // empty-string default is applied to it.
        String str_vehicleType = fragment.getViewModel().getCarTypeCode();
        String str_trim = trimValidation.message;
        if (str_trim == null) {
            str_trim = "";
        }
        String str_bodyShape = bodyValidation.message;
        if (str_bodyShape == null) {
            str_bodyShape = "";
        }
        String str_engineSize = engineValidation.message;
        if (str_engineSize == null) {
            str_engineSize = "";
        }
        VehicleInfoFragment fragment = this.fragment;
        // The fragment's pendingViews list is passed as the entity's parts-status argument.
        ArrayList allVehiclePartsStatus = fragment.pendingViews;
        // The title texts are read when the value is emitted. They show whatever is on screen
        // then, including text that VehicleInfoStateObserver sets for invalid fields.
        String str_color = fragment.getBinding().colorTitleTxt.getText().toString();
        String str_manufacturerText = fragment.getBinding().manufacturerTitleTxt.getText().toString();
        String str_modelText = fragment.getBinding().modelTitleTxt.getText().toString();
        String str_year = fragment.getBinding().yearTitleTxt.getText().toString();
        String str_type = fragment.getBinding().typeTitleTxt.getText().toString();
        CarModelInfoEntity carModel = new CarModelInfoEntity(str_make, str_manufacturer, str_model, str_vehicleType, str_trim, str_bodyShape, str_engineSize, kilometerText, allVehiclePartsStatus, str_manufacturerText, str_modelText, str_year, str_type, str_color);
        // The entity is built even for empty text but is only passed on when text is present. For
        // example, "12000" invokes the observer with the entity, while "" invokes it with null.
        if (kilometerText.length() > 0) {
            UiActionLambda it3 = fragment.kilometerObserver;
            // With no observer set, nothing is notified, and the emission still completes with
            // Unit.
            if (it3 != null) {
                it3.invoke(carModel);
            }
        } else {
            UiActionLambda it2 = fragment.kilometerObserver;
            if (it2 != null) {
                it2.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }
}
