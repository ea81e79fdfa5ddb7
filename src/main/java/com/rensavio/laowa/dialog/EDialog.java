/*
 * Kinds of dialog, chosen by ordinal, so the order of the constants matters.
 */
package com.rensavio.laowa.dialog;

public enum EDialog {
    WAITING_DIALOG,
    UPLOAD_DIALOG,
    LIST_DIALOG
}
