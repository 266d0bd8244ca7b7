// Stand-in for the e-sign SDK's helpers (esign.sdk.util.helper): the page's file chooser; opens the system picker and hands the picked files to the page.
package esign.sdk.util.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.belretra.esignsdk.h5.view.X5WebView;

public class FileChooserHelper {
    private static final int REQUEST_CODE_FILE_CHOOSER = 19;
    private static final FileChooserHelper INSTANCE = new FileChooserHelper();

    private ValueCallback<Uri[]> mFilesCallback;
    private ValueCallback<Uri> mFileCallback;

    public static FileChooserHelper getInstance() {
        return INSTANCE;
    }

    public void attachWebView(X5WebView webView, Context context) {
        mFilesCallback = null;
        mFileCallback = null;
    }

    public void showFileChooser(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
            WebChromeClient.FileChooserParams params) {
        mFilesCallback = callback;
        Intent intent = params != null ? params.createIntent() : pickIntent("*/*");
        activity.startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER);
    }

    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, Activity activity) {
        mFileCallback = callback;
        activity.startActivityForResult(pickIntent(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType),
                REQUEST_CODE_FILE_CHOOSER);
    }

    /** 处理选择结果；不是文件选择的结果时返回 false */
    public boolean handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER) {
            return false;
        }
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (mFilesCallback != null) {
            mFilesCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
        }
        if (mFileCallback != null) {
            mFileCallback.onReceiveValue(uri);
        }
        mFilesCallback = null;
        mFileCallback = null;
        return true;
    }

    public void onPermissionResult(Activity activity) {
    }

    private static Intent pickIntent(String type) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type);
    }
}
