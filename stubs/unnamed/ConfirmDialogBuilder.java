// Stand-in for the confirm-dialog library's builder (not served): a title, a message and two buttons on an AlertDialog.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Each button calls its listener with the built dialog.
 */
public class ConfirmDialogBuilder {

    private final AlertDialog.Builder builder;
    private boolean canceledOnTouchOutside = true;
    private String positiveText, negativeText;
    private ConfirmDialogListener positiveListener, negativeListener;

    public ConfirmDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public ConfirmDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ConfirmDialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public ConfirmDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public ConfirmDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public ConfirmDialogBuilder setPositiveButton(String text, ConfirmDialogListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ConfirmDialogBuilder setNegativeButton(String text, ConfirmDialogListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public ConfirmDialog create() {
        ConfirmDialog dialog = new ConfirmDialog(builder.create());
        dialog.alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        addButton(dialog, DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        addButton(dialog, DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        return dialog;
    }

    private static void addButton(final ConfirmDialog dialog, int which, String text, final ConfirmDialogListener listener) {
        if (text == null) {
            return;
        }
        dialog.alertDialog.setButton(which, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int button) {
                if (listener != null) {
                    listener.onClick(dialog);
                }
            }
        });
    }
}
