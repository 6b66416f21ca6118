/*
 * Shows one platform agreement in a WebView, with its title in the base activity's title bar.
 * Routing supplies a code, a title and a URL through the injected fields. A non-empty URL is
 * loaded directly. Otherwise the code picks a fixed title and the presenter fetches the agreement
 * list. showAgreements then maps the code to a list type and loads the link of the first matching
 * entry. The loading, error and unauthorized callbacks serve that request.
 */
package com.veltezo.android.ui.home.mine_center.agreement;

import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.AgreementBean;
import com.veltezo.android.util.LoginUtils;

import java.util.List;

@ContentLayout(R.layout.activity_agreement)
@Route(path = "/agreement/AgreementActivity")
public class AgreementActivity extends BaseActivity<AgreementPresenter, AgreementModel> implements AgreementContract.View2 {

    /**
     * Code chosen by the caller, such as 101 from the agreement list screen. It selects both the
     * title and which list entry is shown.
     */
    @Autowired(name = "agreement")
    int agreementType;

    @Autowired(name = "agreement_title")
    String agreementTitle;

    /**
     * When this is non-empty it is used as is and the code is ignored.
     */
    @Autowired(name = "agreement_url")
    String agreementUrl;

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public void initData() {
        // Every link the page opens is loaded into this same WebView. Returning true tells the
        // WebView the app has handled the navigation itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //关闭webview中的缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //加上下面的内容，webview可以完成DOM的缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setSavePassword(true);//保存密码
        // Zoom support together with the built-in controls lets the user pinch-zoom the agreement
        // text.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);

        // TextUtils.isEmpty is true for both null and "", so only a real URL skips the server
        // lookup. In that branch the title comes straight from the agreement_title extra.
        if (!TextUtils.isEmpty(agreementUrl)) {
            getTitleView().setText(agreementTitle);
            webView.loadUrl(agreementUrl);
        } else {
            // Codes 100, 101 and 103 to 106 each set a fixed title. Any other code leaves the
            // title untouched but still requests the list.
            switch (agreementType) {
                case 100:
                    getTitleView().setText("使用条款");
                    break;

                case 101:
                    getTitleView().setText("隐私条款");
                    break;

                case 103:
                    getTitleView().setText("用户注册协议");
                    break;

                case 104:
                    getTitleView().setText("VIP购买协议");
                    break;

                case 105:
                    getTitleView().setText("支付协议");
                    break;

                case 106:
                    getTitleView().setText("平台服务协议");
                    break;
            }
            // The page is filled later by showAgreements, once the presenter delivers the list.
            presenter.loadAgreements();
        }
    }

    /**
     * Maps the code to a list type (100 to 5, 101 to 3, 103 to 0, 104 to 1, 105 to 4, 106 to 2)
     * and loads the link of the first matching entry. For example, code 104 scans for type 1. The
     * inner break stops the scan at the first hit and the outer break leaves the switch. With no
     * match, or with a code outside these six, nothing is loaded and the WebView stays as it was.
     * A null list throws NullPointerException in the loop for any of the six codes.
     */
    @Override
    public void showAgreements(List<AgreementBean> agreements) {
        switch (agreementType) {
            case 100:
                for (AgreementBean agreement : agreements) {
                    if (agreement.getAgreementType() == 5) {
                        webView.loadUrl(agreement.getAgreementLink());
                        break;
                    }
                }
                break;

            case 101:
                for (AgreementBean agreement : agreements) {
                    if (agreement.getAgreementType() == 3) {
                        webView.loadUrl(agreement.getAgreementLink());
                        break;
                    }
                }
                break;

            case 103:
                for (AgreementBean agreement : agreements) {
                    if (agreement.getAgreementType() == 0) {
                        webView.loadUrl(agreement.getAgreementLink());
                        break;
                    }
                }
                break;

            case 104:
                for (AgreementBean agreement : agreements) {
                    if (agreement.getAgreementType() == 1) {
                        webView.loadUrl(agreement.getAgreementLink());
                        break;
                    }
                }
                break;

            case 105:
                for (AgreementBean agreement : agreements) {
                    if (agreement.getAgreementType() == 4) {
                        webView.loadUrl(agreement.getAgreementLink());
                        break;
                    }
                }
                break;

            case 106:
                for (AgreementBean agreement : agreements) {
                    if (agreement.getAgreementType() == 2) {
                        webView.loadUrl(agreement.getAgreementLink());
                        break;
                    }
                }
                break;
        }
    }

    /**
     * The loading and error callbacks reuse the base activity's dialog and toast helpers.
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Expired-login handling is delegated to LoginUtils instead of being handled on this screen.
     */
    @Override
    public void onUnauthorized() {
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }
}
