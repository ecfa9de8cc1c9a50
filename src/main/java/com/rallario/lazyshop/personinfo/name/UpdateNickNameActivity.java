/*
 * Edits the user's nickname. It takes the current nickname from the "bundle" extra and shows the
 * clear icon only while the input has text. On save it trims the text and, when the result is not
 * empty, asks the presenter to update the "nickname" field. Success posts an "info_update" event,
 * returns RESULT_OK with the new name under "nick_name" and finishes. Failure shows the server
 * message as a short toast.
 */
package com.rallario.lazyshop.personinfo.name;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.personinfo.PersonInfoActivity;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;

import de.greenrobot.event.EventBus;

public class UpdateNickNameActivity extends BaseActivity<UpdateNickNameContract.View, UpdateNickNamePresenter> implements UpdateNickNameContract.View {
    @BindView(R.id.tv_addedit_back)
    ImageView tvAddeditBack;
    @BindView(R.id.ay_address_edit)
    TextView ayAddressEdit;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_nicknaame)
    EditText etNicknaame;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Holds the incoming nickname, or null when none was passed, until save overwrites it with the
     * trimmed input. updateSuccess returns this value.
     */
    private String name;

    @Override
    public void updateSuccess() {
        // The event is posted before the result is set, so any subscribers learn of the change
        // even if no caller reads the result.
        EventBus.getDefault().post(new EventBean<>("info_update", null));
        Intent intent = new Intent(this, PersonInfoActivity.class);
        intent.putExtra("nick_name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void updateFailed(String errMsg, int code) {
        ToastUtl.showShortToast(errMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ay_updatename;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // When there is no "bundle" extra, name stays null.
        if (getIntent().getBundleExtra("bundle") != null) {
            name = getIntent().getBundleExtra("bundle").getString("nick_name");
        }
        etNicknaame.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon hides only for an empty string. Input of only spaces still shows
                // it, because no trim happens here.
                if (s.toString().equals(""))
                    ivClear.setVisibility(View.GONE);
                else
                    ivClear.setVisibility(View.VISIBLE);

            }

        });

    }


    @OnClick({R.id.iv_clear,R.id.tv_addedit_back,R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting empty text fires afterTextChanged, which hides the clear icon again.
                etNicknaame.setText("");
                break;
            case R.id.tv_addedit_back:
                finish();
                break;
            case R.id.tv_save:
                // Trimming turns "  Bob " into "Bob", and whitespace-only input becomes empty.
                // name is overwritten even then, but no request is sent.
                name = etNicknaame.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    // Empty input sends nothing and shows no message.
                    mPresenter.updateInfo(Util.getToken(UpdateNickNameActivity.this), "nickname", name);
                }
                break;
        }
    }
}
