/*
 * Collects a feedback text and posts it as a form to api/feedback on the server set at launch,
 * along with a fixed umengid field. init wires the back button and the submit button. submit
 * checks the text, shows a loading dialog and subscribes to the request on the main thread, bound
 * to this screen through RxLife. The answer's code field decides between closing the screen and
 * showing a failure toast, and every outcome hides the loading dialog.
 */
package com.aldarex.wialdf.fthree.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.aldarex.wialdf.fthree.R;
import com.aldarex.wialdf.fthree.base.BaseActivity;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sends the text typed in to the server, with the app's umengid. Closes once the server took it.
 */
public class FeedbackActivity extends BaseActivity {

    private EditText content;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        content = findViewById(R.id.feedback_content);
        findViewById(R.id.feedback_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimmed so that text made only of spaces counts as empty and nothing is sent.
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入反馈内容");
            return;
        }
        showLoading("提交中...");
        RxHttp.postForm("api/feedback")
                .add("umengid", "com.biaoqing.dzxc.fthree")
                .add("content", text)
                .asClass(JsonObject.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject answer) {
                        hideLoading();
                        // Only a code of 200 counts as accepted; any other code keeps the screen
                        // open with the text still in place, so it can be sent again.
                        if (answer.get("code").getAsInt() == 200) {
                            showToast("提交成功，感谢您的反馈");
                            finish();
                        } else {
                            showToast("提交失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showToast("提交失败，请检查网络");
                    }

                    @Override
                    public void onComplete() {
                        // hideLoading does nothing once the dialog is gone, so calling it again
                        // after onNext has no effect.
                        hideLoading();
                    }
                });
    }
}
