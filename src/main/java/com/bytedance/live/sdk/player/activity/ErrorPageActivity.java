/*
 * Shows an error page whose content comes from an ErrorPageModel built from the ErrorType passed
 * in the launching intent.
 */
package com.bytedance.live.sdk.player.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuErrorPageBinding;
import com.bytedance.live.sdk.player.model.ErrorPageModel;

public class ErrorPageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int index = getIntent().getIntExtra("ErrorType", 0);

        TvuErrorPageBinding tvuErrorPageBinding = DataBindingUtil.setContentView(this, R.layout.tvu_error_page);
        // The int extra is used as an ordinal into ErrorType, so a missing extra selects the first
        // constant.
        tvuErrorPageBinding.setErrorModel(new ErrorPageModel(getBaseContext(), ErrorPageModel.ErrorType.values()[index]));
    }
}
