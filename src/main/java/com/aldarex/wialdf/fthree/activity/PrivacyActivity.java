/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra
 * that showRule sets. The agreement is a bundled asset page. The policy is first fetched from the
 * server, and the bundled policy page is used whenever the response is unusable or the request
 * fails. After every page finishes loading, platformModify calls two page-side JavaScript
 * functions with the company and app names from string resources.
 */
package com.aldarex.wialdf.fthree.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.aldarex.wialdf.fthree.R;
import com.aldarex.wialdf.fthree.base.BaseActivity;
import com.aldarex.wialdf.fthree.entity.PolicyModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {

    /**
     * This value and ShowPolicy are the only values showRule's callers are meant to pass. Any
     * value other than ShowPolicy falls into the user-agreement branch.
     */
    public static final int ShowUserAgreement = 1;
    public static final int ShowPolicy = 0;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getContentViewId() {
        return R.layout.privacy_ui;
    }

    /**
     * 查看隐私政策
     * @param context 上下文
     * @param type 类型 0-隐私政策；1-用户协议
     */
    public static void showRule(Context context, int type){
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // When no "type" extra is present, the policy is shown.
        int type = getIntent().getIntExtra("type", ShowPolicy);

        WebSettings settings = webView.getSettings();
        // JavaScript must be enabled, or the evaluateJavascript calls in platformModify would have
        // nothing to run.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");

        // onPageFinished fires after each load, so the server policy, the asset fallback and the
        // agreement all receive the name substitution.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                platformModify();
            }
        });

        if(type == ShowPolicy){
            topBar.setTitle("隐私政策");
            getPolicy();
        }else{
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    private void getPolicy(){
        showLoading("加载中...");
        // Posts a form to the policy endpoint with a fixed umengid. RxLife delivers the result on
        // the main thread and ties the subscription to this activity's lifecycle.
        RxHttp.postForm("api/getPolicy")
                .add("umengid", "com.biaoqing.dzxc.fthree")
                .asClass(PolicyModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyModel>() {
                    @Override
                    public void onNext(PolicyModel model) {
                        hideLoading();
                        // There are four fallback cases that load the bundled policy page: a
                        // non-200 code, a null obj, empty privContent, and a request error in
                        // onError.
                        if(model.code == 200){
                            if(model.obj != null){
                                String privContent = model.obj.privContent;
                                if(!TextUtils.isEmpty(privContent)){
                                    // Html.fromHtml turns the received markup into its text form,
                                    // and that text is then loaded as text/html with no base URL.
                                    String privacyPolicy = Html.fromHtml(privContent).toString();
                                    webView.loadDataWithBaseURL(null, privacyPolicy, "text/html", "UTF-8", null);
                                }else{
                                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                                }
                            }else{
                                webView.loadUrl("file:///android_asset/privacy_policy.html");
                            }
                        }else{
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is hidden in onNext, onError and onComplete, so it
                        // is dismissed on whichever path ends the stream.
                        hideLoading();
                    }
                });
    }

    /**
     * 平台修改
     */
    private void platformModify(){
        String name = getString(R.string.companyname);
        webView.evaluateJavascript("setCompany('" + name + "')",new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String doc) {

            }

        });

        webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')",new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String doc) {
            }

        });
    }

}
