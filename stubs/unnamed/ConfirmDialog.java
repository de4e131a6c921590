// Stand-in for the confirm-dialog library's dialog (not served): a built confirm dialog on an AlertDialog.
package unnamed;

import android.app.AlertDialog;

public class ConfirmDialog {

    final AlertDialog alertDialog;

    ConfirmDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }
}
