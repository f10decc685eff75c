/*
 * Edits two profile fields, built in code into the shared screen layout and filled from the launch
 * intent. save checks the nickname, then sends both values in one update request. On success it
 * stores the name locally, posts the bus event and closes the screen. On failure the server's
 * message is toasted and the screen stays open for another try.
 */
package com.cynonor.goodreels.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.model.UpdateUserInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.SettingViewModel;

/**
 * Edits the nickname and the "about me" text. Save sends them to the server; on success the
 * nickname is stored and bus event 10022 (name or avatar changed) refreshes the profile pages.
 */
public class EditProfileActivity extends BaseActivity<ViewDataBinding, SettingViewModel> {
    private EditText nickName;
    private EditText signature;

    /**
     * All values travel as string extras, and any of them may be null; a null value leaves its
     * field empty.
     */
    public static void lunch(Activity from, String nickName, String url, String gender, String birthday,
                             String signature, String country, String source) {
        Intent intent = new Intent(from, EditProfileActivity.class);
        intent.putExtra("nickName", nickName);
        intent.putExtra("url", url);
        intent.putExtra("gender", gender);
        intent.putExtra("birthday", birthday);
        intent.putExtra("signature", signature);
        intent.putExtra("country", country);
        intent.putExtra("source", source);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public SettingViewModel createViewModel() {
        return getActivityViewModel(SettingViewModel.class);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.str_edit_profile);
        LinearLayout content = findViewById(R.id.screen_content);
        nickName = new EditText(this);
        nickName.setHint(R.string.str_nickname);
        signature = new EditText(this);
        signature.setHint(R.string.str_signature);
        Button save = new Button(this);
        save.setText(R.string.str_save);
        save.setOnClickListener(v -> save());
        content.addView(nickName);
        content.addView(signature);
        content.addView(save);
    }

    @Override
    public void initData() {
        nickName.setText(getIntent().getStringExtra("nickName"));
        // The profile page hands the about text in third place (the "gender" extra); "signature" holds its e-mail.
        signature.setText(getIntent().getStringExtra("gender"));
    }

    private void save() {
        String name = nickName.getText().toString().trim();
        // An empty or all-space nickname returns without a message or a request.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Both values are trimmed; the about text may be empty and is still sent.
        RequestApiLib.getInstance().updateUserInfo(signature.getText().toString().trim(), name, null,
                new BaseObserver<UpdateUserInfo>() {
                    @Override
                    protected void onNetSuccess(UpdateUserInfo data) {
                        // The name stored locally is the trimmed one that was sent, and the event
                        // is posted before finish so listening pages refresh.
                        SpData.setUserName(name);
                        RxBus.getDefault().post(new BusEvent(10022));
                        finish();
                    }

                    @Override
                    protected void onNetError(int code, String msg) {
                        // The screen stays open with the typed values, so pressing save again
                        // repeats the request.
                        ToastAlone.showShort(msg);
                    }
                });
    }
}
