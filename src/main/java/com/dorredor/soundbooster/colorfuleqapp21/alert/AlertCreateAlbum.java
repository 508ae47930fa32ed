/*
 * Shows a dialog where the user types an album name and, on Create, stores it as a new album in
 * the local album database unless one with that name already exists. Cancel only closes the
 * dialog. Create runs the insert on a new background thread, then notifies the AlbumListener and
 * dismisses the dialog.
 */
package com.dorredor.soundbooster.colorfuleqapp21.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.database.AlbumDao;
import com.dorredor.soundbooster.colorfuleqapp21.database.AlbumEntity;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.common.Common;

public class AlertCreateAlbum extends Dialog implements View.OnClickListener {
    private Context context;
    AlbumListener listener;
    private EditText editAlbumName;
    private TextView btnCancel, btnCreate;

    public AlertCreateAlbum(@NonNull Context context, AlbumListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_album);

        editAlbumName = findViewById(R.id.editAlbumName);
        btnCancel = findViewById(R.id.btnCancel);
        btnCreate = findViewById(R.id.btnCreate);
        btnCreate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Stretches the window to full width and clears the default background, so the layout's
        // own shape shows.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void insertNewAlbum() {
        // Database work runs off the main thread, so the listener callback and dismiss() also run
        // on this worker thread; listeners that touch views must post back to the UI thread.
        new Thread(() -> {
            AlbumDao albumDao = Common.getAlbumDatabase(context).albumDatabase();

            AlbumEntity albumEntity = new AlbumEntity();
            albumEntity.setName(editAlbumName.getText().toString());
            // Every new album gets the same bundled drawable as its image.
            albumEntity.setImgId(R.drawable.eq_cd);

            // The name is compared as typed, so an empty name is inserted like any other if no
            // album with it exists.
            if (!albumDao.songExist(editAlbumName.getText().toString())) {
                albumDao.insertAlbum(albumEntity);
            }

            // The listener fires even when the name already existed and nothing was inserted.
            if (listener != null) {
                listener.onAlbumCreated();
            }

            dismiss();
        }).start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;

            case R.id.btnCreate:
                insertNewAlbum();
                break;
        }
    }

    public interface AlbumListener {
        void onAlbumCreated();
    }
}
