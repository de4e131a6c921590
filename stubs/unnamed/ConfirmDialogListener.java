// Stand-in for the confirm-dialog library's button listener (not served): told when its button is tapped.
package unnamed;

public interface ConfirmDialogListener {

    void onClick(ConfirmDialog dialog);
}
