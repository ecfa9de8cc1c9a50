/*
 * Shows a text page in a WebView, chosen by an integer "type" extra. With no extra, only a fixed
 * title is set. With a network connection it asks the presenter for the page and shows the
 * returned title and HTML. Offline, it loads a bundled asset for type 1 and shows nothing for any
 * other type. A failed request resets the title and shows the error message in a toast.
 */
package com.rallario.lazyshop.main.mine.setting.law;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.utils.CommonUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.InstructionBean;

import java.io.IOException;
import java.io.InputStream;

public class InstructionActivity extends BaseActivity<InstructionContract.View, InstructionPresenter> implements InstructionContract.View {
    @BindView(R.id.web_content)
    WebView webContent;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_instruction;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        // File access, password saving and the named JavaScript bridge are all turned off before
        // any content loads.
        webContent.getSettings().setAllowFileAccess(false);
        webContent.getSettings().setSavePassword(false);
        webContent.removeJavascriptInterface("searchBoxJavaBridge_");
        // A missing extra gives -1 and takes the title-only branch. For example, type 3 while
        // offline falls through both checks and leaves the page blank.
        int type=getIntent().getIntExtra("type",-1);
        if (type<0){
            setTitleStr("懒店");
        }else {
            if (CommonUtils.isNetworkConnected(this)){
                mPresenter.getInstructionMessage(type);
            }else {
                if (type==1){
                    loadDefault();
                }
            }
        }
    }

    @Override
    public void onGetSuccess(InstructionBean bean) {
        setTitleStr(bean.getTitle());
        // loadDataWithBaseURL takes the content as-is, so characters like '#' and '%' stay intact.
        webContent.loadDataWithBaseURL(null, bean.getContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void onGetFailed(String errMsg, int code) {
        setTitleStr("懒店");
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }


    private void loadDefault(){

        try {
            // Reads the whole asset in one pass, using available() as the buffer size. Any
            // IOException is rethrown as a RuntimeException, so a missing asset stops the activity
            // instead of showing an empty page.
            InputStream is = getAssets().open("index.txt");
            int size =0;
            size=is.available();
            byte[] buffer=new byte[size];
            is.read(buffer);
            is.close();
            String text = new String(buffer, "GB2312");
            webContent.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
