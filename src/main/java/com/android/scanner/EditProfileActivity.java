/*
 * Lets the user change the display name and avatar stored in the "PREFS" shared preferences.
 * onCreate loads the stored name and avatar and shows a four-column grid of sixteen avatar
 * drawables. Clicks on the grid go to a SettingsClickListener that holds the preview button.
 * Saving from the menu writes the name and selectedAvatar through the editor opened in onCreate,
 * only when the name is non-empty, then closes the screen.
 */
package com.android.scanner;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedListAdapter;
import app.attendance.DialogDismissListener;
import app.attendance.IdHolder;
import app.attendance.SettingsClickListener;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tower.attendance.free.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

public class EditProfileActivity extends AppCompatActivity {
    /**
     * A single editor opened in onCreate; nothing is written until apply runs in
     * onOptionsItemSelected.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Holds the avatar resource id written on save. It starts as the stored value, so saving
     * without picking a new avatar keeps the old one.
     */
    public int selectedAvatar;
    public TextInputEditText nameField;
    public TextInputLayout nameLayout;
    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        MaterialToolbar toolbar = findViewById(R.id.edit_profile_toolbar);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_round_arrow_back_ios_new_24, getTheme());
        toolbar.setNavigationIconTint(getResources().getColor(android.R.color.holo_blue_dark));
        toolbar.setNavigationIcon(drawable);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new DialogDismissListener(1, this));

        prefsEditor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
        // DEFAULT_INT (0) is returned when no avatar has been saved yet.
        selectedAvatar = getSharedPreferences("PREFS", MODE_PRIVATE).getInt("userAvatar", DEFAULT_INT);
        ImageButton imageButton = findViewById(R.id.edit_profile);
        imageButton.setImageResource(getSharedPreferences("PREFS", MODE_PRIVATE).getInt("userAvatar", DEFAULT_INT));
        nameField = findViewById(R.id.edit_user_name_ed);
        nameLayout = findViewById(R.id.edit_user_name_layout);
        String userName = getSharedPreferences("PREFS",MODE_PRIVATE).getString("userName", "");
        nameField.setText(userName);

        RecyclerView recyclerView = findViewById(R.id.edit_avatar_recycler);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);

        // Sixteen ids in a 4-column grid give 4 rows, and list order is grid order.
        ArrayList<IdHolder> avatarList = new ArrayList<>();

        // add avatar ids
        avatarList.add(new IdHolder(R.drawable.avatar0));
        avatarList.add(new IdHolder(R.drawable.avatar1));
        avatarList.add(new IdHolder(R.drawable.avatar2));
        avatarList.add(new IdHolder(R.drawable.avatar3));
        avatarList.add(new IdHolder(R.drawable.avatar4));
        avatarList.add(new IdHolder(R.drawable.avatar5));
        avatarList.add(new IdHolder(R.drawable.avatar6));
        avatarList.add(new IdHolder(R.drawable.avatar7));
        avatarList.add(new IdHolder(R.drawable.avatar8));
        avatarList.add(new IdHolder(R.drawable.avatar9));
        avatarList.add(new IdHolder(R.drawable.avatar10));
        avatarList.add(new IdHolder(R.drawable.avatar11));
        avatarList.add(new IdHolder(R.drawable.avatar12));
        avatarList.add(new IdHolder(R.drawable.avatar13));
        avatarList.add(new IdHolder(R.drawable.avatar14));
        avatarList.add(new IdHolder(R.drawable.avatar15));

        MixedListAdapter adapter = new MixedListAdapter(this, avatarList, DEFAULT_INT);
        adapter.callback = new SettingsClickListener(this, imageButton);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finishAfterTransition();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_profile_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.save_profile) {
            // The text is not trimmed, so a name of only spaces passes; requireNonNull throws if
            // the field has no Editable.
            if (Objects.requireNonNull(nameField.getText()).toString().isEmpty()) {
                nameLayout.setError("Please Fill Out This Field");
            } else {
                prefsEditor.putInt("userAvatar", selectedAvatar);
                prefsEditor.putString("userName", nameField.getText().toString());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                prefsEditor.apply();

                // Finish the activity on User
                // Successful Profile Update
                finishAfterTransition();
            }
        }
        // Reached for every item, including after a save, so the superclass still sees the
        // selection.
        return super.onOptionsItemSelected(item);
    }
}
