/*
 * Shows an alert dialog with a name field and two text buttons for creating a playlist. The
 * constructor inflates the layout and wires both buttons to onClick. onClick passes the typed
 * name, or the cancel, to a CreatePlaylistListener set with setListener, and just cancels the
 * dialog when none is set.
 */
package com.pelnotra.galaxy.samsungplayer.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewEditTextRegular;

public class CreatePlaylistDialog extends AlertDialog implements View.OnClickListener {

    private ViewEditTextRegular nameEditText;
    private TextView okButton;
    private TextView cancelButton;
    private CreatePlaylistListener listener;
    private View contentView;

    public CreatePlaylistDialog(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with a null parent and handed to setView, so the dialog holds the layout.
        // initViews must run after this, because it looks up its views in contentView.
        contentView = inflater.inflate(R.layout.layout_dialog_create_playlist, null);
        setView(contentView);

        initViews();
    }

    private void initViews() {
        nameEditText = (ViewEditTextRegular) contentView.findViewById(R.id.et_name_album);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel_dialog_create_name_album);
        okButton = (TextView) contentView.findViewById(R.id.tv_ok_dialog_create_name_album);


        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    public EditText getNameEditText() {
        return nameEditText;
    }

    public void setListener(CreatePlaylistListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // When a listener is set, neither button closes the dialog here, so the listener has to
        // dismiss it. The name is passed exactly as typed and may be empty.
        switch (v.getId()) {
            case R.id.tv_cancel_dialog_create_name_album:

                if (listener != null) {
                    listener.onCancel();
                }
                else {
                    cancel();
                }
                break;
            case R.id.tv_ok_dialog_create_name_album:

                if (listener != null) {
                    listener.onConfirm(nameEditText.getText().toString());
                }
                else {
                    cancel();
                }
                break;
            default:
                break;
        }
    }
}
