/*
 * Connects the Activity Result API to PickerMediaActivity. createIntent hands the
 * PickerMediaParameter to the picker as an extra, and parseResult turns the returned intent into a
 * PickerMediaResutl. A result counts as picked only when the code is RESULT_OK and a list is
 * present. The returned data list is never null.
 */
package com.aldarex.wialdf.fthree.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import com.aldarex.wialdf.fthree.activity.PickerMediaActivity;
import com.aldarex.wialdf.fthree.entity.MediaModel;
import com.aldarex.wialdf.fthree.entity.PickerMediaParameter;
import com.aldarex.wialdf.fthree.entity.PickerMediaResutl;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's own picker screen and reads its answer back.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter input) {
        // The parameter travels as a Serializable extra, which PickerMediaParameter implements.
        return new Intent(context, PickerMediaActivity.class).putExtra(PickerMediaActivity.PARAMETER, input);
    }

    @SuppressWarnings("unchecked")
    @Override
    public PickerMediaResutl parseResult(int resultCode, Intent intent) {
        // When there is no result intent, as when the picker ends without setting one, the result
        // is empty, unpicked and has request code 0.
        if (intent == null) {
            return new PickerMediaResutl(false, 0, new ArrayList<>());
        }
        // Unchecked cast: the picker must store a Serializable list of MediaModel under RESULT.
        List<MediaModel> data = (List<MediaModel>) intent.getSerializableExtra(PickerMediaActivity.RESULT);
        // The request code is read back from the result intent, with 0 as the default.
        return new PickerMediaResutl(resultCode == Activity.RESULT_OK && data != null,
                intent.getIntExtra(PickerMediaActivity.REQUEST_CODE, 0), data == null ? new ArrayList<>() : data);
    }
}
