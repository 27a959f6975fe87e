/*
 * Each button starts its screen with an explicit Intent, with no finish() call, so the menu stays
 * underneath and Back returns to it. The settings button opens a dialog fragment in place instead
 * of starting a screen.
 */
package com.gcsemath.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.FormulaActivity;
import com.gcsemath.vectors.game.SquareActivity;
import com.gcsemath.vectors.quiz.QuizMain;

import app.ui.SettingsDialogFragment;

/**
 * The menu that the welcome screen starts by name: the three games, the quiz and the settings
 * dialog.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.factorizationButton).setOnClickListener(v -> startActivity(new Intent(this, FactorizationActivity.class)));
        findViewById(R.id.formulaButton).setOnClickListener(v -> startActivity(new Intent(this, FormulaActivity.class)));
        findViewById(R.id.squareButton).setOnClickListener(v -> startActivity(new Intent(this, SquareActivity.class)));
        findViewById(R.id.quizButton).setOnClickListener(v -> startActivity(new Intent(this, QuizMain.class)));
        // The "settings" tag lets the fragment manager find this dialog again; each tap builds a
        // new SettingsDialogFragment.
        findViewById(R.id.settingsButton).setOnClickListener(v -> new SettingsDialogFragment().show(getSupportFragmentManager(), "settings"));
    }
}
