/*
 * Creates a DialogFragment whose arguments carry an int "dialog_type" that is used as an index
 * into EDialog's values; the dialog returned is the base DialogFragment one.
 */
package com.rensavio.laowa.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class CustormDialogFragment extends DialogFragment {

    public static CustormDialogFragment newInstance(Bundle bundle) {
        CustormDialogFragment fragment = new CustormDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // Expects arguments set through newInstance; a missing key reads as 0, which is
        // WAITING_DIALOG.
        EDialog type = EDialog.values()[bundle.getInt("dialog_type")];


        return super.onCreateDialog(savedInstanceState);
    }
}
