/*
 * Shows four language rows (ko, en, zh, vi) and highlights the one saved in preferences. The
 * FROM_MENU extra chooses one of two layouts. It also chooses the selection style: checkboxes when
 * the screen is opened from the menu, row background drawables otherwise. selectLanguage clears
 * every row before marking one, so at most one entry of langSelected is true.
 * LanguageSelectClickListener receives taps on the rows and on the OK button.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.Prefs;

public class LanguageSelectActivity extends BaseActivity {

    private final int langCount = 4;
    private final int indexKo = 0;
    private final int indexEn = 1;
    private final int indexZh = 2;
    private final int indexVi = 3;

    /**
     * Position i in layoutIds, labelIds and langCodes describes the same language, so the three
     * arrays must keep the same order and a length of langCount.
     */
    private int[] layoutIds = { R.id.layout_lang1, R.id.layout_lang2, R.id.layout_lang3, R.id.layout_lang4 };
    int[] labelIds = { R.string.lang1, R.string.lang2, R.string.lang3, R.string.lang4 };
    String[] langCodes = { "ko", "en", "zh", "vi" };
    private View[] langLayouts;
    private TextView[] langLabels;
    private CheckBox[] langChecks;
    private View[] langDividers;

    /**
     * Tracks the current choice by index; after selectLanguage exactly one entry is true.
     */
    boolean[] langSelected = new boolean[langCount];

    boolean fromMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        fromMenu = intent.getBooleanExtra("FROM_MENU", false);

        if (fromMenu) {
            setContentView(R.layout.activity_language_select2);
        } else {
            setContentView(R.layout.activity_language_select);
        }
        Logger.info();

        setupLanguageList();
    }

    private void setupLanguageList() {
        LanguageSelectClickListener clickListener = new LanguageSelectClickListener(this);

        langLayouts = new View[langCount];
        langLabels = new TextView[langCount];
        langChecks = new CheckBox[langCount];
        langDividers = new View[langCount];

        for (int i = 0; i < langCount; i++) {
            langLabels[i] = (TextView)findViewById(layoutIds[i]).findViewById(R.id.tv_lang);
            langLabels[i].setText(getString(labelIds[i]));

            langLayouts[i] = findViewById(layoutIds[i]);
            langLayouts[i].setOnClickListener(clickListener);

            // Checkboxes and dividers are looked up only in the menu layout, so langChecks and
            // langDividers stay null otherwise, and each later use is guarded by fromMenu.
            if (fromMenu) {
                langDividers[i] = langLayouts[i].findViewById(R.id.v_hor_line);
                langChecks[i] = (CheckBox)langLayouts[i].findViewById(R.id.cb_lang);

                // Only the last row shows its divider and gets the bottom background. The others
                // hide it.
                if (i == 3) {
                    langDividers[i].setVisibility(View.VISIBLE);
                    langLayouts[i].setBackgroundResource(R.drawable.list_bg_btm_square_default);
                } else {
                    langDividers[i].setVisibility(View.GONE);
                    langLayouts[i].setBackgroundResource(R.drawable.list_bg_top_square_default);
                }
            }
        }

        // 사용자 저장 언어 표시
        for (int i = 0; i < langCodes.length; i++) {
            if (langCodes[i].equals(Prefs.getString("SELECTED_LANGUAGE", langCodes[0]))) {
                selectLanguage(i);
                break;
            }
        }

        // OK 버튼
        ((Button)findViewById(R.id.btn_ok)).setOnClickListener(clickListener);
    }

    private void clearSelection() {
        for (int i = 0; i < langCount; i++) {
            // In the non-menu layout a selection is shown only by its background, so clearing
            // resets each row to the default drawable.
            if (fromMenu) {
                langChecks[i].setChecked(false);
            } else {
                langLayouts[i].setBackgroundResource(R.drawable.btn_language_default);
            }
            langSelected[i] = false;
        }
    }

    final void selectLanguage(int index) {
        clearSelection();
        if (fromMenu) {
            langChecks[index].setChecked(true);
        } else {
            langLayouts[index].setBackgroundResource(R.drawable.btn_language_select);
        }
        langSelected[index] = true;
    }
}
