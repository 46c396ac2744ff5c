/*
 * First-run profile screen. It shows sixteen avatar drawables in a four-column grid, draws the
 * first one circle-cropped in the profile button and stores it as the default "userAvatar" in the
 * "PREFS" preferences. One SharedPreferences.Editor is created up front and handed to both the
 * avatar selection listener and the submit button's listener. Their edits therefore go to the same
 * "PREFS" file from which MainActivity reads the greeting name and avatar.
 */
package com.android.scanner;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tower.attendance.free.R;

import androidx.appcompat.app.AppCompatActivity;

import app.attendance.AvatarSelectListener;
import app.attendance.IdHolder;
import app.attendance.IntroAndReminderClickListener;

import app.adapter.MixedListAdapter;

import java.util.ArrayList;

public class IntroActivity extends AppCompatActivity {
  /**
   * Passed to the avatar adapter and to the submit listener.
   */
  public static final int initialValue = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_intro);
    SharedPreferences pref = getSharedPreferences("PREFS", MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    editor.apply();
    TextInputEditText userName = findViewById(R.id.user_name_ed);
    TextInputLayout userNameLayout = findViewById(R.id.user_name_layout);
    FloatingActionButton profileSubmit = findViewById(R.id.profile_submit);
    RecyclerView avatarRecycler = findViewById(R.id.avatar_recycler);
    ImageButton profile = findViewById(R.id.profile);
    // Four columns, so the sixteen avatars fill four rows.
    avatarRecycler.setLayoutManager(new GridLayoutManager(this, 4));
    avatarRecycler.setHasFixedSize(true);

    // The list order fixes adapter positions: position n holds avatarN.
    ArrayList<IdHolder> imageIds = new ArrayList<>();
    imageIds.add(new IdHolder(R.drawable.avatar0));
    imageIds.add(new IdHolder(R.drawable.avatar1));
    imageIds.add(new IdHolder(R.drawable.avatar2));
    imageIds.add(new IdHolder(R.drawable.avatar3));
    imageIds.add(new IdHolder(R.drawable.avatar4));
    imageIds.add(new IdHolder(R.drawable.avatar5));
    imageIds.add(new IdHolder(R.drawable.avatar6));
    imageIds.add(new IdHolder(R.drawable.avatar7));
    imageIds.add(new IdHolder(R.drawable.avatar8));
    imageIds.add(new IdHolder(R.drawable.avatar9));
    imageIds.add(new IdHolder(R.drawable.avatar10));
    imageIds.add(new IdHolder(R.drawable.avatar11));
    imageIds.add(new IdHolder(R.drawable.avatar12));
    imageIds.add(new IdHolder(R.drawable.avatar13));
    imageIds.add(new IdHolder(R.drawable.avatar14));
    imageIds.add(new IdHolder(R.drawable.avatar15));


    // Glide loads the drawable with every disk cache strategy enabled and a CircleCrop transform,
    // so the preview appears round.
    Glide.with(this).load(R.drawable.avatar0).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleCrop()).into(profile);
    // The default is stored before any selection, so "userAvatar" is set even if the user never
    // taps an avatar. apply writes asynchronously.
    editor.putInt("userAvatar", R.drawable.avatar0);
    editor.apply();
    MixedListAdapter avatarAdapter = new MixedListAdapter(this, imageIds, initialValue);
    // The listener receives the shared editor and the profile button, so one selection can update
    // both the stored avatar and the preview.
    avatarAdapter.callback = new AvatarSelectListener(this, editor, profile);
    avatarRecycler.setAdapter(avatarAdapter);


    // The same editor reaches the submit handler, so the name and avatar are written to the same
    // preferences.
    profileSubmit.setOnClickListener(new IntroAndReminderClickListener(this, userName, userNameLayout, editor, initialValue));

  }
}
